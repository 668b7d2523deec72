/*
 * Lazily builds a label from a key and an index, joined by an underscore.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeyIndexLog extends Lambda implements Function0 {
    public final String key;
    public final int index;

    public KeyIndexLog(String key, int index) {
        super(0);
        this.key = key;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Key "item" and index 3 give "item_3"; a null key is appended as the text "null".
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append(this.key);
        sb.append('_');
        sb.append(this.index);
        return StringBuilderUtils.build(sb);
    }
}
