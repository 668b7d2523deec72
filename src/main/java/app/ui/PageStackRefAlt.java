/*
 * Property reference shared as INSTANCE for pageStack on MixStudioBaseState; get casts the
 * receiver and returns the list field directly.
 */
package app.ui;

/** Property reference for pageStack. */
public final class PageStackRefAlt extends PropertyRef {
    public static final PageStackRefAlt INSTANCE = new PageStackRefAlt();

    public PageStackRefAlt() {
        super(MixStudioBaseState.class, "pageStack", "getPageStack()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixStudioBaseState) receiver).pageStack;
    }
}
