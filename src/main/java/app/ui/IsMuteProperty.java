/*
 * A property reference that reads ListPageState's isMute flag, after casting its argument to
 * ListPageState.
 */
package app.ui;

public final class IsMuteProperty extends PropertyReference3 {

    public static final IsMuteProperty INSTANCE = new IsMuteProperty();

    public IsMuteProperty() {
        super(ListPageState.class, "isMute", "isMute()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListPageState) obj).isMute;
    }
}
