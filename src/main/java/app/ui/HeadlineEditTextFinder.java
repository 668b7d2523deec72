/*
 * Zero-argument supplier that looks up the headline text view by id inside the assem's content
 * view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.content.CustomizedBoardTextEditContentHeadlineAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class HeadlineEditTextFinder extends LambdaBase implements Function0 {
  public final CustomizedBoardTextEditContentHeadlineAssem assem;

  @Override
  public final Object invoke() {
    // Repeats the lookup on every call and yields null when no view has that id, as findViewById
    // does.
    return assem.getContentView().findViewById(R.id.j6_);
  }
  public HeadlineEditTextFinder(CustomizedBoardTextEditContentHeadlineAssem customizedBoardTextEditContentHeadlineAssem) {
    super(0);
    this.assem = customizedBoardTextEditContentHeadlineAssem;
  }
}
