package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * List entry carrying a draft count and query keywords, used in the sticker detail list.
 */
public final class EffectAwemeItem extends Aweme {
    public static final EffectAwemeItemCompanion Companion = new EffectAwemeItemCompanion();
    public final String biz;
    public int count;
    public final List<String> queryKeywords;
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

    public final void setCount(int i) {
        this.count = i;
    }

    public EffectAwemeItem(List<String> list, String str, int i) {
        this.queryKeywords = list;
        this.biz = str;
        this.count = i;
        // shouldUpdate starts true; DraftCountRefreshTask sets it true again on every count
        // change.
        this.shouldUpdate = true;
    }
}
