/*
 * Property reference that reads dialogType from a DistributeStatus, letting observers react to
 * that field alone; get needs a DistributeStatus argument.
 */
package app.ui;

public final class DialogTypeProperty extends StatePropertyReference {
    public static final DialogTypeProperty INSTANCE = new DialogTypeProperty();

    @Override
    public final Object get(Object obj) {
        return ((DistributeStatus) obj).dialogType;
    }

    public DialogTypeProperty() {
        super(DistributeStatus.class, "dialogType", "getDialogType()Lcom/bytedance/android/live/liveinteract/multiguestv3/main/guest/distribute/assem/DialogPage;", 0);
    }
}
