/*
 * Shared singleton CoHostMarker with no fields of its own, exposed as INSTANCE.
 */
package app.ui;

public final class NoOpCallback4 implements CoHostMarker {
    public static final NoOpCallback4 INSTANCE = new NoOpCallback4();
}
