/*
 * Singleton property reference reading the retryPrimaryResList UI event of a RetouchPanelStates,
 * with the name and JVM getter signature it reports.
 */
package app.ui;

public final class RetryPrimaryResListProperty extends PropertyReference {
    public static final RetryPrimaryResListProperty INSTANCE = new RetryPrimaryResListProperty();

    public RetryPrimaryResListProperty() {
        super(RetouchPanelStates.class, "retryPrimaryResList", "getRetryPrimaryResList()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RetouchPanelStates) obj).retryPrimaryResList;
    }
}
