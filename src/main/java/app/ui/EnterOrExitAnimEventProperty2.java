/*
 * Property reference for MusicParams.enterOrExitAnimEvent, which its descriptor types as a
 * UIEvent, shared through INSTANCE. get casts the receiver to MusicParams and returns the field
 * unchanged.
 */
package app.ui;

public final class EnterOrExitAnimEventProperty2 extends PropertyReference3 {
    public static final EnterOrExitAnimEventProperty2 INSTANCE =
            new EnterOrExitAnimEventProperty2();

    public EnterOrExitAnimEventProperty2() {
        super(MusicParams.class, "enterOrExitAnimEvent",
                "getEnterOrExitAnimEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MusicParams) obj).enterOrExitAnimEvent;
    }
}
