/*
 * Single parameter provider registered under "feed"; getAll yields a sequence that holds only the
 * shared instance.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.sequences.Sequence;

public final class FeedPlacement extends BaseParamProvider {
    public static final FeedPlacement INSTANCE = new FeedPlacement();
    public static final Sequence<FeedPlacement> all = ArrayUtils.asSequence(new FeedPlacement[]{INSTANCE});

    public FeedPlacement() {
        super("feed");
    }

    @Override
    public String getValue(Map<String, Object> map) {
        // The map is read as a LinkedHashMap; a missing or null value yields null and any other
        // value its toString, so 7 becomes "7".
        Object obj = ((LinkedHashMap) map).get("value");
        if (obj != null) {
            return obj.toString();
        }
        return null;
    }

    @Override
    public Sequence<FeedPlacement> getAll() {
        return all;
    }
}
