/*
 * Holds a panel callback that is always null; the constructor argument is not read.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelCallbackHolder2
{
  public final Function1<? super PanelConfig12, Unit> callback = null;
  
  public PanelCallbackHolder2(int paramInt) {}
}
