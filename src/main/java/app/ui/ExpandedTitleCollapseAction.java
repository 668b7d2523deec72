/*
 * A no-argument callback that applies an expanded or collapsed state to an ExpandedTitleModule.
 * Expanding turns off scrolling, and collapsing hides the close button and lets a visible panel
 * wrap its content. It then tells the view model's fullModeState whether displayMode is 1, runs
 * the callback held in the box, and refreshes the panel controller when shouldRefresh is set.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandedTitleCollapseAction extends LambdaBase implements Function0 {
    public final boolean expanded;
    public final ExpandedTitleModule module;
    public final ValueBox<Function0<Unit>> callbackRef;
    public final boolean shouldRefresh;

    @Override
    public Object invoke() {
        View closeBtn;

        ExpandedTitleModule titleModule = module;
        boolean expanded = this.expanded;

        if (expanded) {
            // Scrolling is turned off in two places: the module's own flag and the scroll view
            // itself.
            titleModule.scrollAllowed = false;
            titleModule.scrollView.setForbidScroll(true);
            titleModule.setCollapsedState(false);
        } else {
            titleModule.setCollapsedState(true);

            closeBtn = titleModule.closeButton;
            if (closeBtn != null) {
                ViewUtils5.setVisibility(8, closeBtn);
            }
        }

        // Only when collapsing, and only while the panel is not GONE (8), is its height reset to
        // WRAP_CONTENT (-2).
        if (titleModule.collapsiblePanel.getVisibility() != 8 && !expanded) {
            titleModule.collapsiblePanel.getLayoutParams().height = -2;
        }

        titleModule.viewModel.fullModeState.setValue(titleModule.displayMode == 1);

        // The callback is read from the box when this runs, not at construction, so the value
        // stored last is the one that is called.
        callbackRef.element.invoke();

        if (shouldRefresh) {
            module.getPanelController().refresh();
        }
        return Unit.INSTANCE;
    }

    public ExpandedTitleCollapseAction(boolean expanded, ExpandedTitleModule module, ValueBox<Function0<Unit>> callbackRef, boolean shouldRefresh) {
        super(0);
        this.expanded = expanded;
        this.module = module;
        this.callbackRef = callbackRef;
        this.shouldRefresh = shouldRefresh;
    }
}
