/*
 * Handles a successful card-number request: it parses the raw response, decrypts the fill info
 * when the result code is success, caches the decoded info and hands it to the caller, and then
 * logs one request result. Entries go into AutofillPipoManager.fillInfoCache under cacheKey and
 * then innerKey, and the callback receives the info with 1 before the shared autofill dialog is
 * dismissed. A response that yields no info falls back to onCardNumberFailed.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoCardNameResponse;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoFillInfo;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoResponse;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardNumberCallback<T> implements Consumer2 {
  public final String cacheKey;
  public final String innerKey;
  public final Function2<AdAutofillPipoFillInfo, Integer, Unit> callback;
  public final WebView webView;
  public final long startTime;
  public final int sceneType;

  public CardNumberCallback(String cacheKey, String innerKey, Function2<? super AdAutofillPipoFillInfo, ? super Integer, Unit> callback, WebView webView, long startTime, int sceneType) {
    this.cacheKey = cacheKey;
    this.innerKey = innerKey;
    this.callback = (Function2<AdAutofillPipoFillInfo, Integer, Unit>) callback;
    this.webView = webView;
    this.startTime = startTime;
    this.sceneType = sceneType;
  }

  @Override
  public final void accept(Object item) {
    Tracer.begin("AdAutofillPipoManager@24f6.getCardNumber$4$1");
    AdAutofillPipoCardNameResponse response = (AdAutofillPipoCardNameResponse) JsonUtils.fromJson(((AdAutofillPipoResponse) item)
        .getResponse(), AdAutofillPipoCardNameResponse.class);
    // TextUtils.equals is null-safe, so a missing result code counts as failure.
    boolean success = TextUtils.equals(response.getResultCode(), "success");
    // 0 when the fill info could not be decrypted
    int decryptState = 1;
    AdAutofillPipoFillInfo info = null;
    if (success) {
      long decryptStart = SystemClock.elapsedRealtimeNanos();
      String decrypted = AutofillPipoManager.decryptor.decrypt(response.getFillInfo());
      // Only a null decrypt result counts as failure. The state stays 1 for non-success responses,
      // so those are never logged as decrypt errors.
      decryptState = decrypted == null ? 0 : 1;
      String fillInfo = response.getFillInfo();
      // The last argument is the length of the encrypted fill info, or 0 when it is null.
      AutofillPipoManager.reportDecryptResult(1, decryptState, decryptStart, fillInfo != null ? fillInfo.length() : 0L);
      if (decryptState == 1) {
        info = (AdAutofillPipoFillInfo) JsonUtils.fromJson(decrypted, AdAutofillPipoFillInfo.class);
        if (!StringChecks.isNotEmpty(info.getHolderName())) {
          AutofillInfoStore.completeHolderName(info);
        }
        // Info without a card number is neither cached nor passed to the callback, yet info stays
        // non-null, so onCardNumberFailed is not called either.
        if (StringChecks.isNotEmpty(info.getCardNumber())) {
          HashMap<String, HashMap<String, AdAutofillPipoFillInfo>> cache = AutofillPipoManager.fillInfoCache;
          HashMap<String, AdAutofillPipoFillInfo> entries = cache.get(cacheKey);
          if (entries == null) {
            entries = new HashMap<>();
          }
          entries.put(innerKey, info);
          if (callback != null) {
            callback.invoke(info, 1);
            AutofillDialog dialog = AutofillPipoManager.autofillDialog;
            if (dialog != null) {
              dialog.dismiss();
              DialogTracker.onDismiss(dialog);
            }
          }
          // Putting the map back after the callback is what adds a newly created map to the cache;
          // an existing map was already changed in place.
          cache.put(cacheKey, entries);
          response.getFillInfo();
        }
      }
    }
    if (info == null) {
      AutofillPipoManager.onCardNumberFailed(webView, callback);
    }
    String errorCode = response.getErrorCode();
    String errorMessage = response.getErrorMessage();
    // A decrypt failure overrides whatever the server sent, so the result is logged with code -1
    // and success false even though resultCode was success.
    if (decryptState == 0) {
      errorCode = "-1";
      errorMessage = "decrpto error";
      success = false;
    }
    ReportEvent event = AutofillPipoEvents.getCardNumberEvent;
    boolean hasHolderName = StringChecks.isNotEmpty(info != null ? info.getHolderName() : null);
    new AutofillEventLogger().log(event, new PipoRequestResult(errorMessage, startTime, success, errorCode, sceneType, hasHolderName));
    Tracer.end("AdAutofillPipoManager@24f6.getCardNumber$4$1");
  }
}
