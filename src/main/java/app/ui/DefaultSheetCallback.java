/*
 * A shared, stateless SheetCallback that overrides none of the interface's methods.
 */
package app.ui;

public final class DefaultSheetCallback implements SheetCallback {

    public static final DefaultSheetCallback INSTANCE = new DefaultSheetCallback();
}
