/*
 * For each batch of messages it is sent, publishes two values on its data channel. The first is
 * the sum of content length times a per-language factor over selected comment items, sent only
 * when positive. The second is the batch size, sent when the batch holds any comment. onPause and
 * onResume do nothing, so onMessagesReceived is the only input.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PublicScreen5LengthEntropyChannel;
import com.bytedance.android.live.dynamicstrategy.PublicScreenLastStageCount;
import com.bytedance.android.livesdk.model.message.ChatMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

public final class LanguageWeightedLengthReporter extends PublicScreenPresenterBase {
    public final DataChannel channel;

    public LanguageWeightedLengthReporter(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    @Override // app.ui.ViewLifecycleCallback
    public final void onPause() {
    }

    @Override // app.ui.ViewLifecycleCallback
    public final void onResume() {
    }

    @Override // app.ui.MessageListener7
    public final void onMessagesReceived(List<? extends ChatMessage3> list, BuffersInfo bufferInfo) {
        float weightedLength = 0.0f;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (obj instanceof CommentMessageItem) {
                arrayList.add(obj);
            }
        }
        // Only the items returned by ListUtils17.take(5, ...) are weighed. Each is cast to
        // PublicAreaMessageItem with a ChatMessage payload, so any other shape throws
        // ClassCastException.
        for (PublicAreaMessageItem common : (List<PublicAreaMessageItem>) ListUtils17.take(5, arrayList)) {
            String content = ((ChatMessage) common.message).content;
            float factor = 1.0f;
            // Null content counts as length 0 and adds nothing.
            int length = content != null ? content.length() : 0;
            // per-language weight applied to the message length
            String contentLanguage = ((ChatMessage) common.message).contentLanguage;
            if (contentLanguage != null) {
                // The case is picked by String.hashCode and then confirmed with equals. A null or
                // unmatched language keeps the factor at 1. Example: a 10-character zh comment
                // adds 10 * 3.85 = 38.5, and a 10-character es comment adds 9.6.
                switch (contentLanguage.hashCode()) {
                    case 3121:
                        if (contentLanguage.equals("ar")) {
                            factor = 1.61f;
                            break;
                        }
                        break;
                    case 3246:
                        if (contentLanguage.equals("es")) {
                            factor = 0.96f;
                            break;
                        }
                        break;
                    case 3383:
                        if (contentLanguage.equals("ja")) {
                            factor = 2.78f;
                            break;
                        }
                        break;
                    case 3428:
                        if (contentLanguage.equals("ko")) {
                            factor = 2.78f;
                            break;
                        }
                        break;
                    case 3700:
                        if (contentLanguage.equals("th")) {
                            factor = 0.96f;
                            break;
                        }
                        break;
                    case 3886:
                        if (contentLanguage.equals("zh")) {
                            factor = 3.85f;
                            break;
                        }
                        break;
                }
            }
            weightedLength += length * factor;
        }
        // Nothing is published when no comment was selected or every selected content was empty.
        if (weightedLength > 0.0f) {
            this.channel.nU(PublicScreen5LengthEntropyChannel.class, weightedLength);
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : list) {
            if (obj instanceof CommentMessageItem) {
                arrayList2.add(obj);
            }
        }
        if (!arrayList2.isEmpty()) {
            // Sends list.size(), which counts the whole batch including non-comment items. For
            // example, a batch of 8 items with one comment sends 8.
            this.channel.Py0(PublicScreenLastStageCount.class, list.size());
        }
    }
}
