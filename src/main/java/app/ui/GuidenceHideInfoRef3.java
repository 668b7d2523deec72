/*
 * Singleton property reference that reads the hideInfo field of a CoroutineHelper. The receiver is
 * cast to CoroutineHelper, so other types throw.
 */
package app.ui;

public final class GuidenceHideInfoRef3 extends PropertyReference3 {
    public static final GuidenceHideInfoRef3 INSTANCE = new GuidenceHideInfoRef3();

    public GuidenceHideInfoRef3() {
        super(CoroutineHelper.class, "hideInfo", "getHideInfo()Lcom/bytedance/android/live/liveinteract/multiguestv3/main/anchor/guidence/GuidenceHideInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CoroutineHelper) obj).hideInfo;
    }
}
