/*
 * Focus listener for the description assem's edit text. Gaining focus shows the soft keyboard for
 * that field and losing focus hides it, both through KeyBoardUtil with the host context from
 * ResourceUtils4.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;

public final class ContentFocusKeyboardListener implements View.OnFocusChangeListener {
    public final CustomizedBoardTextEditContentDescriptionAssem contentAssem;

    public ContentFocusKeyboardListener(CustomizedBoardTextEditContentDescriptionAssem typingAssem) {
        this.contentAssem = typingAssem;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The field is taken from the assem on each event, not from the view argument.
        if (hasFocus) {
            KeyBoardUtil.showKeyboard(ResourceUtils4.getHostContext(), this.contentAssem.getEditText());
        } else {
            KeyBoardUtil.hideKeyboard(ResourceUtils4.getHostContext(), this.contentAssem.getEditText());
        }
    }
}
