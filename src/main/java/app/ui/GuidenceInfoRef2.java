/*
 * Singleton mutable reference to CoroutineHelper.info. get reads the field and set stores a
 * GuidenceInfo. A receiver or value of another type throws ClassCastException.
 */
package app.ui;

public final class GuidenceInfoRef2 extends MutablePropertyRef {
    public static final GuidenceInfoRef2 INSTANCE = new GuidenceInfoRef2();

    public GuidenceInfoRef2() {
        super(CoroutineHelper.class, "info", "getInfo()Lcom/bytedance/android/live/liveinteract/multiguestv3/main/anchor/guidence/GuidenceInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CoroutineHelper) obj).info;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((CoroutineHelper) obj).info = (GuidenceInfo) obj2;
    }
}
