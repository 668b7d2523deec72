/*
 * Mutable configuration for a beauty panel: icons, renderer, state, visibility, height limits,
 * dismiss and event callbacks, and an optional transform of the panel listener. Every reference
 * field starts null except state, which gets a fresh PanelState25; visible starts true, and both
 * heights and the flags start at zero or false.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PanelConfig12
{
  public Function1<? super BeautyPanelListener, ? extends BeautyPanelListener> bridgeTransform = null;
  public boolean expanded = false;
  public PanelRenderer renderer = null;
  public Pair<Integer, ? extends Drawable> startIcon = null;
  public final ThreeArgCallback<? super BeautyComposerApi, ? super PanelState25, ? super Function1<? super BeautyPanelConfig, Unit>, ? extends PanelView5> factory = null;
  public PanelState25 state = new PanelState25();
  public final boolean visible;
  public final int minHeight;
  public final int maxHeight;
  public Function0<Unit> onDismiss;
  public boolean animated;
  public final Function1<? super BeautyPanelConfig, Unit> onEvent;
  public Pair<Integer, ? extends Drawable> endIcon;
  
  public PanelConfig12()
  {
    this(null);
  }
  
  /**
   * The argument is not read, so both constructors produce the same defaults.
   */
  public PanelConfig12(Object paramObject)
  {
    Object localObject = null;
    this.visible = true;
    this.minHeight = 0;
    this.maxHeight = 0;
    this.onDismiss = ((Function0)localObject);
    this.animated = false;
    this.onEvent = ((Function1)localObject);
    this.endIcon = ((Pair)localObject);
  }
}
