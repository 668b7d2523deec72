/*
 * Fixes the identity of the alternate dark-mode bridge method. The constructor sets its name and
 * private access, and final getters return them, so subclasses such as the handler supply only the
 * handle logic.
 */
package app.ui;

public abstract class DarkModeAltMethodBase extends BaseBridgeMethod6<DarkModeAltParams, DarkModeAltResult> {

    @BridgeMethodInfo(name = "darkMode", params = "enable")
    public final String name;
    public final AccessLevel access;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    public DarkModeAltMethodBase() {
        this.name = "darkMode";
        this.access = AccessLevel.PRIVATE;
    }
}
