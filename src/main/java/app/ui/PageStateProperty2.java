/*
 * Property reference whose get reads the pageState field of a BulletinInputState; passing any
 * other object fails the cast with ClassCastException.
 */
package app.ui;

public final class PageStateProperty2 extends PropertyReference {
    public static final PageStateProperty2 INSTANCE = new PageStateProperty2();

    public PageStateProperty2() {
        super(BulletinInputState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPageState;", 0);
    }

    @Override
    public Object get(Object state) {
        return ((BulletinInputState) state).pageState;
    }
}
