/*
 * Exposes a shared instance through INSTANCE, built when the class initializes, and has no other
 * members.
 */
package app.ui;

public final class SkylightHolderDelta {
    public static final SkylightHolderDelta INSTANCE = new SkylightHolderDelta();
}
