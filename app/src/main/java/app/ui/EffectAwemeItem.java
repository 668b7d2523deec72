/*
 * Aweme subtype used as a list entry that carries query keywords, a business label and a draft
 * count, which DraftCountRefreshTask inserts, updates or removes.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class EffectAwemeItem extends Aweme {
    public static final EffectAwemeItemCompanion Companion = new EffectAwemeItemCompanion();
    public final String biz;
    /**
     * Mutable, unlike the other fields, so an existing entry can take a new count in place and
     * then be rebound.
     */
    public int count;
    public final List<String> queryKeywords;
    /**
     * Set to true on construction, and again by the draft task whenever the count changes.
     */
    public boolean shouldUpdate;

    public final String getBiz() {
        return this.biz;
    }

    public final int getCount() {
        return this.count;
    }

    public final List<String> getQueryKeywords() {
        return this.queryKeywords;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public EffectAwemeItem(List<String> queryKeywords, String biz, int count) {
        this.queryKeywords = queryKeywords;
        this.biz = biz;
        this.count = count;
        this.shouldUpdate = true;
    }
}
