/*
 * Supplies the bottom-bar priority ability found in the scope of the captured survey trigger,
 * deferring the lookup until it is invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.BottomSurveyAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class BottomSurveyBarPriorityProvider extends LambdaBase implements Function0 {
    public final BottomSurveyAssemTrigger trigger;

    public BottomSurveyBarPriorityProvider(BottomSurveyAssemTrigger bottomSurveyAssemTrigger) {
        super(0);
        this.trigger = bottomSurveyAssemTrigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
