/*
 * Handles the outcome of a request for the valid payment instrument list used by autofill, with $t
 * 0 for a response and 1 for an error. When the result code is "success", it decrypts the masked
 * instrument info and caches the parsed entries under the level3 key. It then sends the entry
 * count to the level2 WebView, loads the first entry's detail and updates payment info from the
 * decrypted JSON. If the result code is not "success", decryption fails or the request errors, it
 * sends the stored certStatus with 0 instead. The exception is a 400 error seen while enabled is
 * false, which resets the certificate and retries.
 */
package Y;

import X.AdWebModel;
import X.ApiResponse;
import X.ArrayUtils;
import X.AutofillPipoManager;
import X.Consumer2;
import X.CountSuccessProvider;
import X.CronetException;
import X.GsonUtils;
import X.JsInjectRegistry;
import X.ListUtils17;
import X.NetworkUnavailableException;
import X.TraceLogger;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillGetValidPiListResponse;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoResponse;
import com.ss.android.ugc.aweme.autofill.api.MaskInstrumentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ValidPiListCallback implements Consumer2 {
    // Selects which callback body accept() runs
    public final int $t;
    public int level1;
    public Object level2;
    public String level3;
    public Object level4;
    public long token;

    /**
     * Both branches put the same arguments in the same fields, so i2 only picks the handler: i
     * goes to level1, j to token, webView to level2, adWebModel to level4 and str to the cache key
     * in level3.
     */
    public ValidPiListCallback(int i, long j, WebView webView, AdWebModel adWebModel, String str, int i2) {
        this.$t = i2;
        if (i2 != 0) {
            this.level3 = str;
            this.level2 = webView;
            this.level4 = adWebModel;
            this.level1 = i;
            this.token = j;
            return;
        }
        this.level3 = str;
        this.level2 = webView;
        this.level1 = i;
        this.token = j;
        this.level4 = adWebModel;
    }

    @Override // X.Consumer2
    public final void accept(Object obj) {
        switch (this.$t) {
            case 0:
                onSuccess(this, obj);
                break;
            case 1:
                onError(this, obj);
                break;
        }
    }

    public static final void onSuccess(ValidPiListCallback validPiListCallback, Object obj) {
        TraceLogger.begin("AdAutofillPipoManager@24f6.getValidPiList$2$1");
        ApiResponse apiResponse = (ApiResponse) obj;
        AutofillPipoManager.instance.getClass();
        AutofillPipoManager.isLoading = true;
        // The response field of data is itself a JSON string, which is parsed again into the list
        // response type.
        AdAutofillGetValidPiListResponse adAutofillGetValidPiListResponse = (AdAutofillGetValidPiListResponse) GsonUtils.fromJson(((AdAutofillPipoResponse) apiResponse.data).getResponse(), AdAutofillGetValidPiListResponse.class);
        boolean zEquals = TextUtils.equals(adAutofillGetValidPiListResponse.getResultCode(), "success");
        boolean z = true;
        JSONArray instrumentArray = null;
        if (zEquals) {
            // This timestamp starts the decryption timing. logDuration also receives 1 or 0 for
            // whether decrypt returned non-null, and the encrypted text's length, or 0 when that
            // text is null.
            long jElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            String responseInternal = AutofillPipoManager.instrumentCrypto.decrypt(adAutofillGetValidPiListResponse.getMaskInstrumentInfo());
            int decrypted = responseInternal != null ? 1 : 0;
            String maskInstrumentInfo = adAutofillGetValidPiListResponse.getMaskInstrumentInfo();
            AutofillPipoManager.logDuration(0, decrypted, jElapsedRealtimeNanos, maskInstrumentInfo != null ? maskInstrumentInfo.length() : 0L);
            if (decrypted == 1) {
                List<MaskInstrumentInfo> arrayList62 = new ArrayList<>();
                // An empty decrypted string gives an empty list, so the cache still gets an entry
                // and the count sent is 0.
                if (responseInternal != null && responseInternal.length() != 0) {
                    arrayList62 = ArrayUtils.toList((Object[]) GsonUtils.fromJson(responseInternal, MaskInstrumentInfo[].class));
                }
                // The count read back from the cache is stored in certStatus and sent with 1 as
                // the second argument; three decoded entries, for example, send 3 and 1, while the
                // failure paths send 0.
                AutofillPipoManager.piListCache.put(validPiListCallback.level3, arrayList62);
                List<MaskInstrumentInfo> list = AutofillPipoManager.piListCache.get(validPiListCallback.level3);
                int size = list != null ? list.size() : 0;
                AutofillPipoManager.certStatus = size;
                WebView webView = (WebView) validPiListCallback.level2;
                if (webView != null) {
                    JsInjectRegistry.evaluateOrQueue(webView, new CountSuccessProvider(size, 1));
                }
                List<MaskInstrumentInfo> list2 = AutofillPipoManager.piListCache.get(validPiListCallback.level3);
                if (list2 != null) {
                    // Only the first cached entry's instrument id is used; an empty list or a null
                    // id skips the detail load.
                    MaskInstrumentInfo maskInstrumentInfo2 = (MaskInstrumentInfo) ListUtils17.getItem(0, list2);
                    String instrumentId = maskInstrumentInfo2 != null ? maskInstrumentInfo2.getInstrumentId() : null;
                    if (instrumentId != null) {
                        AutofillPipoManager.loadInstrumentDetail((WebView) validPiListCallback.level2, instrumentId, validPiListCallback.level1, (AdWebModel) validPiListCallback.level4, null);
                    }
                }
                // The same decrypted string is parsed again as a raw JSONArray; a parse failure is
                // swallowed and null is passed on, as on the failure paths.
                if (responseInternal != null && responseInternal.length() > 0) {
                    try {
                        instrumentArray = new JSONArray(responseInternal);
                    } catch (JSONException unused) {
                    }
                }
                AutofillPipoManager.updatePipoPaymentInfo(instrumentArray);
            } else {
                z = false;
            }
        }
        // Failed result or undecryptable list: report the cached count instead
        if (!zEquals || !z) {
            int i = AutofillPipoManager.certStatus;
            WebView webView2 = (WebView) validPiListCallback.level2;
            if (webView2 != null) {
                JsInjectRegistry.evaluateOrQueue(webView2, new CountSuccessProvider(i, 0));
            }
            AutofillPipoManager.updatePipoPaymentInfo(null);
        }
        String errorCode = adAutofillGetValidPiListResponse.getErrorCode();
        String errorMessageResponse = adAutofillGetValidPiListResponse.getErrorMessage();
        // A decryption failure replaces the server's error code and message and forces the logged
        // outcome to false, even though the result code was "success".
        if (!z) {
            errorCode = "-1";
            errorMessageResponse = "decrpto error";
            zEquals = false;
        }
        AutofillPipoManager.instance.getClass();
        AutofillPipoManager.logEvent(validPiListCallback.token, validPiListCallback.level1, errorCode, errorMessageResponse, zEquals);
        TraceLogger.end("AdAutofillPipoManager@24f6.getValidPiList$2$1");
    }

    public static final void onError(ValidPiListCallback validPiListCallback, Object obj) {
        int i;
        TraceLogger.begin("AdAutofillPipoManager@24f6.getValidPiList$2$2");
        Throwable th = (Throwable) obj;
        AutofillPipoManager.instance.getClass();
        AutofillPipoManager.isLoading = true;
        String message = null;
        // The retry branch runs only for a CronetException with status 400 while enabled is false.
        // Because that branch sets enabled to true, a later 400 takes the normal error branch
        // while the flag stays set.
        if (!(th instanceof CronetException) || ((CronetException) th).getStatusCode() != 400 || AutofillPipoManager.enabled) {
            int i2 = AutofillPipoManager.certStatus;
            WebView webView = (WebView) validPiListCallback.level2;
            if (webView != null) {
                JsInjectRegistry.evaluateOrQueue(webView, new CountSuccessProvider(i2, 0));
            }
            AutofillPipoManager.updatePipoPaymentInfo(null);
            // The logged code is the HTTP status for Cronet errors, the internal Cronet error code
            // for network-unavailable errors, and -1 otherwise; the message comes from the cause
            // when there is one and stays null if not.
            if (th instanceof CronetException) {
                i = ((CronetException) th).getStatusCode();
                Throwable cause = th.getCause();
                if (cause != null) {
                    message = cause.getMessage();
                }
            } else if (th instanceof NetworkUnavailableException) {
                NetworkUnavailableException networkUnavailableException = (NetworkUnavailableException) th;
                int cronetInternalErrorCode = networkUnavailableException.getCronetInternalErrorCode();
                Throwable cause2 = networkUnavailableException.getCause();
                if (cause2 != null) {
                    message = cause2.getMessage();
                }
                i = cronetInternalErrorCode;
            } else {
                i = -1;
            }
        } else {
            // First HTTP 400: clear the stored certificate and request the list again
            AutofillPipoManager.enabled = true;
            AutofillPipoManager.certificate = "";
            // The certificate is reset both in memory and in the persisted repo under the level3
            // key before the retry starts.
            Keva.getRepo("autofill_pipo_cert").storeString(validPiListCallback.level3, "");
            AutofillPipoManager.retryValidPiList(true, (WebView) validPiListCallback.level2, 2, (AdWebModel) validPiListCallback.level4);
            i = ((CronetException) th).getStatusCode();
            Throwable cause3 = th.getCause();
            if (cause3 != null) {
                message = cause3.getMessage();
            }
        }
        // Every error path logs the outcome as false, with the cause message and the status code
        // as text in the third and fourth positions.
        AutofillPipoManager.logEvent(validPiListCallback.token, validPiListCallback.level1, message, String.valueOf(i), false);
        TraceLogger.end("AdAutofillPipoManager@24f6.getValidPiList$2$2");
    }
}
