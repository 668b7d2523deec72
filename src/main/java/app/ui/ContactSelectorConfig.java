/*
 * Builds a one-page selector source. The constructor resolves defaulted arguments from flag bits,
 * then exposes a single InviteGroupParams page and a pager config whose fragments are kept alive.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ContactSelectorConfig extends SelectorSource {
    public final ContentDataProtocolConfig pagerConfig;
    public final List<InviteGroupParams> pageConfigs;
    public final List<HeaderConfig> dataList;

    @Override
    public final List<InviteGroupParams> getPageConfigs() {
        return this.pageConfigs;
    }

    @Override
    public final ContentDataProtocolConfig getSheetConfig() {
        return this.pagerConfig;
    }

    /**
     * Bit 2 swaps headerData for EmptyList2.INSTANCE, bit 4 builds a searchable list config, and
     * bit 32 swaps localDataConfig for a BaseProtocolConfig wrapping that list config. With flag
     * 32 alone, the wrapper gets a null list config because bit 4 was not set.
     */
    public ContactSelectorConfig(TabKey tabsEmptyState, List headerData, BaseProtocolConfig localDataConfig, int flag) {
        headerData = ((flag & 2) != 0) ? EmptyList2.INSTANCE : headerData;
        ListConfig3 listConfig = ((flag & 4) != 0) ? ContactSelectorUtils.buildListConfig() : null;
        localDataConfig = ((flag & 32) != 0) ? new BaseProtocolConfig(listConfig, false, false) : localDataConfig;

        // The same header list is kept here and also passed into the single page built below.
        this.dataList = headerData;

        DefaultLayoutConfig pagerLayout = new DefaultLayoutConfig();
        pagerLayout.cachePolicy = FragmentCachePolicy.FRAGMENTS_NO_DESTROY;
        this.pagerConfig = new ContentDataProtocolConfig(pagerLayout);
        this.pageConfigs = Collections.singletonList(new InviteGroupParams(
                new ContentTabDataProtocolConfig(
                "see me means wrong",
                tabsEmptyState.getValue()
        ), localDataConfig, headerData));
    }
}
