/*
 * Zero-argument action that publishes the captured board item on the host's data channel under
 * ClickDecorationItemEvent and returns Unit. If the host has no data channel, nothing is
 * published.
 */
package app.ui;

import com.bytedance.android.live.ClickDecorationItemEvent;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDecorationItemLambda extends LambdaBase implements Function0 {
   public final SavePresenter host;
   public final BoardItem item;

   public ClickDecorationItemLambda(SavePresenter widget, BoardItem boardItem) {
      super(0);
      this.host = widget;
      this.item = boardItem;
   }

   @Override
   public Object invoke() {
      Unit unit = Unit.INSTANCE;
      // The channel is fetched from the host at invoke time rather than at construction, so the
      // host's current channel is used.
      DataChannel dataChannel = this.host.getDataChannel();
      if (dataChannel != null) {
         dataChannel.put(ClickDecorationItemEvent.class, this.item);
         return unit;
      }
      return unit;
   }
}
