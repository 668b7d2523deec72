/*
 * Ties the soft keyboard to focus on the headline field, using the host context: gaining focus
 * shows the keyboard and losing it hides it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentHeadlineAssem;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;

public final class HeadlineFocusListener implements View.OnFocusChangeListener {
  public final CustomizedBoardTextEditContentHeadlineAssem assem;

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    // The view argument is not used. Both branches act on the assem's edit text, whichever view
    // reported the change.
    if (hasFocus) {
      KeyBoardUtil.showKeyboard(DisplayUtils3.getHostContext(), assem.getEditText());
    } else {
      KeyBoardUtil.hideKeyboard(DisplayUtils3.getHostContext(), assem.getEditText());
    }
  }

  public HeadlineFocusListener(CustomizedBoardTextEditContentHeadlineAssem customizedBoardTextEditContentHeadlineAssem) {
    this.assem = customizedBoardTextEditContentHeadlineAssem;
  }
}
