/*
 * Gives get and set access to GuidanceData2's info field through one shared instance. The
 * constructor passes the owner class, property name and JVM getter signature.
 */
package app.ui;

public final class GuidenceInfoProperty extends MutablePropertyRef {
    public static final GuidenceInfoProperty INSTANCE = new GuidenceInfoProperty();

    public GuidenceInfoProperty() {
        super(GuidanceData2.class, "info",
                "getInfo()Lcom/bytedance/android/live/liveinteract/multiguestv3/main/anchor/guidence/GuidenceInfo;", 0);
    }

    // 实现 getter
    @Override
    public Object get(Object receiver) {
        // A receiver that is not a GuidanceData2 throws ClassCastException.
        return ((GuidanceData2) receiver).info;
    }

    // 实现 setter
    @Override
    public void set(Object receiver, Object value) {
        ((GuidanceData2) receiver).info = (GuidenceInfo) value;
    }
}
