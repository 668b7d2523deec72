/*
 * Singleton property reference that reads the clickable flag from a BottomBarStates and returns it
 * boxed as a Boolean.
 */
package app.ui;

public final class ClickableRef extends PropertyReference {
    public static final ClickableRef INSTANCE = new ClickableRef();

    public ClickableRef() {
        super(BottomBarStates.class, "clickable", "getClickable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((BottomBarStates) obj).clickable);
    }
}
