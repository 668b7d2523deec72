/*
 * Supplies, as a no-argument function, a map from activity type codes to short string labels. Each
 * invoke call builds the map from a fixed list of pairs: three keys come from ActivityType2
 * constants and the rest are literal codes.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ActivityLabelsProvider extends LambdaBase implements Function0<Map<Integer, String>> {
    public ActivityLabelsProvider() {
        super(0);
    }
    @Override
    public final Map<Integer, String> invoke() {
        // Codes 99 and 30004 both map to "message", so looking a code up from its label does not
        // give a single answer.
        return MapUtilsKt.mapOfPairs(
                new Pair<>(ActivityType2.LIKE, "like"),
                new Pair<>(ActivityType2.COMMENT, "comment"),
                new Pair<>(ActivityType2.MENTION, "mention"),
                new Pair<>(84, "add_yours"),
                new Pair<>(7, "follower"),
                new Pair<>(99, "message"),
                new Pair<>(30004, "message"),
                new Pair<>(228, "upvote"),
                new Pair<>(260, "live")
        );
    }
}
