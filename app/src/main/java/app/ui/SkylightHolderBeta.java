/*
 * Exposes a shared instance through INSTANCE, built when the class initializes, and has no other
 * members.
 */
package app.ui;

public final class SkylightHolderBeta {
    public static final SkylightHolderBeta INSTANCE = new SkylightHolderBeta();
}
