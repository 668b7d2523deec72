/*
 * Stateless singleton subclass of BaseState9, shared through its one INSTANCE field.
 */
package app.ui;

public final class EmptyState17 extends BaseState9 {
    public static final EmptyState17 INSTANCE = new EmptyState17();
}
