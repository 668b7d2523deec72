/*
 * Shared singleton BaseOperation subclass with no state or behavior of its own.
 */
package app.ui;

public final class NoOperation extends BaseOperation {
   public static final NoOperation INSTANCE = new NoOperation();
}
