/*
 * A single shared property reference that reads the pageStack list from a CampusFlowState.
 */
package app.ui;

public final class PageStackProperty2 extends PropertyReference {
    public static final PageStackProperty2 INSTANCE = new PageStackProperty2();

    public PageStackProperty2() {
        super(CampusFlowState.class, "pageStack", "getPageStack()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CampusFlowState) obj).pageStack;
    }
}
