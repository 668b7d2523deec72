/*
 * Runnable posted by CustomizedBoardDescriptionWatcher after an edit within the character cap. If
 * the field now lays out to more lines than the watcher's lineLimit, it puts back the pre-edit
 * text, restores the cursor clamped to that text and shows a plural-formatted toast naming the
 * limit. Either way it then writes the field's current text, or an empty string, into the view
 * model's board item and calls refreshContentValid.
 */
package app.ui;

import android.text.Editable;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.ss.android.ugc.tiktok.lite.R;

public final class DescriptionTextRestorer implements Runnable {
    public final CustomizedBoardTextEditContentDescriptionAssem contentAssem;
    public final CustomizedBoardDescriptionWatcher watcher;
    public final String text;

    public DescriptionTextRestorer(CustomizedBoardTextEditContentDescriptionAssem typingLogic, String str, CustomizedBoardDescriptionWatcher watcher) {
        this.contentAssem = typingLogic;
        this.text = str;
        this.watcher = watcher;
    }

    public void restoreText() {
        BoardTextView editText = this.contentAssem.getEditText();
        String str = this.text;
        CustomizedBoardDescriptionWatcher descriptionWatcher = this.watcher;
        // A null pre-edit text skips the rollback even past the limit. With a lineLimit of 3, an
        // edit that wraps the field to 4 lines is undone, while one that fills exactly 3 stays.
        if (str != null && editText.getLineCount() > descriptionWatcher.lineLimit) {
            editText.setText(str);
            Editable editable = TextUtils6.getText(editText, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf/syrizfX9N/6hHZy2STvp1lnORDb4ILja6IN37lbKpNeWuB3bjgfxbqPiRIJOvbIjENO7mrRccif8lnXAJ6U=", null));
            int textLength = editable != null ? editable.length() : 0;
            // Clamps the saved cursor to the restored length: a cursor of 12 against 10 characters
            // becomes 10, and a negative saved value is replaced by 0.
            int selectStart = Math.min(descriptionWatcher.cursorStart, textLength);
            if (selectStart >= 0) {
                editText.setSelection(Math.min(descriptionWatcher.cursorStart, textLength));
            } else {
                editText.setSelection(0);
            }
            int num = descriptionWatcher.lineLimit;
            String input = ResourceUtils4.getQuantityStringFormatted(R.plurals.t4, num, Integer.valueOf(num));
            ToastUtils.showToast(input);
        }
        FullyCustomizedBoardEditPageViewModel fullyCustomizedBoardEditPageViewModel = (FullyCustomizedBoardEditPageViewModel) this.contentAssem.editPageViewModelLazy.getValue();
        // Runs whether or not a rollback happened, so the view model ends up holding what the
        // field shows.
        Editable currentText = TextUtils6.getText(this.contentAssem.getEditText(), new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf/syrizfX9N/6hHZy2STvp1lnORDb4ILja6IN37lbKpNeWuB3bjgfxbqPiRIJOvbIjENO7mrRccif8lnXAJ6U=", null));
        ((BoardItem) fullyCustomizedBoardEditPageViewModel.boardItem.getValue()).fullyCustomizedContent = currentText != null ? currentText.toString() : "";
        fullyCustomizedBoardEditPageViewModel.refreshContentValid();
    }
    @Override
    public void run() {
        TraceSection.begin("CustomizedBoardTextEditContentDescriptionAssem@216b.textWatcher$1$afterTextChanged$1");
        try {
            restoreText();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter reports as handled are swallowed, so the posted task
            // ends quietly; any other throwable is rethrown to the message loop.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceSection.end("CustomizedBoardTextEditContentDescriptionAssem@216b.textWatcher$1$afterTextChanged$1");
    }
}
