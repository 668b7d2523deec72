/*
 * Listener for enigma scans, with one callback for an integer failure code and one for an
 * AVEnigmaResult.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IQRCodeScanner;
import com.ss.android.ugc.aweme.services.external.ability.qr.AVEnigmaResult;

/**
 * EnigmaScanListener - Listener for Enigma algorithm scanning results
 */
public final class EnigmaScanListener implements IQRCodeScanner.OnEnigmaScanListener {

  @Override
  public void onFail(int internalCode) {
    throw null;
  }

  @Override
  public void onSuccess(AVEnigmaResult nativeCode) {
    throw null;
  }
}
