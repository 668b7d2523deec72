/*
 * Shared property reference that yields the centerThemeIndex UIEvent of an EditAutoCutStates
 * object, typed by the JVM getter descriptor passed to the base class.
 */
package app.ui;

// Property reference to EditAutoCutStates.centerThemeIndex.
public final class CenterThemeIndexGetter extends StatePropertyReference {
    public static final CenterThemeIndexGetter INSTANCE = new CenterThemeIndexGetter();

    public CenterThemeIndexGetter() {
        super(EditAutoCutStates.class, "centerThemeIndex", "getCenterThemeIndex()Lcom/bytedance/als/ui/state/UIEvent;",
              0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).centerThemeIndex;
    }
}
