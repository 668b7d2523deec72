/*
 * Exposes a shared instance through INSTANCE, built when the class initializes, and has no other
 * members.
 */
package app.ui;

public final class SkylightHolderAlpha {
    public static final SkylightHolderAlpha INSTANCE = new SkylightHolderAlpha();
}
