/*
 * Keeps process-wide, mutable BTM switches and page lists in one singleton, which start disabled
 * or empty until something assigns them.
 */
package app.ui

import com.bytedance.analytics.util.BtmPageSourceConfigModel
import com.bytedance.analytics.util.SwitchToBDBTMModel

public object BtmConfigHolder {

    public var enabled: Boolean = false
    public var pageReportEnabled: Boolean = false
    public var chainEnabled: Boolean = false
    public var extraPageList: List<String> = emptyList()
    public var pageBlockList: List<String> = emptyList()
    public var pageAllowList: List<String> = emptyList()
    public var switchConfig: SwitchToBDBTMModel = SwitchToBDBTMModel()

    /**
     * PageChainHelper reads every chain rule from this value, so replacing it changes later
     * filtering.
     */
    public var btmConfig: LazyValue<BtmPageSourceConfigModel> =
        LazyFactory.lazyValue(ConfigKeyProvider.CombinationConfig)
}
