/*
 * A second, separately instanced reference to isMute. It reads the field exactly as IsMuteProperty
 * does.
 */
package app.ui;

public final class IsMuteProperty2 extends PropertyReference3 {

    public static final IsMuteProperty2 INSTANCE = new IsMuteProperty2();

    public IsMuteProperty2() {
        super(ListPageState.class, "isMute", "isMute()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListPageState) obj).isMute;
    }
}
