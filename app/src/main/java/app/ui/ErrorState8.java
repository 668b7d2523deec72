/*
 * Panel state marker carrying no fields, offered as a static INSTANCE.
 */
package app.ui;

public final class ErrorState8 extends PanelStateBase2 {
    public static final ErrorState8 INSTANCE = new ErrorState8();
}
