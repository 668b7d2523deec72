/*
 * Applies a one-shot headline string to the headline edit text. It cuts the string to the maximum
 * input length with a toast, places the cursor at the end and, the first time only, resets the
 * text colour state. Unlike the description handler, it does not show the field or change padding,
 * and it sets the text only once, after capping.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentHeadlineAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardTextColorViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeadlineTextChangeHandler extends LambdaBase implements Function2 {
  public final CustomizedBoardTextEditContentHeadlineAssem assem;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    String str = (String) ((OneShot) obj2).consume();
    if (str != null) {
      CustomizedBoardTextEditContentHeadlineAssem headlineAssem = assem;
      // For example, with a maximum of 30, a 45-character string shows the character toast and
      // keeps its first 30 characters.
      if (str.length() > headlineAssem.getMaxInputLength()) {
        // Lazily create the toast sink, double-checked under the assem's lock
        ToastSink itemAbility = headlineAssem.itemAbility;
        if (itemAbility == null) {
          synchronized (headlineAssem) {
            itemAbility = headlineAssem.itemAbility;
            if (itemAbility == null) {
              itemAbility = headlineAssem.createItemAbility();
              headlineAssem.itemAbility = itemAbility;
            }
          }
        }
        itemAbility.showToast(new CustomizedBoardToastData(DisplayUtils3.getFormattedString(R.string.umh, headlineAssem.getMaxInputLength()), "ttlive_boards_live_createBoard_characterToast"));
        str = str.substring(0, headlineAssem.getMaxInputLength());
      }
      headlineAssem.getEditText().setText(str);
      headlineAssem.getEditText().setSelection(str.length());
      // headlineInitialized makes the colour setup run once per assem, on the first non-null text.
      if (!headlineAssem.headlineInitialized) {
        headlineAssem.getTextColorViewModel3().resetColorState();
        FullyCustomizedBoardTextColorViewModel colorViewModel = headlineAssem.getTextColorViewModel3();
        // The reset always runs, but the follow-up state update only runs when the colour config
        // is enabled.
        if (colorViewModel.getColorConfig().isEnabled()) {
          colorViewModel.withState(new TextColorStateUpdater(colorViewModel));
        }
        headlineAssem.headlineInitialized = true;
      }
    }
    return Unit.INSTANCE;
  }

  public HeadlineTextChangeHandler(CustomizedBoardTextEditContentHeadlineAssem customizedBoardTextEditContentHeadlineAssem) {
    super(2);
    this.assem = customizedBoardTextEditContentHeadlineAssem;
  }
}
