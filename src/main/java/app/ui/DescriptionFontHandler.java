/*
 * Two-argument handler that applies a newly selected typeface to the description edit text, then
 * runs the edit restriction on that same text view.
 */
package app.ui;

import android.graphics.Typeface;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DescriptionFontHandler extends LambdaBase implements Function2 {
  public final CustomizedBoardTextEditContentDescriptionAssem assem;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Only the second argument is used. consume yields the typeface, and a null result skips all
    // work.
    Typeface typeface = (Typeface) ((OneShot) obj2).consume();
    if (typeface != null) {
      CustomizedBoardTextEditContentDescriptionAssem descriptionAssem = assem;
      descriptionAssem.getEditText().setFontType(typeface);
      descriptionAssem.showEditRestriction(descriptionAssem.getEditText());
    }
    // Returns Unit because Kotlin callers of a Function2 expect a value.
    return Unit.INSTANCE;
  }

  public DescriptionFontHandler(CustomizedBoardTextEditContentDescriptionAssem customizedBoardTextEditContentDescriptionAssem) {
    super(2);
    this.assem = customizedBoardTextEditContentDescriptionAssem;
  }
}
