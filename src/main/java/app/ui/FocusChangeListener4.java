/*
 * Reacts to focus changes on text inputs in one of four ways chosen by kind. Kind 0 calls
 * KeyboardUtils.LIZIZ with the host's context when the view gains focus and KeyboardUtils.LIZ when
 * it loses it. Kind 1 reports every focus change to a text template scene and, on a pending first
 * focus in the editor panel mode, logs an enter-text event. Kind 2 hands a DispatchingRunnable for
 * the target edit text to HandlerHook.viewPost on gaining focus. Kind 3 swaps the hint of an
 * editable EditText.
 */
package app.ui;

import Y.DispatchingRunnable;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tools.utils.KeyboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class FocusChangeListener4 implements View.OnFocusChangeListener {
    public final int kind;
    public Object target;

    public FocusChangeListener4(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0:
                final FocusChangeListener4 listener = this;
                if (hasFocus) {
                    Context context = ((EmojiSelectHost) listener.target).getContext();
                    KeyboardUtils.LIZIZ(context, v);
                    return;
                } else {
                    Context context = ((EmojiSelectHost) listener.target).getContext();
                    KeyboardUtils.LIZ(context, v);
                    return;
                }
            case 1:
                final FocusChangeListener4 listener2 = this;
                ((TextTemplateSceneAction) ((TextTemplateFragment) listener2.target).getScene()).onFocusChanged.invoke(hasFocus);
                if (hasFocus) {
                    ((TextTemplateFragment) listener2.target).observeKeyboardState();
                    // The enter-text event is sent only when the scene reports PANEL_EDITOR and
                    // pendingFocus is still set, and the flag is cleared first, so later focus
                    // gains send nothing until something sets it again.
                    if (((TextTemplateSceneAction) ((TextTemplateFragment) listener2.target).getScene()).getStatus.invoke() == PanelMode3.PANEL_EDITOR) {
                        TextTemplateFragment fragment = (TextTemplateFragment) listener2.target;
                        if (fragment.pendingFocus) {
                            fragment.pendingFocus = false;
                            Function2<String, Boolean, Unit> mobEnterText = ((TextTemplateSceneAction) fragment.getScene()).mobEnterText;
                            String str = "input_box";
                            // The second argument is true only when panelState exists and is
                            // cached; a null panelState counts as not cached.
                            boolean z = (((TextTemplateFragment) listener2.target).panelState == null || !((TextTemplateFragment) listener2.target).panelState.isCached) ? false : true;
                            mobEnterText.invoke(str, Boolean.valueOf(z));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                final FocusChangeListener4 listener3 = this;
                if (hasFocus) {
                    HandlerHook.viewPost((AltEditText) listener3.target, new DispatchingRunnable((AltEditText) listener3.target, 79));
                    return;
                }
                return;
            case 3:
                final FocusChangeListener4 listener4 = this;
                // Only an editable EffectTextView target whose focused view is an EditText is
                // handled; in every other case the hint is left as it is.
                if ((v instanceof EditText) && ((EffectTextView) listener4.target).getEditable()) {
                    // While the field has focus the hint is a single space, so the placeholder
                    // does not show during typing.
                    if (hasFocus) {
                        ((TextView) v).setHint(" ");
                        return;
                    }
                    EditText editText = (EditText) v;
                    CharSequence editTextText = TextUtils6.getEditTextText(editText, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+saov9yDsjZ/V3VE/TkVLuyhLN6DI8+OhRovjHXyJt1YxLpvbQw3nHcpHEOGA=", (Object) null));
                    // On losing focus the real hint comes back only when the text is null or
                    // empty; any typed text keeps the blank hint.
                    if (editTextText == null || editTextText.length() == 0) {
                        editText.setHint(((EffectTextView) listener4.target).getHintString());
                        return;
                    } else {
                        editText.setHint(" ");
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
