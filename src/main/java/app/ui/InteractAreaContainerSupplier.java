/*
 * Supplies the VideoBottomDescLabelContainer registered in the scope of the captured interact-area
 * component, deferring the lookup until it is invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.VideoBottomDescLabelContainer;

import kotlin.jvm.functions.Function0;

public final class InteractAreaContainerSupplier extends LambdaBase implements Function0 {
    public final InteractAreaComponent component;

    public InteractAreaContainerSupplier(InteractAreaComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), VideoBottomDescLabelContainer.class, null);
    }
}
