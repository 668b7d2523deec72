/*
 * Singleton property reference reading pageState from a BulletinInputState, the same property
 * PageStateInputReference reads; arguments of another type fail the cast.
 */
package app.ui;

public final class PageStateReference extends PropertyAccessorReference {
    public static final PageStateReference INSTANCE = new PageStateReference();

    public PageStateReference() {
        super(BulletinInputState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinInputState) obj).pageState;
    }
}
