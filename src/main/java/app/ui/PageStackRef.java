/*
 * Singleton reference to MixStudioBaseState's pageStack, whose getter signature returns a
 * java.util.List; get reads the field from the cast receiver.
 */
package app.ui;

/** Property reference for pageStack. */
public final class PageStackRef extends PropertyRef {
    public static final PageStackRef INSTANCE = new PageStackRef();

    public PageStackRef() {
        super(MixStudioBaseState.class, "pageStack", "getPageStack()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixStudioBaseState) receiver).pageStack;
    }
}
