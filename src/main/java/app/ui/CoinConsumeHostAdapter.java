/*
 * Exposes a CoinConsumeHelper's room, context, data channel and view to CoinConsumeDispatcher
 * through ConsumeHost, and routes consume calls back into the helper's consumeCoin.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

// Host adapter for CoinConsumeDispatcher — bridges ConsumeHost to CoinConsumeHelper
public final class CoinConsumeHostAdapter implements ConsumeHost {

    public final CoinConsumeHelper host;

    public CoinConsumeHostAdapter(CoinConsumeHelper host) {
        this.host = host;
    }

    @Override
    public final Room getRoom() {
        return host.room;
    }

    @Override
    public final Context getContext() {
        return host.context;
    }

    @Override
    public final DataChannel getDataChannel() {
        return host.dataChannel;
    }

    @Override
    public final View getWidgetView() {
        return host.view;
    }

    /**
     * Insufficient coins are reported to the caller as status 19999, with the message
     * coins_insufficient_show_recharge.
     */
    @Override
    public final void onInsufficientCoins(LiveCoinConsumptionInput input) {
        CoinConsumeHelper.reportFailure(input, 19999, "coins_insufficient_show_recharge");
    }

    /**
     * The one-argument form passes no scene info, so a magic gift request sends scene 0.
     */
    @Override
    public final void consume(LiveCoinConsumptionInput input) {
        host.consumeCoin(input, null);
    }

    @Override
    public final void consume(LiveCoinConsumptionInput input, GiftSceneInfo sceneInfo) {
        host.consumeCoin(input, sceneInfo);
    }
}
