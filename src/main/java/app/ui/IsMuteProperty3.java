/*
 * A third, separately instanced reference to isMute. It reads the field exactly as IsMuteProperty
 * does.
 */
package app.ui;

public final class IsMuteProperty3 extends PropertyReference3 {

    public static final IsMuteProperty3 INSTANCE = new IsMuteProperty3();

    public IsMuteProperty3() {
        super(ListPageState.class, "isMute", "isMute()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListPageState) obj).isMute;
    }
}
