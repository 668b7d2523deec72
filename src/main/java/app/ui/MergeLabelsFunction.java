/*
 * Two-argument function that merges two LabelEntry values field by field, preferring the first
 * entry's name and billboard and falling back to the second's.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class MergeLabelsFunction extends LambdaBase implements Function2 {
    public MergeLabelsFunction() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        String str;
        LabelEntry labelEntry = (LabelEntry) obj;
        LabelEntry labelEntry2 = (LabelEntry) obj2;
        // Falls back to the second entry's name when the first is null or has no name; the second
        // must then be non-null or this throws NullPointerException.
        if (labelEntry == null || (str = labelEntry.name) == null) {
            str = labelEntry2.name;
        }
        String str2 = str;
        // Same rule for the billboard: first ("a", null) and second ("b", B) merge to ("a", B).
        BillboardResult billboardResult = labelEntry == null ? labelEntry2.billboard : labelEntry.billboard;
        if (billboardResult == null) {
            billboardResult = labelEntry2.billboard;
        }
        return new LabelEntry(str2, billboardResult);
    }
}
