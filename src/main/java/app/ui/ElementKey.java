/*
 * A singleton key for finding a ContextKeyElement in a coroutine context.
 */
package app.ui;

public final class ElementKey implements ContextKey2<ContextKeyElement> {
    public static final ElementKey INSTANCE = new ElementKey();
}
