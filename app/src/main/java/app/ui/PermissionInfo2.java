/*
 * Abstract permission entry exposing name, description, required flag and index.
 */
package app.ui;

public abstract class PermissionInfo2 {
    public abstract String name();

    public abstract String description();

    public abstract boolean isRequired();

    public abstract int index();
}
