/*
 * Filters AI summary messages by scene, remembering each non-empty scene it has seen in an
 * insertion-ordered set.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.AISummaryMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AiSummaryMessageFilter implements MessageFilter {

    public final Set<String> sceneSet = new LinkedHashSet<>();

    @Override
    public final boolean filter(IMessage message, MessageContext context) {
            AISummaryMessage aiSummaryMessage = (AISummaryMessage) message;
            // An empty scene always gives false and is not recorded.
            if (aiSummaryMessage.scene.length() <= 0) {
                return false;
            }
            // add returns false only for a scene already in the set, so the first sighting gives
            // false, and a repeat gives true only when showAtFirst is set.
            return !this.sceneSet.add(aiSummaryMessage.scene) && aiSummaryMessage.showAtFirst;
    }
}
