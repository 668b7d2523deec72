/*
 * One-argument function that passes its argument on to helper.layoutBoundsListener, read at each
 * call, and returns Unit; if no listener is set, the call has no effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingCallback extends _0mlQ implements Function1 {
  public final LivePlayHelper helper;

  @Override
  public Object invoke(final Object layoutState) {
    Function1 function1 = this.helper.layoutBoundsListener;
    if (function1 != null) {
      function1.invoke(layoutState);
    }
    return Unit.INSTANCE;
  }

    public ForwardingCallback(final LivePlayHelper liveCardController) {
        super(1);
        this.helper = liveCardController;
    }
}
