/*
 * Holds one message's fields keyed by tag, plus an optional array indexed by tag, which
 * MessageFieldParser leaves null when the tags are sparse.
 */
package app.ui;

import android.util.SparseArray;

public final class ParsedMessage {
    public static final MessageFieldParser fieldParser = new MessageFieldParser();
    public final SparseArray<FieldInfo> fieldsByTag;
    public final FieldInfo[] fieldArray;

    public ParsedMessage() {
        throw null;
    }

    public ParsedMessage(SparseArray fieldsMap, FieldInfo[] fieldArray) {
        this.fieldsByTag = fieldsMap;
        this.fieldArray = fieldArray;
    }
}
