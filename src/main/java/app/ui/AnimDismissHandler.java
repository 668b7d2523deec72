/*
 * Navigator for SharePanelState. Binding events first dispatches the back action through
 * BaseStateHandler, then calls the panel config's onToggle callback with false if one is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimDismissHandler extends BaseStateHandler {
    public final SharePanelState owner;

    @Override
    public final void bindEvents(final AnchorPosition2 container) {
        super.bindEvents(container);
        Function1<Boolean, Unit> onToggle = this.owner.config.onToggle;
        if (onToggle != null) {
            onToggle.invoke(Boolean.FALSE);
        }
    }

    public AnimDismissHandler(final SharePanelState uub, final GroupSelectorModel groupSelectorModel) {
        super(uub, groupSelectorModel);
        this.owner = uub;
    }
}
