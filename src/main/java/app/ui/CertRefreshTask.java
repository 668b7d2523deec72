/*
 * Downloads the remote signing certificate, checks the JSON reply step by step, and publishes the
 * outcome as the shared SignCertManager.certState, which ManifestWriteTask reads before signing.
 * Each failure stage has its own error code: -6 for a non-200 HTTP status, -7 for an empty,
 * malformed or incomplete body, -14 when chain verification fails, and 0 with a CertInfo on
 * success. A verified chain is also saved to shared preferences. After that, a failed state is
 * reported and another refresh is requested, while success cancels any pending scheduled refresh.
 * The refreshing flag is cleared last.
 */
package app.ui;

import android.content.Context;
import android.util.Base64;

import com.bytedance.ttc2pa.TTC2PA;
import com.bytedance.ttc2pa.TtC2paNetworkResponse;
import com.bytedance.ttc2pa.localfiles.SharedPreferencesUtils;
import com.bytedance.ttc2pa.localfiles.SignCertManager;
import com.bytedance.ttc2pa.localfiles.SignCertManager.CertInfo;
import com.bytedance.ttc2pa.localfiles.SignCertManager.CertState;
import com.bytedance.ttc2pa.utils.Logger;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import kotlin.Pair;
import kotlin.text.Charsets;

import org.json.JSONObject;

/**
 * Task that refreshes C2PA signing certificates from the remote endpoint.
 */
public final class CertRefreshTask implements Runnable {

