/*
 * Singleton sheet state; on dismiss it is reported as create_yours and opens the AI self page.
 */
package app.ui;

public final class CreateYoursAction extends DefaultSheetState {
    public static final CreateYoursAction INSTANCE = new CreateYoursAction();
}
