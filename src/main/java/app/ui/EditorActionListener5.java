/*
 * Handles the keyboard's send, next and done actions in a notice-board dialog. It switches the
 * dialog's state according to whether the selected text sticker has text. Kind 0 expects obj to be
 * a NoticeBoardDialog2 and kind 1 a NoticeBoardDialog; apart from that, the two helpers run the
 * same steps.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.text.StringsKt;

public class EditorActionListener5 implements TextView.OnEditorActionListener {

    public final int kind;
    public Object obj;

    public EditorActionListener5(Object obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    public static final boolean onEditorAction0(EditorActionListener5 slf, TextView v, int actionId, KeyEvent event) {
        // Any other action returns false so the text view applies its default handling; the three
        // handled actions return true, which consumes the event.
        if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }

        TextStickerViewModel stickerViewModel = ((NoticeBoardDialog2) slf.obj).selectedItem;
        TextItem17 textItem = stickerViewModel != null ? stickerViewModel.textItem : null;
        String text = (textItem != null ? textItem.text : null);

        // The blank check is null when no item is selected or the item has no text, and isFalse
        // decides how that null counts. When isFalse returns true the state becomes NORMAL_SELECT;
        // otherwise it becomes NORMAL.
        if (LiveUtilsKt.isFalse(text != null ? StringsKt.isBlank(text) : null)) {
            ((NoticeBoardDialog2) slf.obj).dialogState.setValue(DialogState2.NORMAL_SELECT);
        } else {
            ((NoticeBoardDialog2) slf.obj).dialogState.setValue(DialogState2.NORMAL);
        }
        return true;
    }

    //设置状态
    public static final boolean onEditorAction1(EditorActionListener5 slf, TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }

        TextStickerViewModel stickerViewModel = ((NoticeBoardDialog) slf.obj).selectedItem;
        TextItem17 textItem = stickerViewModel != null ? stickerViewModel.textItem : null;
        String text = (textItem != null ? textItem.text : null);

        if (LiveUtilsKt.isFalse(text != null ? StringsKt.isBlank(text) : null)) {
            ((NoticeBoardDialog) slf.obj).dialogState.setValue(DialogState2.NORMAL_SELECT);
        } else {
            ((NoticeBoardDialog) slf.obj).dialogState.setValue(DialogState2.NORMAL);
        }
        return true;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.kind) {
            case 0:
                return onEditorAction0(this, v, actionId, event);
            case 1:
                return onEditorAction1(this, v, actionId, event);
            default:
        }
        // Reached only for kinds other than 0 and 1, which leave every action unhandled.
        return false;
    }
}
