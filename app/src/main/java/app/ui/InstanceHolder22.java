/*
 * Memberless final class exposing one shared instance through the static INSTANCE field.
 */
package app.ui;

public final class InstanceHolder22 {
    public static final InstanceHolder22 INSTANCE = new InstanceHolder22();
}
