/*
 * Starts the draw-and-guess ability for the channel's room. While a game is active, or when the
 * channel permission check does not return true, it shows a toast, reports START_FAIL and stops.
 * Otherwise it reports START_SUCCESS and then, if the room function service exists, dismisses all
 * widgets and refreshes room interaction.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 你画我猜启动入口 - 检查条件并上报启动结果
 */
public final class DrawGuessStarter {

    public final DataChannel channel;

    public DrawGuessStarter(DataChannel channel) {
        this.channel = channel;
    }

    public void start() {
        ServiceLocator26.get(IEffectService.class).getLiveGameEffectHelper();
        final boolean disabled = GameState.isActive();
        if (disabled) {
            ToastUtils.showToast(R.string.wa6);
            // Each refusal path reports START_FAIL and returns at once, so a single call never
            // reports both failure and success.
            VoiceEffectEventHub.registerChannel(
                    AbilityType2.DRAW_GUESS,
                    ApplyStatus2.START_FAIL
            );
            return;
        }

        ServiceLocator26.get(IEffectService.class).getHostToolsUtil();
        final Boolean hasRight = ChannelUtil.checkChannelAllowed(DisplayUtils3.getHostContext(), channel);
        // hasRight is a boxed Boolean, so it is checked with isNotTrue rather than by plain
        // negation.
        if (LiveUtilsKt.isNotTrue(hasRight)) {
            ToastUtils.showToast(R.string.q0a);
            VoiceEffectEventHub.registerChannel(
                    AbilityType2.DRAW_GUESS,
                    ApplyStatus2.START_FAIL
            );
            return;
        }

        VoiceEffectEventHub.registerChannel(
                AbilityType2.DRAW_GUESS,
                ApplyStatus2.START_SUCCESS
        );

        final IRoomFunctionService functionService = ServiceLocator26.get(IRoomFunctionService.class);
        // Success has already been reported at this point. A missing service therefore still
        // counts as started, but widgets are not dismissed and the refresh is skipped.
        if (functionService != null) {
            functionService.dismissAllWidgets();
            RoomInteractRefresher.refresh(channel);
        }
    }
}
