/*
 * Applies a one-shot description string to the description edit text. It shows the field, sets
 * padding, caps the length with a toast and places the cursor at the end. On the first value only,
 * it also resets and refreshes the text colour state. The first argument is ignored, and the
 * assem's descriptionInitialized flag carries the first-value check across calls.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DescriptionTextChangeHandler extends LambdaBase implements Function2 {
  public final CustomizedBoardTextEditContentDescriptionAssem assem;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    String str = (String) ((OneShot) obj2).consume();
    if (str != null) {
      CustomizedBoardTextEditContentDescriptionAssem descriptionAssem = assem;
      ViewUtils.show(descriptionAssem.getEditText());
      descriptionAssem.getEditText().setText(str);
      descriptionAssem.showEditRestriction(descriptionAssem.getEditText());
      TextView editText = descriptionAssem.getEditText();
      Integer num = 8;
      // Start, end and bottom padding each become 8 dp converted to pixels; the top keeps its
      // current value.
      editText.setPaddingRelative(SizeUtils.toPixelSize(DpUtils.dp2px(num)), descriptionAssem.getEditText().getPaddingTop(), SizeUtils.toPixelSize(DpUtils.dp2px(num)), SizeUtils.toPixelSize(DpUtils.dp2px(num)));
      // Over the limit, the toast shows the maximum and the text is cut. For example, with a
      // maximum of 50, a 60-character string keeps characters 0 to 49.
      if (str.length() > descriptionAssem.getMaxInputLength()) {
        // Lazily create the toast sink, double-checked under the assem's lock
        ToastSink itemAbility = descriptionAssem.itemAbility;
        if (itemAbility == null) {
          synchronized (descriptionAssem) {
            itemAbility = descriptionAssem.itemAbility;
            if (itemAbility == null) {
              itemAbility = descriptionAssem.createItemAbility();
              descriptionAssem.itemAbility = itemAbility;
            }
          }
        }
        itemAbility.showToast(new CustomizedBoardToastData(DisplayUtils3.getFormattedString(R.string.umh, descriptionAssem.getMaxInputLength()), "ttlive_boards_live_createBoard_characterToast"));
        str = str.substring(0, descriptionAssem.getMaxInputLength());
      }
      // Sets the text again so the view holds the capped string. Without this, an over-long value
      // set above would stay on screen, and the cursor is then placed at its end.
      descriptionAssem.getEditText().setText(str);
      descriptionAssem.getEditText().setSelection(str.length());
      // Runs once per assem: reset first, then refresh, then the flag stops later values from
      // repeating the colour setup.
      if (!descriptionAssem.descriptionInitialized) {
        descriptionAssem.getTextColorViewModel3().resetColorState();
        descriptionAssem.getTextColorViewModel3().refreshColorState();
        descriptionAssem.descriptionInitialized = true;
      }
    }
    return Unit.INSTANCE;
  }

  public DescriptionTextChangeHandler(CustomizedBoardTextEditContentDescriptionAssem customizedBoardTextEditContentDescriptionAssem) {
    super(2);
    this.assem = customizedBoardTextEditContentDescriptionAssem;
  }
}
