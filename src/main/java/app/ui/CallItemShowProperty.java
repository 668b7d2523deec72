/*
 * Singleton property reference to the callItemShow field of CaptionTemplatePanelState, described
 * by its getter's JVM signature; get casts the receiver and reads the field directly.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallItemShowProperty extends PropertyReference3
{
  public static final CallItemShowProperty INSTANCE = new CallItemShowProperty();

  public CallItemShowProperty()
  {
    super(CaptionTemplatePanelState.class,
            "callItemShow",
            "getCallItemShow()Lcom/bytedance/als/ui/state/UIEvent;",
            0);
  }

  @Nullable
  @Override
  public Object get(@NotNull Object $this)
  {
    // A receiver of any other type throws ClassCastException.
    return ((CaptionTemplatePanelState)$this).callItemShow;
  }
}
