/*
 * Zero-argument function that looks up a view by id in the assem's content view. The lookup runs
 * again on each call, so the content view must already exist then.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.TextSelectFontStyleAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class FontAssemContentViewLookup extends LambdaBase implements Function0 {
  public final TextSelectFontStyleAssem assem;

  @Override
  public final Object invoke() {
    return assem.getContentView().findViewById(R.id.i2y);
  }

  public FontAssemContentViewLookup(TextSelectFontStyleAssem assem) {
    super(0);
    this.assem = assem;
  }
}
