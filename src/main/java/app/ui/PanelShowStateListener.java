/*
 * Bound function reference that forwards a Boolean argument to onPanelShowStateChange on its
 * ComponentApiAa receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelShowStateListener
  extends BoundFunctionReference
  implements Function1
{
  public PanelShowStateListener(Object paramObject)
  {
    super(1, paramObject, ComponentApiAa.class, "onPanelShowStateChange", "onPanelShowStateChange(Z)V", 0);
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    // A null or non-Boolean argument throws here, before the receiver is called.
    boolean bool = ((Boolean)paramObject).booleanValue();
    ((ComponentApiAa)this.receiver).onPanelShowStateChange(bool);
    return Unit.INSTANCE;
  }
}
