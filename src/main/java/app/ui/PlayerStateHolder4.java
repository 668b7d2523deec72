/*
 * Holds shared static player state: a lazily created instance, a concurrent cache of entries keyed
 * by string, and the current key. buildStateKey forms a key from the given number, an underscore,
 * and whether the request lists more than one resolution.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayerStateHolder4 {

    public static PlayerStateHolder4 instance;

    public static final ConcurrentHashMap<String, PlayerStateEntry> stateCache = new ConcurrentHashMap<>();

    public static String currentKey = "";

    public static String buildStateKey(int i, PlayRequest4 playRequest4) {
        List<String> list = playRequest4.resolutions;
        String str = "support_multi_res";
        // Null or single-entry resolution lists count as not multi-res; for example, 3 with two
        // resolutions gives 3_support_multi_res, and 3 with one gives 3_not_support_multi_res.
        if (list == null || list.size() <= 1) {
            str = "not_support_multi_res";
        }
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(i);
        sb.append('_');
        sb.append(str);
        return StringBuilderUtils.toText(sb);
    }
}
