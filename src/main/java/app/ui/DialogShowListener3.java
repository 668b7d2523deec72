/*
 * Stateless singleton show callback that switches DrawGuessConfig.showPromptSetting off each time
 * it runs.
 */
package app.ui;

public final class DialogShowListener3 implements PopupShowListener2 {

    public static final DialogShowListener3 INSTANCE = new DialogShowListener3();

    @Override
    public final void onShow() {
        DrawGuessConfig.showPromptSetting.setValue(Boolean.FALSE);
    }
}
