/*
 * Another fieldless PanelStateBase2 subtype, exposed as the shared INSTANCE object.
 */
package app.ui;

public final class EmptyState7 extends PanelStateBase2 {

   public static final EmptyState7 INSTANCE = new EmptyState7();
}
