/*
 * No-argument function that fetches the PriorityAbility from the ability scope of the given
 * VideoQuickCommentTrigger. It passes null as the final argument and returns whatever the registry
 * hands back.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

import kotlin.jvm.functions.Function0;

public final class QuickCommentPriorityGetter extends LambdaBase implements Function0 {
    public final VideoQuickCommentTrigger trigger;

    public QuickCommentPriorityGetter(VideoQuickCommentTrigger videoQuickCommentTrigger) {
        super(0);
        this.trigger = videoQuickCommentTrigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), PriorityAbility.class, null);
    }
}
