/*
 * Three-argument callback bound to a TextMotionPresenter that forwards to onTextMotionShow; invoke
 * unboxes the first two arguments through Number as page index and position, casts the third to
 * ResourceItemData, and returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class MotionShowFunction extends FunctionReferenceBase implements ThreeArgCallback {
  public MotionShowFunction(TextMotionPresenter receiver) {
    super(3, receiver, TextMotionPresenter.class, "onTextMotionShow", "onTextMotionShow(IILcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemData;)V", 0);
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    int pageIndex = ((Number)p1).intValue();
    int position = ((Number)p2).intValue();
    ResourceItemData item = (ResourceItemData)p3;
    ((TextMotionPresenter) this.receiver).onTextMotionShow(pageIndex, position, item);
    return Unit.INSTANCE;
  }
}
