/*
 * Contract for board decorations: posting and clearing board messages per board type and id,
 * exposing board LiveData and the broadcast widget, several KClassRef2 accessors and a refresh.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.LiveBoardsBroadcastWidget;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

public interface AudienceDecorationService {
  LiveBoardsBroadcastWidget getBroadcastWidget();

  Class<? extends LiveRecyclableWidget> getWidgetClass();

  /**
   * The message listener calls this with the wrapped message, AUDIENCE and a channel id string
   * that is empty when no channel exists.
   */
  void postBoardMessage(AudienceDecorationWrapper audienceDecorationWrapper, BoardType boardType, String str);

  void clearBoard(BoardType boardType, String id);

  MutableLiveData getBoardData(BoardType boardType, String id);

  KClassRef2 getPrimaryData();

  KClassRef2 getSecondaryData();

  void refresh();

  KClassRef2 getTertiaryData();

  KClassRef2 getQuaternaryData();
}
