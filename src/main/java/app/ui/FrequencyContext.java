/*
 * Input for one frequency-control check: user, scene, outreach key, source and listener, plus a
 * derived cache key and an empty hit history.
 */
package app.ui;

import com.ss.android.ugc.aweme.frequency.model.RuleHitState;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

// 频控数据

public final class FrequencyContext {

    public final String userId;
    public final String sceneId;
    public final String outreachKey;
    public final String source;
    public final RuleListener listener;
    public final FrequencyCacheKey cacheKey;
    public final Deque<RuleHitState> hitHistory;

    public FrequencyContext(
            String userId,
            String sceneId,
            String outreachKey,
            String source,
            NoOpRuleListener listener) {
        this.userId = userId;
        this.sceneId = sceneId;
        this.outreachKey = outreachKey;
        this.source = source;
        this.listener = listener;
        // The arguments go in as (userId, outreachKey, sceneId), so the key reads
        // userId-type-outreachKey-sceneId.
        this.cacheKey = new FrequencyCacheKey(userId, outreachKey, sceneId);  // 缓存键
        // The concurrent deque starts empty, can be used from several threads without locking, and
        // rejects null entries.
        this.hitHistory = new ConcurrentLinkedDeque<>();  // 命中记录
    }
}
