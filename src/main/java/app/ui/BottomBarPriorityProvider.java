/*
 * A zero-argument function that looks up the BottomBarPriorityAbility in the ability scope of the
 * ad survey trigger it holds. The lookup is repeated through AbilityRegistry on every invoke, with
 * null as its third argument. The cast passes a null result through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdAceSurveyBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class BottomBarPriorityProvider extends LambdaBase implements Function0<BottomBarPriorityAbility> {
    public final AdAceSurveyBottomBarAssemTrigger trigger;

    @Override
    public final BottomBarPriorityAbility invoke() {
        return (BottomBarPriorityAbility)AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }

    public BottomBarPriorityProvider(AdAceSurveyBottomBarAssemTrigger adAceSurveyBottomBarAssemTrigger) {
        super(0);
        this.trigger = adAceSurveyBottomBarAssemTrigger;
    }
}
