/*
 * Holds one shared SpanFactory instance and declares no other members.
 */
package app.ui;

public final class SpanFactory {
    public static final SpanFactory INSTANCE = new SpanFactory();
}
