/*
 * Provides one shared DefaultSheetState instance through INSTANCE and adds nothing of its own.
 */
package app.ui;

public final class AddYoursSingletonB extends DefaultSheetState {
    public static final AddYoursSingletonB INSTANCE = new AddYoursSingletonB();
}
