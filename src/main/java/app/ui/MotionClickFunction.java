/*
 * Three-argument callback bound to a TextMotionPresenter that forwards to onTextMotionClickExp;
 * invoke unboxes the first two arguments through Number as page index and position, casts the
 * third to ResourceItemData, and returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class MotionClickFunction extends FunctionReferenceBase implements ThreeArgCallback {
  public MotionClickFunction(TextMotionPresenter receiver) {
    super(3, receiver, TextMotionPresenter.class, "onTextMotionClickExp", "onTextMotionClickExp(IILcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemData;)V", 0);
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    int pageIndex = ((Number)p1).intValue();
    int position = ((Number)p2).intValue();
    ResourceItemData item = (ResourceItemData)p3;
    ((TextMotionPresenter) this.receiver).onTextMotionClickExp(pageIndex, position, item);
    return Unit.INSTANCE;
  }
}
