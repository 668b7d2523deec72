/*
 * Property reference that reads the disableOverScroll field of a TemplateFeedSceneStates object;
 * its recorded descriptor returns a primitive boolean.
 */
package app.ui;

public final class DisableOverScrollGetter extends PropertyAccessorReference {
    public static final DisableOverScrollGetter INSTANCE = new DisableOverScrollGetter();

    public DisableOverScrollGetter() {
        super(TemplateFeedSceneStates.class, "disableOverScroll", "getDisableOverScroll()Z", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateFeedSceneStates) o).disableOverScroll;
    }
}
