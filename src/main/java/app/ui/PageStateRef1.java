/*
 * Kotlin property reference to BulletinInputState.pageState, built on PropertyReference and shared
 * as INSTANCE.
 */
package app.ui;

public final class PageStateRef1 extends PropertyReference {
    public static final PageStateRef1 INSTANCE = new PageStateRef1();

    public PageStateRef1() {
        super(BulletinInputState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinInputState) obj).pageState;
    }
}
