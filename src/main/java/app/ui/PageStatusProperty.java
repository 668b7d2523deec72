/*
 * Singleton property reference reading the pageStatus UI event of a RetouchPanelStates, described
 * by its name and JVM getter signature.
 */
package app.ui;

public final class PageStatusProperty extends PropertyReference {
    public static final PageStatusProperty INSTANCE = new PageStatusProperty();

    public PageStatusProperty() {
        super(RetouchPanelStates.class, "pageStatus", "getPageStatus()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RetouchPanelStates) obj).pageStatus;
    }
}
