/*
 * Singleton sheet state; StickerActionDismissListener only reports it as enter_profile and takes
 * no further action.
 */
package app.ui;

public final class EnterProfileAction extends DefaultSheetState {
    public static final EnterProfileAction INSTANCE = new EnterProfileAction();
}
