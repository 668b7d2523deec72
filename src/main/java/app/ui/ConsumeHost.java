/*
 * Services the host provides for coin consumption: a context, a data channel, a room and a widget
 * view. It also offers actions to show or hide the coin panel and to consume coins.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface ConsumeHost {
   void consumeCoins(LiveCoinConsumptionInput input, GiftSceneInfo sceneInfo);

   Context getContext();

   DataChannel getDataChannel();

   Room getRoom();

   View getWidgetView();

   void hideCoinPanel(LiveCoinConsumptionInput input);

   void showCoinPanel(LiveCoinConsumptionInput input);
}
