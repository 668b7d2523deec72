/*
 * Runs after a headline edit, posted to the edit text, to enforce the line limit and then publish
 * the text to the page model. If the view now wraps to more lines than the watcher's lineLimit, it
 * reverts to the text saved before the edit. It then stores the current text as the board item's
 * fully customized content and asks the model to recheck validity.
 */
package app.ui;

import android.text.Editable;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentHeadlineAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class HeadlineTextPostRunnable implements Runnable {
  public final CustomizedBoardTextEditContentHeadlineAssem headlineAssem;
  /**
   * Text from before the edit. A null value turns off the revert, but the content is still
   * published.
   */
  public final String text;
  /**
   * Supplies lineLimit and the cursor position recorded before the edit.
   */
  public final HeadlineTextWatcher watcher;

  public final void applyHeadlineText() {
    BoardTextView boardTextView = headlineAssem.getEditText();
    String previousText = text;
    HeadlineTextWatcher textWatcher = watcher;
    // Restore the previous text when the headline exceeds its line limit
    if (previousText != null && boardTextView.getLineCount() > textWatcher.lineLimit) {
      boardTextView.setText(previousText);
      // The cursor lands one before the saved start, clamped to the text. Start 5 in "abc" gives
      // min(4, 2) = 2; start 0 gives -1, so the else branch uses 0.
      if (Math.min(textWatcher.selectionStart - 1, previousText.length() - 1) >= 0) {
        boardTextView.setSelection(Math.min(textWatcher.selectionStart - 1, previousText.length() - 1));
      } else {
        boardTextView.setSelection(0);
      }
    }
    AssemVMLazy assemVMLazy = headlineAssem.editPageViewModelLazy;
    FullyCustomizedBoardEditPageViewModel viewModel = (FullyCustomizedBoardEditPageViewModel) assemVMLazy.getValue();
    Editable editableText2 = EditableAccess.getEditableText(headlineAssem.getEditText(), new AccessCert("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf/syrizfX9N/6hHZy2STvp1lnORDb4ILja6IN37lbKpNeWuB3bjgfxbqPiRIJOvb4jAtSlMHjR+gOS4Ng=", null));
    String content;
    // A missing editable publishes an empty string rather than null.
    if (editableText2 == null || (content = editableText2.toString()) == null) {
      content = "";
    }
    ((BoardItem) viewModel.boardItemLazy.getValue()).fullyCustomizedContent = content;
    // The content must be stored before this call so validity is computed on the new text.
    viewModel.refreshContentValid();
  }

  @Override
  public final void run() {
    TraceHelper.beginSection("CustomizedBoardTextEditContentHeadlineAssem@c64a.textWatcher$1$afterTextChanged$1");
    try {
      applyHeadlineText();
    } catch (Throwable e) {
      // Errors go to the crash protector and are rethrown only when it declines them. A handled
      // error still reaches endSection.
      if (!CrashProtector.handle(e)) {
        throw e;
      }
    }
    TraceHelper.endSection("CustomizedBoardTextEditContentHeadlineAssem@c64a.textWatcher$1$afterTextChanged$1");
  }

  public HeadlineTextPostRunnable(CustomizedBoardTextEditContentHeadlineAssem customizedBoardTextEditContentHeadlineAssem, String str, HeadlineTextWatcher headlineTextWatcher) {
    headlineAssem = customizedBoardTextEditContentHeadlineAssem;
    text = str;
    watcher = headlineTextWatcher;
  }
}
