/*
 * Handles a failed card-number request. The first HTTP 400 seen while
 * AutofillPipoManager.certRetried is false clears the stored certificate and repeats the request,
 * and other errors notify the caller. Every error is logged as a failed request, with a status
 * code taken from the exception.
 */
package app.ui;

import android.webkit.WebView;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoFillInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardNumberErrorCallback<T> implements Consumer2 {
  public final String cacheKey;
  public final WebView webView;
  public final Function2<AdAutofillPipoFillInfo, Integer, Unit> callback;
  public final String pageUrl;
  public final AdWebModel adModel;
  public final long startTime;
  public final int sceneType;

  public CardNumberErrorCallback(String cacheKey, WebView webView, Function2<? super AdAutofillPipoFillInfo, ? super Integer, Unit> callback, String pageUrl, AdWebModel adModel, long startTime, int sceneType) {
    this.cacheKey = cacheKey;
    this.webView = webView;
    this.callback = (Function2<AdAutofillPipoFillInfo, Integer, Unit>) callback;
    this.pageUrl = pageUrl;
    this.adModel = adModel;
    this.startTime = startTime;
    this.sceneType = sceneType;
  }

  @Override
  public final void accept(Object item) {
    Tracer.begin("AdAutofillPipoManager@24f6.getCardNumber$4$2");
    Throwable error = (Throwable) item;
    boolean isHttpError = error instanceof HttpStatusException;
    // certRetried is set before the retry, so while it stays true a further 400 takes the failure
    // branch instead of retrying again.
    if (isHttpError && ((HttpStatusException) error).getStatusCode() == 400 && !AutofillPipoManager.certRetried) {
      // drop the stored certificate and request once more
      AutofillPipoManager.certRetried = true;
      AutofillPipoManager.cachedCert = "";
      // Clearing both the in-memory cert and the autofill_pipo_cert entry under cacheKey makes the
      // retry start without the rejected certificate.
      Keva.getRepo("autofill_pipo_cert").storeString(cacheKey, "");
      // Mode is 3 when no callback was given and 4 otherwise; the callback is passed along in both
      // cases.
      int mode = callback == null ? 3 : 4;
      AutofillPipoManager.getCardNumber(webView, cacheKey, mode, pageUrl, callback, adModel);
    } else if (callback != null) {
      AutofillPipoManager.onCardNumberFailed(webView, callback);
    }
    String errorMessage = null;
    int statusCode;
    if (isHttpError) {
      HttpStatusException httpError = (HttpStatusException) error;
      statusCode = httpError.getStatusCode();
      Throwable cause = httpError.getCause();
      if (cause != null) {
        errorMessage = cause.getMessage();
      }
    } else if (error instanceof CronetRequestException) {
      CronetRequestException cronetError = (CronetRequestException) error;
      statusCode = cronetError.getCronetInternalErrorCode();
      Throwable cause = cronetError.getCause();
      if (cause != null) {
        errorMessage = cause.getMessage();
      }
    } else {
      // Any other throwable is logged with status -1 and a null message; for example, an
      // IllegalStateException is logged as -1.
      statusCode = -1;
    }
    AutofillPipoManager.logRequestResult(AutofillPipoManager.INSTANCE, AutofillPipoEvents.getCardNumberEvent, startTime, sceneType, false, String.valueOf(statusCode), errorMessage);
    Tracer.end("AdAutofillPipoManager@24f6.getCardNumber$4$2");
  }
}
