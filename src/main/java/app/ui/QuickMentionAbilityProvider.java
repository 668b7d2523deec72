/*
 * Zero-argument Kotlin function that looks up the component's feed panel ability and returns its
 * view-pager component ability. It returns null when that ability is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.quickmention.QuickMentionLogicComponent;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class QuickMentionAbilityProvider extends LambdaBase implements Function0 {
    public final QuickMentionLogicComponent component;

    public QuickMentionAbilityProvider(QuickMentionLogicComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // abilityRef is read on every invocation rather than cached here.
        IFeedPanelPlatformAbility ability = (IFeedPanelPlatformAbility)component.abilityRef.getValue();
        return ability != null ? ability.getViewPagerComponentAbility() : null;
    }
}
