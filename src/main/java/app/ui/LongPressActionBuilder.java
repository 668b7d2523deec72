/*
 * Builds the list of actions offered when a message card is long-pressed. Every CardActionHandler
 * call appends to the same list and is tagged "long_press". The video actions get the videos from
 * the message's mix feed, or null when the message has none. The copy action receives related
 * messages gathered through the host's message ability.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

import java.util.ArrayList;
import java.util.List;

public final class LongPressActionBuilder {
    public static final int DEFAULT_VALUE = 0;

    // The same actions are added in both cases; only their order depends on the interaction mode.
    public static List buildLongPressActions(View view, Message message, AbilityHost host, Context context, LifecycleCoroutineScope lifecycleScope) {
        boolean isInteractEnabled = ThemeResolver2.isInteractEnabled();
        // Interactive order: dislike, like, video, generate-video, copy, default.
        if (isInteractEnabled) {
            ArrayList longPressActions = new ArrayList();
            CardActionHandler.addDislikeAction(view, host, message, "long_press", longPressActions);
            CardActionHandler.addLikeAction(view, host, message, "long_press", longPressActions);
            // The mix feed is read again for each action. A message without a feed passes null
            // videos rather than throwing.
            TakoMixFeed mixFeed = message.getMixFeed();
            CardActionHandler.addVideoAction(longPressActions, mixFeed != null ? mixFeed.videos : null, message, host, view, "long_press");
            TakoMixFeed mixFeed2 = message.getMixFeed();
            CardActionHandler.addGenerateVideoAction(longPressActions, mixFeed2 != null ? mixFeed2.videos : null, message, host, view, lifecycleScope, "long_press", true);
            CardActionHandler.addCopyAction(longPressActions, context, message, TakoMessageKt.collectRelatedMessages(message, AbilityRegistry.getAbility(host, IMessageAbility.class, null)), host);
            CardActionHandler.addDefaultAction(longPressActions, view, message, host, false, null, 24);
            return longPressActions;
        }
        // Non-interactive order: dislike, like, video, default, copy, generate-video. Here default
        // moves ahead of copy and generate-video comes last.
        ArrayList longPressActions = new ArrayList();
        CardActionHandler.addDislikeAction(view, host, message, "long_press", longPressActions);
        CardActionHandler.addLikeAction(view, host, message, "long_press", longPressActions);
        TakoMixFeed mixFeed = message.getMixFeed();
        CardActionHandler.addVideoAction(longPressActions, mixFeed != null ? mixFeed.videos : null, message, host, view, "long_press");
        CardActionHandler.addDefaultAction(longPressActions, view, message, host, false, null, 24);
        CardActionHandler.addCopyAction(longPressActions, context, message, TakoMessageKt.collectRelatedMessages(message, AbilityRegistry.getAbility(host, IMessageAbility.class, null)), host);
        TakoMixFeed mixFeed2 = message.getMixFeed();
        CardActionHandler.addGenerateVideoAction(longPressActions, mixFeed2 != null ? mixFeed2.videos : null, message, host, view, lifecycleScope, "long_press", true);
        return longPressActions;
    }
}
