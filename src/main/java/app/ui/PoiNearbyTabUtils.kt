/*
 * Decides whether the nearby tab bar is shown from a model's isShowTab flag, current tab key and
 * tab list.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.nearbyv2.model.PoiNearbyV2Model

object PoiNearbyTabUtils {

    fun shouldShowTab(model: PoiNearbyV2Model): Boolean {
        //无需展示
        if (model.isShowTab != true) {
            return false
        }
        //tab为空或只有1个tab
        if (model.currentTabKey.isNullOrEmpty()) {
            // A null list gives true; with a blank key and one tab, a missing name gives false,
            // while two tabs give true.
            model.tabList?.let {
                if (it.size == 1) { //只有一个tab
                    it.forEach {
                        //如果那个唯一tab没有name，也不展示
                        if (it.tabName.isNullOrEmpty()) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

}
