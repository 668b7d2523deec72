/*
 * Handles a domain-query response: it stores the returned domain and merchant id in
 * AutofillPipoManager and calls onDomainReady. It then logs the result and calls finishDomainQuery
 * with null unless the status code is 0.
 */
package app.ui;

import android.webkit.WebView;

import com.ss.android.ugc.aweme.autofill.api.PipoDomainQueryResponse;

public final class DomainSuccessCallback<T> implements Consumer2 {
  public final WebView webView;
  public final int sceneType;
  public final AdWebModel adModel;
  public final long startTime;

  public DomainSuccessCallback(WebView webView, int sceneType, AdWebModel adModel, long startTime) {
    this.webView = webView;
    this.sceneType = sceneType;
    this.adModel = adModel;
    this.startTime = startTime;
  }

  @Override
  public final void accept(Object item) {
    Tracer.begin("AdAutofillPipoManager@24f6.fetchGetPipoDomainQuery$2");
    PipoDomainQueryResponse response = (PipoDomainQueryResponse) item;
    AutofillPipoManager.domainQueryFinished = true;
    AutofillPipoManager.domain = response.getDomain();
    AutofillPipoManager.merchantId = response.getMerchantId();
    // onDomainReady runs before the status code is checked, so it gets whatever domain and
    // merchant id came back, even when the status is non-zero.
    AutofillPipoManager.onDomainReady(webView, sceneType, adModel);
    Integer statusCode = response.getStatusCode();
    // Only status 0 is logged as success; a null status is logged as false, with the code string
    // "null" from String.valueOf.
    AutofillPipoManager.logRequestResult(AutofillPipoManager.INSTANCE, AutofillPipoEvents.domainQueryEvent, startTime, sceneType,
        statusCode != null && statusCode.intValue() == 0,
        String.valueOf(response.getStatusCode()), response.getStatusMsg());
    Integer latestStatusCode = response.getStatusCode();
    if (latestStatusCode == null || latestStatusCode.intValue() != 0) {
      AutofillPipoManager.finishDomainQuery(null);
    }
    Tracer.end("AdAutofillPipoManager@24f6.fetchGetPipoDomainQuery$2");
  }
}
