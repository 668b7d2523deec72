/*
 * No-argument function that fetches the FeedBottomButtonAbility from the ability scope of the
 * given VideoQuickCommentTrigger. It passes null as the third argument and returns the registry's
 * result unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentTrigger;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonAbility;

import kotlin.jvm.functions.Function0;

public final class QuickCommentButtonAbilityGetter extends LambdaBase implements Function0 {
    public final VideoQuickCommentTrigger trigger;

    public QuickCommentButtonAbilityGetter(VideoQuickCommentTrigger videoQuickCommentTrigger) {
        super(0);
        this.trigger = videoQuickCommentTrigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), FeedBottomButtonAbility.class, null);
    }
}
