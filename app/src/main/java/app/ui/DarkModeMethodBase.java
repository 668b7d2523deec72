/*
 * Declares the dark-mode bridge method's name and private access, set once in the constructor. The
 * final getters stop subclasses from changing them, which leaves only the handle logic to the
 * subclass.
 */
package app.ui;

public abstract class DarkModeMethodBase extends BaseBridgeMethod6<DarkModeParams, DarkModeResult> {

    @BridgeMethodInfo(name = "darkMode", params = "enable", results = {})
    public final String name;
    public final AccessLevel access;

    public DarkModeMethodBase() {
        this.name = "darkMode";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
