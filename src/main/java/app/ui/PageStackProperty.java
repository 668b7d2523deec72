/*
 * Singleton reader over CampusFlowState that returns its pageStack list object itself; the
 * constructor registers the property name and getter signature getPageStack().
 */
package app.ui;

import X._18oh;

// Kotlin property reference: pageStack on CampusFlowState (returns List).
public final class PageStackProperty extends _18oh {

    public static final PageStackProperty INSTANCE = new PageStackProperty();

    @Override
    public final java.lang.Object get(java.lang.Object obj) {
        java.util.List pageStack
                = ((CampusFlowState) obj).pageStack;
        return pageStack;
    }

    public PageStackProperty() {
        super(CampusFlowState.class, "pageStack", "getPageStack()Ljava/util/List;", 0);
    }

}
