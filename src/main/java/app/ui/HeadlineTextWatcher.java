/*
 * Enforces the headline's length cap and line limit as the user types. beforeTextChanged pushes
 * the current text onto history and records the cursor. afterTextChanged pops that snapshot, then
 * either truncates an over-long text itself with a toast or posts a HeadlineTextPostRunnable to
 * the edit text, which checks the line count later. Both paths write the text to the board item
 * and refresh content validity.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentHeadlineAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.setting.LiveFullyCustomizedBoardItemMaxInputSetting;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedList;

public final class HeadlineTextWatcher implements TextWatcher {
  public final CustomizedBoardTextEditContentHeadlineAssem headlineAssem;
  /**
   * Stack of pre-change texts. Each beforeTextChanged pushes one, and each afterTextChanged pops
   * one or two.
   */
  public final LinkedList<String> history;
  /**
   * Maximum wrapped lines, read once from the max-input setting when the watcher is built.
   */
  public final int lineLimit;
  /**
   * Cursor position before the last change, used by the posted runnable to place the cursor after
   * a revert.
   */
  public int selectionStart;

  @Override
  public final void afterTextChanged(Editable editable) {
    Editable editableText = EditableAccess.getEditableText(headlineAssem.getEditText(), new AccessCert("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf/syrizfX9N/6hHZy2STvp1lnORDb4ILja6IN37lbKpNeWuB3bjgfxbqPiRIJOvb4jAtSlMHjR+gOS4Ng=", null));
    if (editableText != null) {
      String str = editableText.toString();
      if (str != null) {
        String str2 = history.pop();
        // A pre-change text over the cap comes from the truncating setText below, which left the
        // original pre-paste text on the stack; restore to that instead.
        if (str2.length() > headlineAssem.getMaxInputLength() && str.length() <= headlineAssem.getMaxInputLength() && !history.isEmpty()) {
          str2 = history.pop();
        }
        // Paste example with a maximum of 30: the text was A (10 chars) and becomes L (45). A is
        // popped, L is cut to 30 and A is pushed back. setText then pushes L and re-enters this
        // method with 30 characters, which pops L, sees it is over the cap, pops A and posts the
        // line check against A. The stack ends as it began.
        if (str.length() > headlineAssem.getMaxInputLength()) {
          CustomizedBoardTextEditContentHeadlineAssem customizedBoardTextEditContentHeadlineAssem = headlineAssem;
          // Lazily create the toast sink, double-checked under the assem's lock
          ToastSink itemAbility = customizedBoardTextEditContentHeadlineAssem.itemAbility;
          if (itemAbility == null) {
            synchronized (customizedBoardTextEditContentHeadlineAssem) {
              itemAbility = customizedBoardTextEditContentHeadlineAssem.itemAbility;
              if (itemAbility == null) {
                itemAbility = customizedBoardTextEditContentHeadlineAssem.createItemAbility();
                customizedBoardTextEditContentHeadlineAssem.itemAbility = itemAbility;
              }
            }
          }
          itemAbility.showToast(new CustomizedBoardToastData(DisplayUtils3.getFormattedString(R.string.umh, headlineAssem.getMaxInputLength()), "ttlive_boards_live_createBoard_characterToast"));
          String substring = str.substring(0, headlineAssem.getMaxInputLength());
          // Puts the popped snapshot back so the nested call triggered by setText below can still
          // find it.
          history.push(str2);
          headlineAssem.getEditText().setText(substring);
          headlineAssem.getEditText().setSelection(substring.length());
          AssemVMLazy assemVMLazy = headlineAssem.editPageViewModelLazy;
          FullyCustomizedBoardEditPageViewModel fullyCustomizedBoardEditPageViewModel = (FullyCustomizedBoardEditPageViewModel) assemVMLazy.getValue();
          Editable editableText2 = EditableAccess.getEditableText(headlineAssem.getEditText(), new AccessCert("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf/syrizfX9N/6hHZy2STvp1lnORDb4ILja6IN37lbKpNeWuB3bjgfxbqPiRIJOvb4jAtSlMHjR+gOS4Ng=", null));
          String content;
          if (editableText2 == null || (content = editableText2.toString()) == null) {
            content = "";
          }
          ((BoardItem) fullyCustomizedBoardEditPageViewModel.boardItemLazy.getValue()).fullyCustomizedContent = content;
          fullyCustomizedBoardEditPageViewModel.refreshContentValid();
          // This outer call posts nothing itself; the nested call from setText has already posted
          // the line check.
          return;
        }
        // Posting defers the line-count check and the content update until the edit text runs the
        // queued task.
        HandlerHook.viewPost(headlineAssem.getEditText(), new HeadlineTextPostRunnable(headlineAssem, str2, this));
      }
    }
  }

  public HeadlineTextWatcher(CustomizedBoardTextEditContentHeadlineAssem customizedBoardTextEditContentHeadlineAssem) {
    headlineAssem = customizedBoardTextEditContentHeadlineAssem;
    history = new LinkedList<>();
    lineLimit = LiveFullyCustomizedBoardItemMaxInputSetting.INSTANCE.getValue().headlineLineLimit;
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    // Each call pushes exactly one snapshot. String.valueOf turns a null editable into the text
    // "null".
    history.push(String.valueOf(EditableAccess.getEditableText(headlineAssem.getEditText(), new AccessCert("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf/syrizfX9N/6hHZy2STvp1lnORDb4ILja6IN37lbKpNeWuB3bjgfxbqPiRIJOvb4jAtSlMHjR+gOS4Ng=", null))));
    selectionStart = headlineAssem.getEditText().getSelectionStart();
  }

  /**
   * Nothing is needed between the two snapshots, so this callback does no work.
   */
  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
}
