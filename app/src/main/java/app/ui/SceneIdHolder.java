/*
 * Mutable holder for an optional scene id, which stays null until assigned.
 */
package app.ui;

public final class SceneIdHolder {
    public Integer id;

    public SceneIdHolder() {
        this.id = null;
    }

}
