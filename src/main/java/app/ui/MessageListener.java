/*
 * Handles pushed live messages for one of two hosts chosen by kind. Kind 0 runs for a VideoWidget:
 * it wraps the trigger data of an interactive-effect message in a JSON envelope and forwards it
 * through the widget's effect sender. If building the envelope throws IllegalStateException, the
 * raw trigger data is logged instead. Kind 1 runs for a CompanionGuideController: for a
 * performance-page message of type 1, when the guide setting is enabled and the room resolves to
 * video mode, it posts a runnable to the controller after 5000 ms. Other message types are ignored
 * by both handlers.
 */
package app.ui;

import Y.ARunnableS88S0100000_3;

import com.bytedance.android.livesdk.broadcast.video.VideoWidget;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterGuideOpt;
import com.bytedance.android.livesdk.model.message.InteractiveEffectMessage;
import com.bytedance.android.livesdk.model.message.RealTimePerformancePageMessage;
import com.google.gson.n;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

public class MessageListener implements OnMessageListener {
    // Selects which of the handlers below this instance runs.
    public final int kind;
    /**
     * A VideoWidget for kind 0 and a CompanionGuideController for kind 1; each handler casts it
     * without a check.
     */
    public Object host;

    public MessageListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public static final void onMessage0(MessageListener messageListener, IMessage iMessage) {
        if (iMessage instanceof InteractiveEffectMessage) {
            InteractiveEffectMessage interactiveEffectMessage = (InteractiveEffectMessage) iMessage;
            try {
                n json = new n();
                // The envelope holds interface, request_url, a status of 0, and the trigger data
                // as body; its string form is what gets sent.
                json.LJJII("interface", "onMessage");
                json.LJJII("request_url", "interactiveEffects_data");
                json.LJJIFFI(0, "status");
                json.LJJII("body", interactiveEffectMessage.triggerData);
                Logger.info("InteractiveE#sendIM", "passIM:" + json);
                if (((VideoWidget) messageListener.host).effectSender != null) {
                    // The id stays 1000000 when no effect message handler is registered; otherwise
                    // it is taken from EffectMonitor.nextId().
                    int messageId = 1000000;
                    if (EffectServiceLocator.getContext().getEffectMessageHandler() != null) {
                        EffectServiceLocator.getContext().getEffectMessageHandler();
                        messageId = EffectMonitor.nextId();
                    }
                    ((VideoWidget) messageListener.host).effectSender.sendEffectMsg(40, 102, messageId, json.toString());
                }
            } catch (IllegalStateException e) {
                // Only IllegalStateException is caught; after its trigger data is logged, the
                // message is not sent.
                Logger.info("InteractiveE#parseIM", interactiveEffectMessage.triggerData);
            }
        }
    }

    public static final void onMessage1(MessageListener messageListener, IMessage iMessage) {
        // The conditions are checked left to right, so the setting and the mode lookup are only
        // evaluated for type 1 performance-page messages.
        if ((iMessage instanceof RealTimePerformancePageMessage) && ((RealTimePerformancePageMessage) iMessage).type == 1 && LiveCenterGuideOpt.INSTANCE.enable() && RoomFeatureUtils.isVideo(GameCategoryUtils.resolveMode(((CompanionGuideController) messageListener.host).dataChannel))) {
            MainThreadPoster.postDelayed(new ARunnableS88S0100000_3((CompanionGuideController) messageListener.host, 102), null, 5000L);
        }
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        switch(kind) {
            case 0:
                MessageListener.onMessage0(this, iMessage);
                break;
            case 1:
                MessageListener.onMessage1(this, iMessage);
                break;
        }
    }
}
