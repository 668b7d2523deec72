/*
 * Singleton property reference whose get casts its argument to TextFilterRule and returns the
 * pageClosedByUser flag as a boxed Boolean.
 */
package app.ui;

public final class PageClosedByUserAccessor extends PropertyReference3 {

    public static final PageClosedByUserAccessor INSTANCE = new PageClosedByUserAccessor();

    public PageClosedByUserAccessor() {
        super(TextFilterRule.class, "pageClosedByUser", "getPageClosedByUser()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TextFilterRule) obj).pageClosedByUser;
    }
}
