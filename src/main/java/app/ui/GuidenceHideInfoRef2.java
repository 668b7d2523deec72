/*
 * Read-only property reference singleton that returns CoroutineHelper.hideInfo from get. A
 * receiver that is not a CoroutineHelper throws ClassCastException.
 */
package app.ui;

public final class GuidenceHideInfoRef2 extends PropertyReference3 {
    public static final GuidenceHideInfoRef2 INSTANCE = new GuidenceHideInfoRef2();

    public GuidenceHideInfoRef2() {
        super(CoroutineHelper.class, "hideInfo", "getHideInfo()Lcom/bytedance/android/live/liveinteract/multiguestv3/main/anchor/guidence/GuidenceHideInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CoroutineHelper) obj).hideInfo;
    }
}
