/*
 * Function reference to the tab panel's setPageSelected; invoke unboxes the page index and calls
 * setTabPosition on the bound panel.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSelectedReference extends FunctionReferenceBase implements Function1 {
    public PageSelectedReference(TabPanel tabPanel) {
        super(1, tabPanel, TabPanel.class, "setPageSelected", "setPageSelected(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any Number is accepted, and a Long or Double is narrowed to int.
        int intValue = ((Number) obj).intValue();
        TabPanel tabPanel = (TabPanel) this.receiver;
        tabPanel.setTabPosition(intValue);
        return Unit.INSTANCE;
    }
}
