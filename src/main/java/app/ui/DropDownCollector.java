/*
 * Collects a Boolean flow and reports dropdown analytics, using itemClicked to tell a selection
 * apart from a cancel. When true arrives, it reports a drop_down event for the current selected
 * index and resets itemClicked to false. When false arrives, it reports a click/cancel event only
 * if itemClicked is false. So a false that arrives while itemClicked is still true reports
 * nothing.
 */
package app.ui;

import kotlin.Unit;

public final class DropDownCollector<T> implements FlowCollector {
    public final LayoutSettingUiState uiState;
    public final MutableValueHolder<Boolean> itemClicked;
    public final String enterFrom;

    public DropDownCollector(LayoutSettingUiState uiState, String enterFrom, MutableValueHolder<Boolean> itemClicked) {
        this.uiState = uiState;
        this.enterFrom = enterFrom;
        this.itemClicked = itemClicked;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        boolean booleanValue = (Boolean) value;
        if (booleanValue) {
            int index = this.uiState.selectedIndex;
            AnalyticsReporter5.report(index, index, "drop_down", "", this.enterFrom);
            this.itemClicked.setValue(Boolean.FALSE);
        } else if (!this.itemClicked.getValue().booleanValue()) {
            int index = this.uiState.selectedIndex;
            AnalyticsReporter5.report(index, index, "click", "cancel", this.enterFrom);
        }
        return Unit.INSTANCE;
    }
}
