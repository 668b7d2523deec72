/*
 * Holds a single shared AutoPickState with no fields, reachable through the static instance field.
 */
package app.ui;

public final class AutoPickReadyState extends AutoPickState {
    public static final AutoPickReadyState instance = new AutoPickReadyState();
}
