/*
 * Singleton property reference to BulletinInputState.pageState; get casts its argument, so any
 * other type throws ClassCastException and null throws NullPointerException.
 */
package app.ui;

public final class PageStateInputReference extends PropertyAccessorReference {
    public static final PageStateInputReference INSTANCE = new PageStateInputReference();

    public PageStateInputReference() {
        super(BulletinInputState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinInputState) obj).pageState;
    }
}
