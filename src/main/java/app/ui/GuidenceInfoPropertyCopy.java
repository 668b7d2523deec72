/*
 * Gives the same get and set access to GuidanceData2's info field as GuidenceInfoProperty, with
 * the same name and signature, but through its own shared instance.
 */
package app.ui;

public final class GuidenceInfoPropertyCopy extends MutablePropertyRef {
    public static final GuidenceInfoPropertyCopy INSTANCE = new GuidenceInfoPropertyCopy();

    public GuidenceInfoPropertyCopy() {
        super(GuidanceData2.class, "info",
                "getInfo()Lcom/bytedance/android/live/liveinteract/multiguestv3/main/anchor/guidence/GuidenceInfo;", 0);
    }

    // 实现 getter
    @Override
    public Object get(Object receiver) {
        // Reads go straight to the field, so both property objects see the same value.
        return ((GuidanceData2) receiver).info;
    }

    // 实现 setter
    @Override
    public void set(Object receiver, Object value) {
        ((GuidanceData2) receiver).info = (GuidenceInfo) value;
    }
}
