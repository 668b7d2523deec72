/*
 * Turns one message's JSON object, which maps field names to field descriptor objects, into a
 * ParsedMessage indexed by tag number. Each descriptor goes through
 * FieldDescriptorParser.parseField. A failed parse, a null entry or a repeated tag aborts the
 * whole message. Every exception is caught and returned as a Result.Failure instead of thrown.
 * MessageRegistry calls this once per top-level message.
 */
package app.ui;

import kotlin.Result;
import android.util.SparseArray;

import com.google.gson.JsonObject;
import kotlin.ResultKt;

public final class MessageFieldParser {
    /**
     * Never throws. It returns either a ParsedMessage or a Result.Failure wrapping whatever was
     * thrown, and callers check it with Result2.exceptionOrNull_impl.
     */
    public static Object parseFields(JsonObject fieldsJson, String messageName, boolean ignoreUnknownFields) {
        try {
            // Sized to the field count. Keys are tag numbers, so this map detects duplicate tags
            // rather than duplicate names.
            SparseArray<FieldInfo> fieldsMap = new SparseArray<>(fieldsJson.size());
            int maxFieldTag = 0;

            // First pass: parse all fields
            for (String fieldName : fieldsJson.keySet()) {
                JsonObject fieldJson = fieldsJson.getAsJsonObject(fieldName);
                if (fieldJson == null) {
                    throw new IllegalStateException(
                            StringBuilderPool.build(StringBuilderPool.obtain()
                                    .append("Field '").append(fieldName)
                                    .append("' in message '").append(messageName)
                                    .append("' must be an object: ")
                                    .append(fieldsJson.get(fieldName))).toString()
                    );
                }

                Object fieldResult = FieldDescriptorParser.parseField(fieldJson, fieldName, ignoreUnknownFields);
                // Rethrows the failure wrapped by parseField, and the outer catch turns it into
                // this method's failure result.
                ResultKt.throwOnFailure(fieldResult);
                FieldInfo fieldInfo = (FieldInfo) fieldResult;

                // SparseArray.get yields null for an absent tag. When two fields share a tag, the
                // one named in the error is the later one in key order.
                if (fieldsMap.get(fieldInfo.number) != null) {
                    throw new IllegalStateException(
                            StringBuilderPool.build(StringBuilderPool.obtain()
                                    .append("Duplicate tag ").append(fieldInfo.number)
                                    .append(" in message '").append(messageName)
                                    .append("' for field '").append(fieldName).append('\'')).toString()
                    );
                }

                fieldsMap.put(fieldInfo.number, fieldInfo);
                if (fieldInfo.number > maxFieldTag) {
                    maxFieldTag = fieldInfo.number;
                }
            }

            // A direct lookup array is only built when the tags are small or dense enough
            FieldInfo[] fieldArray = null;
            // Example: tags 1, 2 and 1000 give a max of 1000 with 3 fields; since 1000 > 256 and
            // 1000 > 6, fieldArray stays null and callers must use fieldsByTag. An empty message
            // gives a max of 0 and a one-slot array.
            if (maxFieldTag <= 256 || maxFieldTag <= fieldsMap.size() * 2) {
                fieldArray = new FieldInfo[maxFieldTag + 1];
                for (int i = 0; i <= maxFieldTag; i++) {
                    fieldArray[i] = null;
                }
                for (int i = 0, size = fieldsMap.size(); i < size; i++) {
                    FieldInfo fieldInfo = fieldsMap.valueAt(i);
                    fieldArray[fieldInfo.number] = fieldInfo;
                }
            }

            ParsedMessage parsedMessage = new ParsedMessage(fieldsMap, fieldArray);
            Result2.constructor_impl(parsedMessage);
            return parsedMessage;
        } catch (Throwable e) {
            Result.Failure failure = new Result.Failure(e);
            Result2.constructor_impl(failure);
            return failure;
        }
    }
}
