/*
 * Forwards text edits to the group creation assem: after each change the whole current content
 * becomes a String and is passed to applyText.
 */
package app.ui;

import android.text.Editable;

import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.BaseGroupCreationEditAssem;

// TextWatcher：输入变化 -> assem
public final class GroupEditTextWatcher extends TextWatcherBase {
    public final BaseGroupCreationEditAssem assem;

    public GroupEditTextWatcher(BaseGroupCreationEditAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // toString captures the full editable content, not only the changed range, so applyText
        // always sees the complete value.
        String value = editable.toString();
        assem.applyText(value);
    }
}
