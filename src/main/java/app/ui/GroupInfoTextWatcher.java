/*
 * Passes the full text of the edited field to the assem's onTextSaved after every change, so the
 * assem always gets the whole current string.
 */
package app.ui;

import android.text.Editable;

import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.BaseEditGroupInfoAssem;

public final class GroupInfoTextWatcher extends TextWatcherBase {
    public final BaseEditGroupInfoAssem assem;

  public GroupInfoTextWatcher(BaseEditGroupInfoAssem assem) {
    this.assem = assem;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    this.assem.onTextSaved(editable.toString());
  }
}
