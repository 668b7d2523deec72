/*
 * Singleton property reference that reads the integer fontSizeUnit from a TextFontModel,
 * registered with its owning class, name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;

public final class FontSizeUnitProperty extends ModelPropertyReference {
  public static final FontSizeUnitProperty INSTANCE = new FontSizeUnitProperty();

  @Override
  public Object get(Object receiver) {
    return ((TextFontModel) receiver).fontSizeUnit;
  }

  public FontSizeUnitProperty() {
    super(TextFontModel.class, "fontSizeUnit", "getFontSizeUnit()I", 0);
  }
}
