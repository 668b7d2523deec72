/*
 * Property reference that reads clickOuterView from a DistributeStatus so observers can select
 * that one field; get casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class ClickOuterViewProperty extends StatePropertyReference {
    public static final ClickOuterViewProperty INSTANCE = new ClickOuterViewProperty();

    @Override
    public final Object get(Object obj) {
        return ((DistributeStatus) obj).clickOuterView;
    }

    public ClickOuterViewProperty() {
        super(DistributeStatus.class, "clickOuterView", "getClickOuterView()Lcom/bytedance/android/live/liveinteract/multiguestv3/main/guest/distribute/assem/ClickOuterViewEvent;", 0);
    }
}
