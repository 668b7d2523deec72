/*
 * BiConsumer that copies String-keyed entries into a HashMap. It adds the prefix "minis_" to each
 * key unless the key already contains "minis" anywhere.
 */
package app.ui;

import java.util.HashMap;
import java.util.function.BiConsumer;

import kotlin.text.StringsKt;

public final class MinisPrefixedMapPutter<T, U> implements BiConsumer {
    public final HashMap<String, Object> map;

    public MinisPrefixedMapPutter(HashMap<String, Object> map) {
        this.map = map;
    }

    @Override
    public final void accept(Object key, Object value) {
        String text = (String) key;

        // The match is case-sensitive. Example: "id" becomes "minis_id", while "minis_id" stays as
        // it is; if both keys arrive, the later value overwrites the earlier one.
        if (!StringsKt.contains(text, "minis", false)) {
            text = app.ui.StringBuilderUtils.buildString(app.ui.StringBuilderUtils.newStringBuilder().append("minis_").append(text));
        }

        map.put(text, value);
    }
}
