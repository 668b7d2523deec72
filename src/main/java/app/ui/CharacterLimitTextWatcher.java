/*
 * Enforces the content assem's maximum input length on an edit text and keeps its spans and layout
 * current after each change. Only afterTextChanged does work. Over-long text triggers a toast
 * naming the limit, is cut to the limit and gets the cursor moved to its end. Empty text gets the
 * cursor put at 0. In every case with non-null text, a span update is then posted to the view and
 * a new layout is requested.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationTextEditContentAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class CharacterLimitTextWatcher implements TextWatcher {
    public final DslBoardEditText editor;
    public final DecorationTextEditContentAssem assem;

    @Override
    public final void afterTextChanged(Editable editable) {
        DslBoardEditText dslBoardEditText = editor;
        Editable editTextEditable = TextUtils6.getEditTextEditable(dslBoardEditText, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HBj/4Z+uwieiCqIHccPnCYl5Q8xXiTynnZOTxNKj6otkKdgJUuT5izcA6slAHY=", null));
        // A null Editable or a null string skips all handling, including the span update and the
        // relayout.
        if (editTextEditable != null) {
            String string = editTextEditable.toString();
            if (string != null) {
                // Example: with a limit of 20 and 23 characters present, the toast shows, the text
                // becomes its first 20 characters and the cursor moves to 20.
                if (string.length() > assem.getMaxInputLength()) {
                    DecorationTextEditContentAssem contentAssem = assem;
                    // Lazily create the assem's toast presenter (double-checked)
                    BoardToastPresenter toastPresenter = contentAssem.toastPresenter;
                    if (toastPresenter == null) {
                        synchronized (contentAssem) {
                            // The second read under the assem's lock makes sure only one presenter
                            // is created when two threads race past the first null check.
                            toastPresenter = contentAssem.toastPresenter;
                            if (toastPresenter == null) {
                                toastPresenter = contentAssem.createToastPresenter();
                                contentAssem.toastPresenter = toastPresenter;
                            }
                        }
                    }
                    toastPresenter.show(new CustomizedBoardToastData(DisplayUtils3.getStringFormatted(R.string.umh, assem.getMaxInputLength()), "ttlive_boards_live_createBoard_characterToast"));
                    String strSubstring = string.substring(0, assem.getMaxInputLength());
                    dslBoardEditText.setText(strSubstring);
                    // The cursor goes after the last kept character so it stays within the shorter
                    // text.
                    dslBoardEditText.setSelection(strSubstring.length());
                } else if (string.length() == 0) {
                    dslBoardEditText.setSelection(0);
                }
                DslBoardEditText dslBoardEditText2 = editor;
                // Posting defers the span update until after the current text change has finished,
                // rather than running it inside the watcher callback.
                HandlerHook.viewPost(dslBoardEditText2, new TextSpannableUpdater(dslBoardEditText2, assem));
                editor.requestLayout();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public CharacterLimitTextWatcher(DslBoardEditText dslBoardEditText, DecorationTextEditContentAssem decorationTextEditContentAssem) {
        this.editor = dslBoardEditText;
        this.assem = decorationTextEditContentAssem;
    }
}
