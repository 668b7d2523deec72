/*
 * Singleton property reference whose get returns the pageState field of a BulletinInputState.
 */
package app.ui;

public final class PageStateRef2 extends PropertyReference {
    public static final PageStateRef2 INSTANCE = new PageStateRef2();

    public PageStateRef2() {
        super(BulletinInputState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinInputState) obj).pageState;
    }
}
