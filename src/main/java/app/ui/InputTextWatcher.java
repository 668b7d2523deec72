/*
 * Text watcher for two input screens selected by id. Id 0 keeps a poll's title in
 * BulletinPollCreateViewModel, updates its character counter and may rewrite the title field. Id 1
 * keeps a group-name editor's counter, error state, clear button and save button in step with the
 * text. The platform callbacks forward to static helpers: onTextChanged drives the live counter
 * and model, afterTextChanged the follow-up edits, and beforeTextChanged does nothing for any id.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.assem.EditGroupNameEditTextAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.poll.PollCreateContentAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollCreateViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

import kotlin.text.a0;
import kotlin.text.u;

public class InputTextWatcher implements TextWatcher {
    // Selects which of the merged watcher behaviours this instance uses
    public final int id;
    /**
     * The constructor stores its first argument here and its second in owner. owner is the assem
     * (PollCreateContentAssem or EditGroupNameEditTextAssem), and container is the root View or
     * HostView used to find child views and context.
     */
    public Object owner;
    public Object container;

    public InputTextWatcher(Object obj, Object obj2, int i) {
        this.id = i;
        this.owner = obj2;
        this.container = obj;
    }

    /**
     * Has no effect for any id.
     */
    public static final void beforeChange(InputTextWatcher watcher, CharSequence charSequence, int i, int i2, int i3) {
        switch (watcher.id) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    public static final void onChange(InputTextWatcher watcher, CharSequence charSequence, int i, int i2, int i3) {
        switch (watcher.id) {
            case 0:
                BulletinPollCreateViewModel model = ((PollCreateContentAssem) watcher.owner).getPollViewModel();
                // String.valueOf turns a null sequence into the text "null", while the counter
                // below treats null as length 0.
                String title = String.valueOf(charSequence);
                LogHelper.debug(StringBuilderHelper.finish(StringBuilderHelper.obtain().append("setTitle() = ").append(title)));
                model.title = title;
                // The title is assigned before updateState so that the refreshed state includes
                // it.
                model.updateState();
                ((PollCreateContentAssem) watcher.owner).updateCharCount((TextView) ((View) watcher.container).findViewById(R.id.cr8), charSequence != null ? charSequence.length() : 0, PollCreateContentAssem.titleCharacterMax);
                return;
            case 1:
                // R.string.jf0 is formatted with the current length and the cap 30. Locale.US
                // fixes number formatting regardless of device locale, and a null sequence passes
                // null as the length argument.
                String str2 = ((HostView) watcher.container).getContext().getString(R.string.jf0);
                Locale locale = Locale.US;
                ((TextView) ((EditGroupNameEditTextAssem) watcher.owner).countView.getValue()).setText(ViewUtils5.formatWithLocale(locale, str2, new Object[]{charSequence != null ? Integer.valueOf(charSequence.length()) : null, Integer.valueOf(30)}));
                EditGroupNameEditTextAssem editGroupNameEditTextAssem = (EditGroupNameEditTextAssem) watcher.owner;
                // A null sequence counts as length 0 here.
                int unboxIntOrZero = NullableUnboxing.unboxIntOrZero(charSequence != null ? Integer.valueOf(charSequence.length()) : null);
                // The error state clears only on the way back under the cap: overLimit must
                // already be set and the length must be below 30. For example, 29 clears it and 30
                // leaves it. Nothing in this watcher sets overLimit.
                if (editGroupNameEditTextAssem.overLimit && unboxIntOrZero < 30) {
                    editGroupNameEditTextAssem.overLimit = false;
                    ViewUtils5.setVisibility(8, (View) editGroupNameEditTextAssem.errorView.getValue());
                    ViewUtils5.setVisibility(8, (View) editGroupNameEditTextAssem.errorIconView.getValue());
                    ((TuxTextView) editGroupNameEditTextAssem.countView.getValue()).setTextColorRes(R.attr.a0u);
                    View inputContainer = editGroupNameEditTextAssem.inputContainer();
                    GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                    gradientDrawableBuilder.attrColor = R.attr.br;
                    gradientDrawableBuilder.radius = DpConverter2.toPx(8);
                    inputContainer.setBackground(gradientDrawableBuilder.build(editGroupNameEditTextAssem.inputContainer().getContext()));
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static final void afterChange(InputTextWatcher watcher, Editable editable) {
        switch (watcher.id) {
            case 0:
                String valueOf = String.valueOf(editable);
                // When a0.LJJIIJZLJL returns true for the text and "\n", the string u.LJJI builds
                // from it with "\n" and " " replaces the content of field R.id.cr9.
                if (a0.LJJIIJZLJL(valueOf, "\n", false)) {
                    valueOf = u.LJJI(valueOf, "\n", " ", false);
                    EditText editText = (EditText) ((View) watcher.container).findViewById(R.id.cr9);
                    // setText fires this watcher again, so onChange and afterChange rerun on the
                    // new text. The repetition stops only once the check returns false.
                    editText.setText(valueOf);
                    // Moves the cursor to the end of the rewritten text, after the length of the
                    // new string.
                    editText.setSelection(valueOf.length());
                    return;
                }
                return;
            case 1:
                // The clear button is VISIBLE (0) only when there is text, and GONE (8) when
                // editable is null or empty.
                ViewUtils5.setVisibility((editable == null || editable.length() == 0) ? 8 : 0, (View) ((EditGroupNameEditTextAssem) watcher.owner).clearView.getValue());
                ActionButton actionButton = (ActionButton) ((EditGroupNameEditTextAssem) watcher.owner).saveButton.getValue();
                boolean z = false;
                CharSequence trimmed;
                // Save is disabled when editable is null or when a0.LJJZZI on it gives null or an
                // empty sequence. Otherwise it is enabled.
                if (editable == null || (trimmed = a0.LJJZZI(editable)) == null || trimmed.length() == 0) {
                    z = true;
                }
                actionButton.setEnabled(!z);
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.id) {
            case 0:
                afterChange(this, editable);
                break;
            case 1:
                afterChange(this, editable);
                break;
            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.id) {
            case 0:
                beforeChange(this, charSequence, i, i2, i3);
                break;
            case 1:
                beforeChange(this, charSequence, i, i2, i3);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.id) {
            case 0:
                onChange(this, charSequence, i, i2, i3);
                break;
            case 1:
                onChange(this, charSequence, i, i2, i3);
                break;
            default:
                break;
        }
    }
}
