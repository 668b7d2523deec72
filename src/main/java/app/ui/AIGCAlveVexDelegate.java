/*
 * Parses an AlveVex message's UI template into a typed parameter object, caches the result per
 * message instance and builds a fresh trace id on each parse. Parameters come from the template's
 * global schema URL. The "payload" query parameter is tried first, then extra params taken from
 * the URI, then deserialization of the whole URL. A JSON payload goes through Gson and is rejected
 * if required fields are missing. Every failure path yields null instead of throwing.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate;

import java.util.List;

import kotlin.text.CharsKt__CharJVMKt;
import kotlin.text.a0;

public final class AIGCAlveVexDelegate<PARAMS> {
    /**
     * Result of the previous parse; it is reused only when it is non-null and the same message
     * instance is passed again.
     */
    public PARAMS cachedParams;
    public AlveVexMessage lastMessage;
    /**
     * Rewritten on every real parse and left unchanged on a cache hit.
     */
    public String lastTraceId;
    public final Class<PARAMS> paramsClass;
    /**
     * Indexes embedded in every trace id this delegate builds.
     */
    public final int[] paramIndexes;

    /**
     * Returns the params or null. A cache hit is decided by identity rather than equals, and a
     * cached null does not count, so a failed message is parsed again on the next call.
     */
    public final PARAMS parseParams(AlveVexMessage message) {
        if (message == lastMessage) {
            PARAMS params = cachedParams;
            if (params != null) {
                return params;
            }
        }
        Class<PARAMS> cls = paramsClass;
        AlveVexUITemplate uiTemplate = message.getUiTemplate();
        Object deserialized;
        if (uiTemplate != null) {
            String globalSchemaUrl = uiTemplate.getGlobalSchemaUrl();
            if (globalSchemaUrl != null) {
                try {
                    Uri parse = UriProtector.parse(globalSchemaUrl);
                    String payload = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "payload");
                    // With no payload parameter, extra params pulled from the parsed URI are used
                    // instead.
                    if (payload == null) {
                        payload = AIGCAlveVexUtils.extractExtraParams(parse);
                    }
                    // An absent or empty payload falls back to deserializing directly from the
                    // full URL string.
                    if (payload == null || payload.length() == 0) {
                        deserialized = AIGCAlveVexUtils.deserializeFromUrl(cls, globalSchemaUrl);
                    } else {
                        deserialized = ((Gson) AIGCAlveVexUtils.gson.getValue()).fromJson(payload, cls);
                        if (deserialized != null) {
                            // Gson can leave fields null that the class requires, so the object is
                            // checked and discarded if any required field is missing; the JSON is
                            // logged to help diagnosis.
                            List missingFields = MissingFieldsFinder.findMissing(deserialized);
                            if (!missingFields.isEmpty()) {
                                ConfigPairs.logger.error("AIGCAlveVexDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("deserializeParams failed: required fields missing: ").append(missingFields).append(", class=").append(cls.getSimpleName()).append(", json=").append(payload)), null);
                                deserialized = null;
                            }
                        } else {
                            deserialized = null;
                        }
                    }
                } catch (Exception e) {
                    ConfigPairs.logger.error("AIGCAlveVexDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("deserializeParams failed: class=").append(cls.getSimpleName()).append(", url=").append(globalSchemaUrl)), e);
                    deserialized = null;
                }
            } else {
                deserialized = null;
            }
        } else {
            deserialized = null;
        }
        // The cache is written even when the result is null, but the null check on entry still
        // forces a re-parse for the same message.
        this.lastMessage = message;
        this.cachedParams = (PARAMS) deserialized;
        // Trace id: "aiNotify#push#<indexes>#<hex of the low 16 clock bits>"
        long clockBits = System.nanoTime() & 0xffffL;
        CharsKt__CharJVMKt.checkRadix(16);
        String s = a0.LJJJJI(4, Long.toString(clockBits, 16));
        // Indexes are joined with commas; for example {3, 5} gives "3,5" inside the trace id.
        String str = ArrayUtils.joinToString(this.paramIndexes, ",", null, 62);
        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        newBuilder2.append("aiNotify#push#");
        newBuilder2.append(str);
        newBuilder2.append('#');
        newBuilder2.append(s);
        this.lastTraceId = StringBuilderUtils.build(newBuilder2);
        return (PARAMS) deserialized;
    }

    /**
     * lastTraceId starts as an empty string, so it is non-null before the first parse.
     */
    public AIGCAlveVexDelegate(Class<PARAMS> paramsClass, int[] paramIndexes) {
        this.paramsClass = paramsClass;
        this.paramIndexes = paramIndexes;
        this.lastTraceId = "";
    }
}
