/*
 * TextView.OnEditorActionListener shared by two prompt scenes and chosen by kind. Both handlers
 * react only to action id 6, EditorInfo.IME_ACTION_DONE, and return true to consume it; any other
 * id returns false so the framework's default handling goes on. Kind 0 submits the prompt of a
 * CreationPromptScene. Kind 1 hides the soft keyboard for an AIPlaygroundPromptScene's input
 * field.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ss.android.ugc.tools.utils.KeyboardUtils;

public class EditorActionListener8 implements TextView.OnEditorActionListener {
    // Selects which of the merged editor-action behaviours this instance runs.
    public final int kind;
    public Object target;

    public static final boolean submitPrompt(EditorActionListener8 editorActionListener8, TextView textView, int i, KeyEvent keyEvent) {
        if (i != 6) {
            return false;
        }
        ((CreationPromptScene) editorActionListener8.target).submitPrompt();
        return true;
    }

    public static final boolean hideKeyboardOnDone(EditorActionListener8 editorActionListener8, TextView textView, int i, KeyEvent keyEvent) {
        if (i != 6) {
            return false;
        }
        AIPlaygroundPromptScene aIPlaygroundPromptScene = (AIPlaygroundPromptScene) editorActionListener8.target;
        Context sceneContext = aIPlaygroundPromptScene.getSceneContext();
        // With no scene context the keyboard is left alone, but the Done action is still reported
        // as consumed.
        if (sceneContext != null) {
            KeyboardUtils.hideKeyboard(sceneContext, aIPlaygroundPromptScene.getInputEditText());
        }
        return true;
    }

    public EditorActionListener8(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                return submitPrompt((EditorActionListener8) this ,textView ,i ,keyEvent);
            case 1:
                return hideKeyboardOnDone((EditorActionListener8) this ,textView ,i ,keyEvent);
            default:
                return false;
        }
    }
}
