/*
 * Link-mic ability named "draw_guess" backed by a DataChannel. end logs, then posts a
 * DrawGuessEndEvent on the channel. isRunning asks the room function service, found through
 * ServiceLocator26, whether the gift gallery is enabled for that channel.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.live.interaction.drawguess.DrawGuessEndEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DrawGuessAbility implements LinkMicAbility {
    public final DataChannel channel;

    public DrawGuessAbility(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    @Override // app.ui.LinkMicAbility
    public final String getAbilityName() {
        return "draw_guess";
    }

    @Override // app.ui.LinkMicAbility
    public final void end() {
        Logger26.info("DrawGuessAbilityProxy", "ILinkMicAbility#end");
        DataChannel dataChannel = this.channel;
        // The channel may be null; end then only logs.
        if (dataChannel != null) {
            dataChannel.Py0(DrawGuessEndEvent.class, "linkMicAbility");
        }
    }

    @Override // app.ui.LinkMicAbility
    public final boolean isRunning() {
        return ServiceLocator26.get(IRoomFunctionService.class).isGiftGalleryEnabled(this.channel);
    }
}
