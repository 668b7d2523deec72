/*
 * Singleton property reference to the loadingState field of CaptionTemplatePanelState, whose
 * getter signature names a ListLoadingState type; get reads the field from the cast receiver.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadingStateProperty2 extends PropertyReference3
{
  public static final LoadingStateProperty2 INSTANCE = new LoadingStateProperty2();

  public LoadingStateProperty2()
  {
    super(CaptionTemplatePanelState.class,
            "loadingState",
            "getLoadingState()Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/text/caption/resourcelist/ListLoadingState;",
            0);
  }

  @Nullable
  @Override
  public Object get(@NotNull Object $this)
  {
    // Any other receiver type throws ClassCastException.
    return ((CaptionTemplatePanelState)$this).loadingState;
  }
}
