/*
 * Holds one shared PageTracer instance in a static field and has no other members.
 */
package app.ui;

public final class PageTracer {
    public static final PageTracer INSTANCE = new PageTracer();
}
