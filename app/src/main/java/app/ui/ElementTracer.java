/*
 * Holds one shared ElementTracer instance in a static field and has no other members.
 */
package app.ui;

public final class ElementTracer {
    public static final ElementTracer INSTANCE = new ElementTracer();
}
