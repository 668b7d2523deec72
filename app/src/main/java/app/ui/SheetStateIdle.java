/*
 * Stateless singleton sheet state; test for it by comparing with INSTANCE, since equals is not
 * overridden.
 */
package app.ui;

public final class SheetStateIdle extends SheetState3 {
    public static final SheetStateIdle INSTANCE = new SheetStateIdle();
}
