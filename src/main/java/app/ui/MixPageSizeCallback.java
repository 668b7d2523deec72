/*
 * Deferred render step used by MixPageDataObserver when the root layout has no size yet. Given the
 * container's width and height, it adds the card container at index 0 with that width and
 * wrap-content height, passes the size to the page model, then runs the render action. All of this
 * is skipped if the page was destroyed before the size arrived.
 */
package app.ui;

import android.util.Size;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MixPageSizeCallback
  extends BaseLambda
  implements Function2
{
  public final MixPage page;
  public final Function0<Unit> onSized;
  
  public MixPageSizeCallback(MixPage paramMixPage, MixPageRenderAction paramRenderAction)
  {
    super(2);
    this.page = paramMixPage;
    this.onSized = paramRenderAction;
  }
  
  @Override
  public final Object invoke(Object paramWidth, Object paramHeight)
  {
    int i = ((Number) paramWidth).intValue();
    int j = ((Number) paramHeight).intValue();
    MixPage localMixPage = this.page;
    if (!localMixPage.isDestroyed)
    {
      ViewGroup localViewGroup = localMixPage.hostViewContainer;
      if (localViewGroup != null) {
        localViewGroup.addView(localMixPage.getCardContainer(), 0, new FrameLayout.LayoutParams(i, -2));
      }
      this.page.getPageModel().updateSize(new Size(i, j));
      this.onSized.invoke();
    }
    return Unit.INSTANCE;
  }
}
