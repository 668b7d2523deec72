/*
 * Serves as a one-argument regex replacement callback. For each match it looks up the first
 * capture group in the map and returns the mapped text. When the key has no entry, it returns the
 * whole matched text unchanged.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

public final class PlaceholderReplacer extends Lambda implements Function1 {
    public final Map<String, String> replacements;

    public PlaceholderReplacer(Map<String, String> map) {
        super(1);
        replacements = map;
    }

    @Override
    public Object invoke(Object obj) {
        MatchResult matchResult = (MatchResult) obj;
        // Group index 1 is the first capture group; index 0 would be the whole match.
        Object value = replacements.get(ListProtector.get(matchResult.getGroupValues(), 1));
        if (value == null) {
            value = matchResult.getValue();
        }
        return value;
    }
}
