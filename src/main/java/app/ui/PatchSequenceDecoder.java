/*
 * Parses the patch's encoded sequence as a JSON object and decrypts each value with RopaEncrypt.
 * The resulting JSON object is stored under "decodedSequence" in the request's sequenceParams.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ropa.encrypt.RopaEncrypt;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.effectmanager.common.utils.JsonExtKt;

import java.util.Map;

import org.json.JSONObject;

public final class PatchSequenceDecoder {
    public static void putDecodedSequence(DynamicPatch patch, SearchRequestData data) {
        JSONObject decoded = new JSONObject();
        // Every exception, such as malformed JSON or a failed decrypt, is swallowed. Because the
        // put comes after the loop, a failure leaves sequenceParams unchanged.
        try {
            String encodedSequence = patch.getEncodedSequence();
            // A null sequence writes nothing at all.
            if (encodedSequence != null) {
                for (Map.Entry entry : JsonExtKt.toMap(new JSONObject(encodedSequence)).entrySet()) {
                    // Entries with an empty key or an empty value string are skipped, not stored
                    // as blanks.
                    if (!TextUtils.isEmpty((CharSequence) entry.getKey()) && !TextUtils.isEmpty(entry.getValue().toString())) {
                        decoded.put((String) entry.getKey(), RopaEncrypt.getDecryptSeq(entry.getValue().toString()).getData());
                    }
                }
                data.sequenceParams.put("decodedSequence", decoded);
            }
        } catch (Exception ignored) {
        }
    }
}
