/*
 * Adapts a fragment's input view to AnchorInputHost. The given layout serves as the view; item
 * reselection, item selection and result requests go to the input view, while selection changes
 * are ignored.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.tools.entry.anchor.AiChatSheetFragment;

public final class InputViewAdapter implements AnchorInputHost {
  public final LinearLayout layout;
  public final TextLimitInputView inputView;

  @Override
  public void onItemReselected(int position) {
    inputView.onItemReselected(position);
  }

  @Override
  public void onSelectionChanged(int position) {
  }

  @Override
  public void onItemSelected(int position) {
    inputView.handleItemSelected();
  }

  @Override
  public View getView() {
    return layout;
  }

  @Override
  public Object getInputResult() {
    return inputView.getInputResult();
  }

  public InputViewAdapter(AiChatSheetFragment fragment, LinearLayout inputLayout) {
    this.layout = inputLayout;
    // The fragment's inputView is read once here, so a later reassignment in the fragment is not
    // seen.
    this.inputView = fragment.inputView;
  }
}
