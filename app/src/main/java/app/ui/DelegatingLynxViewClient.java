/*
 * Forwards three LynxViewClient callbacks to a replaceable delegate, and drops each call while
 * delegate is null.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxViewClient;

public final class DelegatingLynxViewClient extends LynxViewClient {
  /**
   * Null until assigned; it can be swapped at any time, and later callbacks then go to the new
   * delegate.
   */
  public LynxViewClient delegate = null;

  @Override
  public final void LJFF(LynxError lynxError) {
    if (delegate != null) {
      delegate.LJFF(lynxError);
    }
  }

  @Override
  public final void LJIIJ() {
    if (delegate != null) {
      delegate.LJIIJ();
    }
  }

  @Override
  public final void LJIILJJIL() {
    if (delegate != null) {
      delegate.LJIILJJIL();
    }
  }
}
