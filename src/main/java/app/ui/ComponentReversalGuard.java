/*
 * Runs an action only when the reversal config setting does not flag the descriptor's component
 * name. When the name is flagged, the action is skipped and a warning with that name is logged
 * instead.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.LiveCardComponentReversalConfigSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComponentReversalGuard {

    public static final void runIfNotReversed(CardType6 componentDescriptor, Function0<Unit> action) {
        if (!LiveCardComponentReversalConfigSetting.reversalComponent(
                componentDescriptor.getComponentName().getValue())) {
            action.invoke();
            return;
        }
        Logger26.warn("ComponentDescriptor", "reversalCheck componentName: "
                + componentDescriptor.getComponentName().getValue());
    }
}
