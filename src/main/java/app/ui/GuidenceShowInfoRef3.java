/*
 * Mutable property reference singleton over CoroutineHelper's showInfo. get reads the field, and
 * set replaces it with a ChildJobArgs. Wrong receiver or value types fail with ClassCastException.
 */
package app.ui;

public final class GuidenceShowInfoRef3 extends MutablePropertyRef {
    public static final GuidenceShowInfoRef3 INSTANCE = new GuidenceShowInfoRef3();

    public GuidenceShowInfoRef3() {
        super(CoroutineHelper.class, "showInfo", "getShowInfo()Lcom/bytedance/android/live/liveinteract/multiguestv3/main/anchor/guidence/GuidenceShowInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CoroutineHelper) obj).showInfo;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((CoroutineHelper) obj).showInfo = (ChildJobArgs) obj2;
    }
}
