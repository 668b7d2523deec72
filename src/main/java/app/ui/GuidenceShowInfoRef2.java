/*
 * Singleton mutable reference to CoroutineHelper.showInfo. Reads return the field as is. Writes
 * cast the receiver to CoroutineHelper and the value to ChildJobArgs, and throw on a mismatch.
 */
package app.ui;

public final class GuidenceShowInfoRef2 extends MutablePropertyRef {
    public static final GuidenceShowInfoRef2 INSTANCE = new GuidenceShowInfoRef2();

    public GuidenceShowInfoRef2() {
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
