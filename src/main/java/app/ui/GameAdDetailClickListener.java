/*
 * Handles clicks on the game ad detail dialog. When the dialog has an ad presenter, it hands the
 * download action to a background task and logs a gamepad button click event. When no presenter is
 * set, the click does nothing at all, with no action and no log.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.ui.GameShortVideoAdDetailPageDialogFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GameAdDetailClickListener implements View.OnClickListener {
    public final GameShortVideoAdDetailPageDialogFragment fragment;

    public GameAdDetailClickListener(GameShortVideoAdDetailPageDialogFragment gameShortVideoAdDetailPageDialogFragment) {
        this.fragment = gameShortVideoAdDetailPageDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        GameShortVideoAdDetailPageDialogFragment dialogFragment = this.fragment;
        AdPresenter adPresenter = dialogFragment.adPresenter;
        if (adPresenter != null) {
            // Runs the service lookup and download handling in GamePartnershipOpenRunnable on a
            // background executor, not on the thread that delivered the click.
            BackgroundExecutors.get().submit(new GamePartnershipOpenRunnable(dialogFragment, adPresenter));
            // Reads the presenter from the fragment again after submitting, and the null checks
            // below leave game_id and game_name null if the field is null by then.
            AdPresenter current = dialogFragment.adPresenter;
            DataChannel dataChannel = dialogFragment.dataChannel;
            LiveEvent event = LiveEventLogger.create("livesdk_gamepad_btn_click");
            event.put("user", "user_type");
            event.put("user_game_detail", "page_name");
            event.put("ttcm", "source_entrance");
            event.put("", "item_id");
            event.put("", "campaign_id");
            event.put(current != null ? current.gameId : null, "game_id");
            event.put(current != null ? current.gameName : null, "game_name");
            // traffic_source is "ad" when AdTrafficUtils flags the fragment's data channel as ad
            // traffic, and "normal" otherwise.
            event.put(AdTrafficUtils.isAdTraffic(dataChannel) ? "ad" : "normal", "traffic_source");
            event.put("download", "btn_name");
            event.report();
        }
    }
}
