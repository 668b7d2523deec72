/*
 * Holds two static maps keyed by a Long anchor id: A/B test lists and match counts.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleABTestList;

import java.util.Map;

public final class BattleAbTestCache {
    public static Map<Long, BattleABTestList> abTestListByAnchor;
    public static Map<Long, Integer> matchCountByAnchor;
}
