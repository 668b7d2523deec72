/*
 * Stateless singleton subtype of BaseAction2; share INSTANCE rather than creating new objects.
 */
package app.ui;

public final class DismissAction2 extends BaseAction2 {
    public static final DismissAction2 INSTANCE = new DismissAction2();
}
