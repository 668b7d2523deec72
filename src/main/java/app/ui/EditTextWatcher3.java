/*
 * Reacts to edited text after each change, with the type code picking one of three behaviours.
 * Type 0 drives a length counter and a done button on a notice edit sheet. Type 1 issues a
 * cancellable search for a search panel. Type 2 validates a name's length and updates a hint and a
 * nav bar. first and second hold the two collaborators each behaviour casts to, so they must match
 * the type. All the work runs in afterTextChanged.
 */
package app.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePinNoticeEditSheet;
import com.ss.android.ugc.tiktok.lite.R;

public class EditTextWatcher3 implements TextWatcher {
    /**
     * Fixed at construction; 0, 1 and 2 select a behaviour, and any other value ignores every
     * edit.
     */
    public final int type;
    public Object first;
    public Object second;

    public EditTextWatcher3(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public static final void updateLengthCounter(EditTextWatcher3 editTextWatcher3, Editable editable) {
        int length;
        // A null Editable counts as length 0, which still refreshes the counter and disables the
        // done button.
        if (editable != null) {
            length = editable.length();
        } else {
            length = 0;
        }
        TextView counterView = ((PcsCoursePinNoticeEditSheet) editTextWatcher3.first).counterView;
        if (counterView != null) {
            // Builds text such as "12/100" for 12 characters and a LengthFilter of 100, or "12/-1"
            // without one; the pooled builder goes back through release, whose result is what
            // setText shows.
            StringBuilder builder = StringBuilderPool.obtain().append(length).append('/');
            InputFilter[] filters = ((EditText) editTextWatcher3.second).getFilters();
            ArrayIterator<InputFilter> iterator = new ArrayIterator<>(filters);
            // Shows the limit of the first LengthFilter, or -1 if there is none.
            while (true) {
                int max;
                if (iterator.hasNext()) {
                    InputFilter filter = (InputFilter) iterator.next();
                    if (!(filter instanceof InputFilter.LengthFilter)) {
                        continue;
                    }
                    max = ((InputFilter.LengthFilter) filter).getMax();
                } else {
                    max = -1;
                }
                counterView.setText(StringBuilderPool.release(builder.append(max)));
                break;
            }
        }
        // Empty text disables the done button and dims it to 40% opacity; any text re-enables it
        // at full opacity.
        if (length <= 0) {
            ActionButton doneButton = ((PcsCoursePinNoticeEditSheet) editTextWatcher3.first).doneButton;
            if (doneButton != null) {
                doneButton.setEnabled(false);
                ViewUtils.applyAlpha(doneButton, 0.4f);
            }
        } else {
            ActionButton doneButton = ((PcsCoursePinNoticeEditSheet) editTextWatcher3.first).doneButton;
            if (doneButton != null) {
                doneButton.setEnabled(true);
                ViewUtils.applyAlpha(doneButton, 1.0f);
            }
        }
    }

    public static final void searchForText(EditTextWatcher3 editTextWatcher3, Editable editable) {
        if (editable != null) {
            // The holder's element must already hold a CancelSource, since it is cancelled
            // unconditionally on every non-null edit.
            ValueHolder holder = (ValueHolder) editTextWatcher3.first;
            SearchPanel searchPanel = (SearchPanel) editTextWatcher3.second;
            // Cancel the previous request before starting a new one.
            ((CancelSource) holder.element).cancel();
            // The new source is stored before the empty check, so clearing the text still leaves a
            // fresh source for the next edit to cancel.
            CancelSource cancelSource = new CancelSource();
            holder.element = cancelSource;
            // Emptied text clears results without a request; the earlier continuation stays bound
            // to its cancelled token.
            if (editable.length() <= 0) {
                searchPanel.clearResults();
                return;
            }
            TuxIconView clearIcon = searchPanel.clearIcon;
            if (clearIcon != null) {
                ViewUtils.changeVisibility(clearIcon, 0);
            }
            searchPanel.setLoading(true);
            String text = editable.toString();
            BackgroundTask task = SearchApi.service.search(text);
            // The continuation runs on the UI thread and is bound to this edit's token, so the
            // next keystroke can cancel it before stale results are shown.
            task.continueWith(new TaskResultContinuation(task, searchPanel, 16), BackgroundTask.UI_THREAD_EXECUTOR, cancelSource.getToken());
        }
    }

    public static final void checkNameLength(EditTextWatcher3 editTextWatcher3, Editable editable) {
        if (editable != null) {
            NameEditPanel namePanel = (NameEditPanel) editTextWatcher3.first;
            InputView inputView = (InputView) editTextWatcher3.second;
            TuxTextView hintView = namePanel.hintView;
            // While the hint view is null nothing happens, and currentName is not updated either.
            if (hintView != null) {
                // Only the last character is removed per call; deleting from the Editable fires
                // afterTextChanged again, so a 28-character paste is trimmed to 25 over repeated
                // calls.
                if (editable.length() > 25) {
                    editable.delete(editable.length() - 1, editable.length());
                    inputView.setInputText(editable.toString());
                    InputFieldView inputField = namePanel.inputField;
                    if (inputField != null) {
                        inputField.setError(true);
                    }
                    hintView.setText(ResourceUtils.getString(R.string.tp));
                    InputFieldView inputField2 = namePanel.inputField;
                    if (inputField2 != null) {
                        inputField2.setFooterFieldView(hintView);
                    }
                    hintView.setTextColorRes(R.attr.z2);
                    ViewUtils.updateVisibility(hintView, 0);
                    // Puts the cursor back at the end after the input text was reset.
                    inputView.getEditText().setSelection(editable.length());
                } else if (editable.length() <= 2) {
                    Activity activity = ActivityUtils.findActivity(inputView.getContext());
                    if (activity != null) {
                        ToastBuilder toastBuilder = new ToastBuilder(activity);
                        toastBuilder.setText(R.string.d_t);
                        toastBuilder.show();
                    }
                    TuxNavBar navBar = (TuxNavBar) namePanel.findViewById(R.id.gb4);
                    if (navBar != null) {
                        NavBarActions navActions = new NavBarActions();
                        NavTitle navTitle = new NavTitle();
                        navTitle.text = ResourceUtils.getString(R.string.hz2);
                        navActions.title = navTitle;
                        NavAction[] endActions = new NavAction[1];
                        IconNavAction confirmAction = new IconNavAction();
                        IconSpec iconSpec = new IconSpec();
                        iconSpec.iconRes = R.raw.icon_tick_fill_small;
                        iconSpec.tintColorAttr = R.attr.a0u;
                        confirmAction.prepare();
                        confirmAction.icon = iconSpec;
                        confirmAction.enabled = false;
                        endActions[0] = confirmAction;
                        navActions.setEndActions(endActions);
                        navActions.showDivider = true;
                        navBar.setNavActions(navActions);
                    }
                } else {
                    // Lengths 3 to 25 restore the normal nav bar, clear the error state and hide
                    // the hint (8 is View.GONE).
                    namePanel.restoreNavBar();
                    InputFieldView inputField = namePanel.inputField;
                    if (inputField != null) {
                        inputField.setError(false);
                    }
                    ViewUtils.updateVisibility(hintView, 8);
                }
                // Recorded on every branch, including trimmed and too-short text.
                namePanel.currentName = editable.toString();
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                updateLengthCounter(this, editable);
                return;
            case 1:
                searchForText(this, editable);
                return;
            case 2:
                checkNameLength(this, editable);
                return;
            default:
                return;
        }
    }

    /**
     * Left empty, like onTextChanged, because every behaviour needs the final text.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