    @Override
    public void run() {
        TraceLogger.begin("SignCertManager@eac0.tryRefreshCertInfo$1L");

        SharedPreferencesUtils prefs = SharedPreferencesUtils.instance;
        TTC2PA.INSTANCE.getClass();
        Context context = TTC2PA.getConfig().getContext();
        prefs.getClass();
        // Clears the saved cert config before fetching, so a failed refresh leaves nothing stored;
        // only the success path below writes a new value.
        SharedPreferencesUtils.saveConfig(context, "");

        String certUrl = TTC2PA.getConfig().getRemoteCertDownloadURL();
        Map<String, String> headers = MapUtilsKt.emptyMap();
        TtC2paNetworkResponse response = TTC2PA.getConfig().request(certUrl, headers);
        SignCertManager.instance.getClass();

        CertState newCertState;
        // The status is compared as a long, so any value other than 200, including other 2xx
        // codes, gives error -6 with the status and message in the description.
        if (response.httpStatus != 200L) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("Status:");
            sb.append(response.httpStatus);
            sb.append(", msg:");
            sb.append(response.message);
            String msg = StringBuilderUtils.build(sb);
            newCertState = new CertState(-6L, msg, (CertInfo) null);
        } else {
            try {
                byte[] body = response.body;
                Charset utf8 = Charsets.UTF_8;
                // The body bytes are decoded as UTF-8; anything thrown from here to the end of
                // this branch, including JSON parse errors, lands in the catch below as -7.
                String bodyString = new String(body, utf8);
                boolean isEmpty = StringUtils7.isEmpty(bodyString);
                if (isEmpty) {
                    newCertState = new CertState(-7L, "Remote cert info empty", (CertInfo) null);
                } else {
                    JSONObject json = new JSONObject(bodyString);
                    // optInt and optString return 0 and an empty string for missing keys, so a
                    // body with no code field counts as success and goes on to the data check.
                    int code = json.optInt("code");
                    String message = json.optString("message");
                    String traceId = json.optString("trace_id");
                    if (code != 0) {
                        StringBuilder sb = StringBuilderUtils.newBuilder();
                        sb.append("Cert info code:");
                        sb.append(code);
                        sb.append(", message:");
                        sb.append(message);
                        sb.append(", trace_id:");
                        sb.append(traceId);
                        String msg = StringBuilderUtils.build(sb);
                        newCertState = new CertState(-7L, msg, (CertInfo) null);
                    } else {
                        JSONObject data = json.optJSONObject("data");
                        if (data == null) {
                            StringBuilder sb = StringBuilderUtils.newBuilder();
                            sb.append("Data object empty, message:");
                            sb.append(message);
                            sb.append(", trace_id:");
                            sb.append(traceId);
                            String msg = StringBuilderUtils.build(sb);
                            newCertState = new CertState(-7L, msg, (CertInfo) null);
                        } else {
                            String certChain = data.optString("cert_chain");
                            String certFingerprint = data.optString("cert_fingerprint");
                            // The chain and the fingerprint are checked separately but share code
                            // -7 and the same wording, so the description shows the fingerprint
                            // value even when only the chain is empty.
                            boolean emptyChain =
                                    StringUtils7.isEmpty(certChain);
                            if (emptyChain) {
                                StringBuilder sb = StringBuilderUtils.newBuilder();
                                sb.append("Cert_chain or cert_fingerprint:");
                                sb.append(certFingerprint);
                                sb.append(" is empty");
                                String msg = StringBuilderUtils.build(sb);
                                newCertState = new CertState(-7L, msg, (CertInfo) null);
                            } else {
                                boolean emptyFingerprint =
                                        StringUtils7.isEmpty(certFingerprint);
                                if (emptyFingerprint) {
                                    StringBuilder sb = StringBuilderUtils.newBuilder();
                                    sb.append("Cert_chain or cert_fingerprint:");
                                    sb.append(certFingerprint);
                                    sb.append(" is empty");
                                    String msg = StringBuilderUtils.build(sb);
                                    newCertState = new CertState(-7L, msg, (CertInfo) null);
                                } else {
                                    // verifyChain returns a pass flag and a reason; the reason
                                    // text is used only in the -14 description when the flag is
                                    // false.
                                    Pair<Boolean, String> verifyResult =
                                            SignCertManager.verifyChain(certChain);
                                    if (!(verifyResult.getFirst())) {
                                        StringBuilder sb = StringBuilderUtils.newBuilder();
                                        sb.append("Refresh verify error:");
                                        sb.append(verifyResult.getSecond());
                                        String msg = StringBuilderUtils.build(sb);
                                        newCertState = new CertState(-14L, msg, (CertInfo) null);
                                    } else {
                                        // persist the verified cert; failures here are ignored
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            byte[] certChainBytes = certChain.getBytes(Charsets.UTF_8);
                                            // Flag 0 is Base64.DEFAULT, so the stored chain is
                                            // Base64 of its UTF-8 bytes, while the fingerprint is
                                            // stored as plain text.
                                            String base64 = Base64.encodeToString(certChainBytes, 0);
                                            jsonObject.put("cert_chain", base64);
                                            jsonObject.put("cert_fingerprint", certFingerprint);
                                            String configString = ViewUtils5.toJson(jsonObject);
                                            Context ctx = TTC2PA.getConfig().getContext();
                                            SharedPreferencesUtils.saveConfig(ctx, configString);
                                        } catch (Throwable ignored) {
                                        }
                                        // The in-memory CertInfo keeps the raw chain rather than
                                        // the Base64 form, and it is built even if saving it above
                                        // threw.
                                        CertInfo info = new CertInfo(certFingerprint, certChain);
                                        newCertState = new CertState(0L, "", info);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                // Any throwable from decoding, parsing or verification becomes -7, with the
                // throwable's string form after "Parse error:".
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("Parse error:");
                sb.append(throwable);
                String msg = StringBuilderUtils.build(sb);
                newCertState = new CertState(-7L, msg, (CertInfo) null);
            }
        }

        // The state is published before the follow-up handling, so readers such as
        // ManifestWriteTask see the new state even if reporting or scheduling below throws.
        SignCertManager.certState = newCertState;

        try {
            // A null certInfo marks every failure branch above; the success branch is the only one
            // that sets it.
            if (SignCertManager.certState.certInfo == null) {
                Logger logger = Logger.instance;
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("refresh cert failed. code:");
                sb.append(SignCertManager.certState.errorCode);
                sb.append(", desc:");
                sb.append(SignCertManager.certState.desc);
                String msg = StringBuilderUtils.build(sb);
                logger.getClass();
                // report the failure and schedule another refresh
                SignCertManager.instance.getClass();
                // A failure is reported with the stored state, and scheduleRefresh is called for
                // another attempt.
                SignCertManager.reportCertState(SignCertManager.certState);
                SignCertManager.scheduleRefresh();
            } else {
                // On success any pending scheduled refresh is cancelled with interruption allowed.
                // The handle is then nulled, so the null check in ManifestWriteTask can schedule a
                // new one later.
                ScheduledFuture future = SignCertManager.refreshFuture;
                if (future != null) {
                    future.cancel(true);
                }
                SignCertManager.refreshFuture = null;
            }
        } catch (Throwable ignored) {
        }

        // The refreshing flag is reset after the state and follow-up are settled; errors from the
        // block above are swallowed, so this line is still reached after them.
        SignCertManager.refreshing.set(false);
        TraceLogger.end("SignCertManager@eac0.tryRefreshCertInfo$1L");
    }
}
