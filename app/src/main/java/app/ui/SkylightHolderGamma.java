/*
 * Exposes a shared instance through INSTANCE, built when the class initializes, and has no other
 * members.
 */
package app.ui;

public final class SkylightHolderGamma {
    public static final SkylightHolderGamma INSTANCE = new SkylightHolderGamma();
}
