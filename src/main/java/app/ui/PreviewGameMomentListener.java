/*
 * Receives instant messages and passes each PreviewGameMomentMessage to the controller held by its
 * handler; other messages are ignored. It reports itself as a synchronous listener with the
 * business tag "PreviewGameMomentModel".
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PreviewGameMomentMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class PreviewGameMomentListener implements OnIMMessageListener {

        public final PreviewGameMomentHandler handler;

        public PreviewGameMomentListener(PreviewGameMomentHandler handler) {
            this.handler = handler;
        }

        @Override
        public final IMListenerType messageListenerType() {
            return IMListenerType.SYNC;
        }

        @Override
        public final void onMessage(IMessage iMessage) {
            // instanceof is false for null, so a null message is dropped along with other types.
            if (iMessage instanceof PreviewGameMomentMessage) {
                handler.roomContext.onPreviewGameMomentMessage((PreviewGameMomentMessage) iMessage);
            }
        }

        @Override
        public final String messageListenerBizTag() {
            return "PreviewGameMomentModel";
        }

    }
