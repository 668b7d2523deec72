/*
 * Enforces a character cap and a line cap on the board description field. Before each change it
 * pushes the current text onto textHistory and saves the selection start. After the change it pops
 * that snapshot: text over getMaxInputLength is truncated at once with a toast, and anything else
 * gets a posted DescriptionTextRestorer that checks lines against lineLimit. Both paths finish by
 * copying the field's text into the edit-page view model's board item.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.setting.LiveSecondaryBoardItemMaxInputSetting;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedList;

public final class CustomizedBoardDescriptionWatcher implements TextWatcher {
    public final CustomizedBoardTextEditContentDescriptionAssem contentAssem;
    /**
     * Selection start taken in beforeTextChanged; DescriptionTextRestorer clamps it when it rolls
     * back an edit.
     */
    public int cursorStart;
    /**
     * Read once when the watcher is built, so a later setting change does not reach this instance.
     */
    public final int lineLimit = LiveSecondaryBoardItemMaxInputSetting.INSTANCE.getValue().descLineLimit;
    /**
     * Used as a stack: each beforeTextChanged pushes and its matching afterTextChanged pops, so
     * nested edits from setText inside afterTextChanged stay paired with their own snapshot.
     */
    public final LinkedList<String> textHistory = new LinkedList<>();

    public CustomizedBoardDescriptionWatcher(CustomizedBoardTextEditContentDescriptionAssem typingAssem) {
        this.contentAssem = typingAssem;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        String content = String.valueOf(TextUtils6.getText(contentAssem.getEditText(), new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf/syrizfX9N/6hHZy2STvp1lnORDb4ILja6IN37lbKpNeWuB3bjgfxbqPiRIJOvbIjENO7mrRccif8lnXAJ6U=", null)));
        textHistory.push(content);
        cursorStart = contentAssem.getEditText().getSelectionStart();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        CharSequence currentText = TextUtils6.getText(contentAssem.getEditText(), new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf/syrizfX9N/6hHZy2STvp1lnORDb4ILja6IN37lbKpNeWuB3bjgfxbqPiRIJOvbIjENO7mrRccif8lnXAJ6U=", null));
        // START | TOP while empty, START | CENTER_VERTICAL once there is text
        int gravity = (currentText == null || currentText.length() <= 0) ? 8388659 : 8388627;
        if (contentAssem.getEditText().getGravity() != gravity) {
            contentAssem.getEditText().setGravity(gravity);
        }
        Editable editable = TextUtils6.getText(contentAssem.getEditText(), new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf/syrizfX9N/6hHZy2STvp1lnORDb4ILja6IN37lbKpNeWuB3bjgfxbqPiRIJOvbIjENO7mrRccif8lnXAJ6U=", null));
        if (editable != null) {
            String fullText = editable.toString();
            if (fullText != null) {
                // Popped before the branch, so the snapshot is consumed on both the early-return
                // path and the truncation path.
                String preText = this.textHistory.pop();
                if (fullText.length() <= this.contentAssem.getMaxInputLength()) {
                    // Within the cap, the line check is posted, so it runs on a later turn of the
                    // view's message queue after this callback returns. The restorer gets the
                    // pre-edit text to fall back on.
                    HandlerHook.viewPost(this.contentAssem.getEditText(), new DescriptionTextRestorer(this.contentAssem, preText, this));
                    return;
                }
                CustomizedBoardTextEditContentDescriptionAssem assem = this.contentAssem;
                CustomizedBoardItemAbility itemAbility = assem.itemAbility;
                // Double-checked lazy creation: an unlocked read comes first, then creation under
                // the assem's monitor only if the field is still null, so concurrent callers end
                // up with one instance.
                if (itemAbility == null) {
                    synchronized (assem) {
                        itemAbility = assem.itemAbility;
                        if (itemAbility == null) {
                            itemAbility = assem.createItemAbility();
                            assem.itemAbility = itemAbility;
                        }
                    }
                }
                itemAbility.showToast(new CustomizedBoardToastData(ResourceUtils4.getStringFormatted(R.string.umh, this.contentAssem.getMaxInputLength()), "ttlive_boards_live_createBoard_characterToast"));
                // fullText is longer than the cap here, so substring stays in range. With a cap of
                // 100 and a pasted 130-character text, the first 100 characters remain and the
                // cursor goes to 100.
                String subText = fullText.substring(0, this.contentAssem.getMaxInputLength());
                // If this watcher is attached to this field, setText re-enters it, and the capped
                // text then takes the posted line-check branch.
                this.contentAssem.getEditText().setText(subText);
                this.contentAssem.getEditText().setSelection(subText.length());
                FullyCustomizedBoardEditPageViewModel fullyCustomizedBoardEditPageViewModel = (FullyCustomizedBoardEditPageViewModel) this.contentAssem.editPageViewModelLazy.getValue();
                Editable updatedText = TextUtils6.getText(this.contentAssem.getEditText(), new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf/syrizfX9N/6hHZy2STvp1lnORDb4ILja6IN37lbKpNeWuB3bjgfxbqPiRIJOvbIjENO7mrRccif8lnXAJ6U=", null));
                ((BoardItem) fullyCustomizedBoardEditPageViewModel.boardItem.getValue()).fullyCustomizedContent = updatedText != null ? updatedText.toString() : "";
                fullyCustomizedBoardEditPageViewModel.refreshContentValid();
            }
        }
    }
}
