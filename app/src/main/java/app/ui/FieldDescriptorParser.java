/*
 * Turns one JSON field descriptor into a FieldInfo: the field number comes from "i", the type code
 * from "t", and an optional repeated flag from "r". Type code 20 also needs a string "fq". Type
 * code 21 needs nested "k" and "v" objects, each with its own "t" and an optional "fq", and these
 * become a MapKeyField and MapValueField pair. GsonFieldReader does the required reads and builds
 * its error text with StringBuilderPool. Every failure comes back as a returned value rather than
 * a thrown exception.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import kotlin.Pair;
import kotlin.Result;

public final class FieldDescriptorParser {
    // Returns a FieldInfo, or a Result.Failure when the descriptor is malformed
    public static Object parseField(JsonObject json, String context, final boolean isOneof) {
        // Callers must check for Result.Failure. Every exception below, including a missing member
        // or a member of the wrong JSON kind, ends up there.
        try {
            // The context names the field in error text, so a descriptor with context "id" and no
            // "i" fails with "Missing required int 'i' in field 'id'".
            int num = GsonFieldReader.requireInt(json, "i", StringBuilderPool.releaseToString(
                    StringBuilderPool.acquire().append("field '").append(context).append('\'')));
            int type = GsonFieldReader.requireInt(json, "t", StringBuilderPool.releaseToString(
                    StringBuilderPool.acquire().append("field '").append(context).append('\'')));
            JsonElement repeatedKey = json.get("r");
            boolean repeated = false;
            // Only a JSON true sets the flag. A missing "r", a false, or a non-boolean such as 1
            // or "true" leaves the field non-repeated and raises no error.
            if (repeatedKey != null && repeatedKey instanceof JsonPrimitive
                    && repeatedKey.getAsJsonPrimitive().isBoolean() && repeatedKey.getAsBoolean()) {
                repeated = true;
            }
            String fq = null;
            Pair pair;
            // Type codes other than 20 and 21 leave fq and the pair null, even when the descriptor
            // also carries "fq", "k" or "v".
            if (type != 20) {
                if (type != 21) {
                    pair = null;
                } else {
                    JsonObject k = json.getAsJsonObject("k");
                    if (k == null) {
                        throw new JsonParseException(StringBuilderPool.releaseToString(StringBuilderPool.acquire()
                                .append("Missing 'k' for map field '").append(context).append('\'')));
                    }
                    JsonObject v = json.getAsJsonObject("v");
                    if (v == null) {
                        throw new JsonParseException(StringBuilderPool.releaseToString(StringBuilderPool.acquire()
                                .append("Missing 'v' for map field '").append(context).append('\'')));
                    }
                    int keyType = GsonFieldReader.requireInt(k, "t", StringBuilderPool.releaseToString(
                            StringBuilderPool.acquire().append("map key of '").append(context).append('\'')));
                    JsonElement keyFq = k.get("fq");
                    // A key or value "fq" is optional. When it is absent or not a JSON string it
                    // becomes null without an error, unlike the top-level "fq" that type 20
                    // requires.
                    String keyTypeName = keyFq != null && keyFq instanceof JsonPrimitive
                            && keyFq.getAsJsonPrimitive().isString() ? keyFq.getAsString() : null;
                    int valueType = GsonFieldReader.requireInt(v, "t", StringBuilderPool.releaseToString(
                            StringBuilderPool.acquire().append("map value of '").append(context).append('\'')));
                    JsonElement valueFq = v.get("fq");
                    String valueTypeName = valueFq != null && valueFq instanceof JsonPrimitive
                            && valueFq.getAsJsonPrimitive().isString() ? valueFq.getAsString() : null;
                    // The pair always holds the key description first and the value description
                    // second.
                    pair = new Pair<>(new MapKeyField(keyType, keyTypeName), new MapValueField(valueType, valueTypeName));
                }
            } else {
                fq = GsonFieldReader.requireString(json, StringBuilderPool.releaseToString(
                        StringBuilderPool.acquire().append("field '").append(context).append("' (T_FQ_NAME)")));
                pair = null;
            }
            FieldInfo fieldInfo = new FieldInfo(context, num, type, repeated, fq, pair, isOneof, 64);
            Result2.constructor_impl(fieldInfo);
            return fieldInfo;
        } catch (Throwable throwable) {
            Result.Failure failure = new Result.Failure(throwable);
            Result2.constructor_impl(failure);
            return failure;
        }
    }
}
