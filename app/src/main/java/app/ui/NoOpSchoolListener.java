/*
 * Stateless shared singleton implementing CtaMarker, with no fields or methods of its own.
 */
package app.ui;

public final class NoOpSchoolListener implements CtaMarker {
    public static final NoOpSchoolListener INSTANCE = new NoOpSchoolListener();
}
