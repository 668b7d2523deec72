/*
 * Property reference that lets state observers read the closePage field of a DistributeStatus; get
 * requires a DistributeStatus argument.
 */
package app.ui;

public final class ClosePageProperty extends StatePropertyReference {
    public static final ClosePageProperty INSTANCE = new ClosePageProperty();

    @Override
    public final Object get(Object obj) {
        return ((DistributeStatus) obj).closePage;
    }

    public ClosePageProperty() {
        super(DistributeStatus.class, "closePage", "getClosePage()Lcom/bytedance/android/live/liveinteract/multiguestv3/main/guest/distribute/assem/ClosePageEvent;", 0);
    }
}
