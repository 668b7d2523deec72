/*
 * Immutable tab configuration that RankDataConsumer passes into loadRankList: a group type, an
 * index, a size and the tab list.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.model.RankTabInfo;

import java.util.List;

public final class RankTabConfig {
    public final RankGroupType tabSource;

    public final int index;

    public final int size;

    public final List<RankTabInfo> tabs;

    public RankTabConfig(RankGroupType result, int i, int i2, List<RankTabInfo> list) {
        this.tabSource = result;
        this.index = i;
        this.size = i2;
        this.tabs = list;
    }
}
