/*
 * One-argument callback bound to a clear-mode panel; when invoked it may post a page-switch view
 * event, ignores its argument and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.clearmode.ClearModePanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearModePanelToggleAction extends LambdaBase implements Function1 {

    public final ClearModePanelComponent panelComponent;

    public ClearModePanelToggleAction(ClearModePanelComponent manualIncrementType) {
        super(1);
        this.panelComponent = manualIncrementType;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyValue<VisibilityPolicy> lazyValue = VisibilityPolicy.instanceHolder;
        // Posts only when the screen policy is enabled and the panel's page is not visible;
        // otherwise it does nothing.
        if (ScreenPolicyHost.getInstance().isEnabled() && !this.panelComponent.pageVisible) {
            FeedParam feedParam;
            // The event type comes from the panel context's feed parameters and is null when there
            // are none.
            EventBus2.post(new ViewEvent2(false, ClickType8.SWITCH_PAGE.getType(), "", (feedParam = panelComponent.getPanelContext().feedParam) != null ? feedParam.getEventType() : null));
        }
        return Unit.INSTANCE;
    }
}
