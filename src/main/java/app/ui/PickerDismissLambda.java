/*
 * Handles an index chosen from the picker menu. It marks itemClicked, reports a click/change event
 * from the current selected index to the chosen one, and forwards a PickerSelection. It then
 * collapses menuExpanded and posts a StateRunnable on delayedState to the handler after 150 ms.
 * Finally it calls onExpandedChange with false. PickerPanelComposable builds and remembers this
 * lambda.
 */
package app.ui;

import app.runnable.StateRunnable;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PickerDismissLambda extends LambdaBase implements Function1 {
    public final Handler handler;
    public final MutableValueHolder<Boolean> itemClicked;
    public final LayoutSettingUiState uiState;
    public final String enterFrom;
    public final MutableValueHolder<Boolean> menuExpanded;
    public final MutableValueHolder<Boolean> delayedState;
    public final Function1<PickerItem, Unit> onItemSelected;
    public final Function1<Boolean, Unit> onExpandedChange;

    public PickerDismissLambda(LayoutSettingUiState uiState, String enterFrom, Function1<? super PickerItem, Unit> onItemSelected, Handler handler, Function1<? super Boolean, Unit> onExpandedChange, MutableValueHolder<Boolean> itemClicked, MutableValueHolder<Boolean> menuExpanded, MutableValueHolder<Boolean> delayedState) {
        super(1);
        this.uiState = uiState;
        this.enterFrom = enterFrom;
        this.onItemSelected = (Function1<PickerItem, Unit>) onItemSelected;
        this.handler = handler;
        this.onExpandedChange = (Function1<Boolean, Unit>) onExpandedChange;
        this.itemClicked = itemClicked;
        this.menuExpanded = menuExpanded;
        this.delayedState = delayedState;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object indexObj) {
        int index = ((Number) indexObj).intValue();
        // Set before the menu collapses. A DropDownCollector reading the same holder skips its
        // cancel report while this reads true.
        this.itemClicked.setValue(Boolean.TRUE);
        // The old selectedIndex is the source and the tapped index is the target. For example, 2
        // then tapping 4 reports (2, 4).
        AnalyticsReporter5.report(this.uiState.selectedIndex, index, "click", "change", this.enterFrom);
        this.onItemSelected.invoke(new PickerSelection(index));
        this.menuExpanded.setValue(Boolean.FALSE);
        // Only queued here, so onExpandedChange below always runs before the delayed runnable
        // does.
        ViewUtils5.postDelayed(150L, this.handler, new StateRunnable(this.delayedState, 143));
        this.onExpandedChange.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
