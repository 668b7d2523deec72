/*
 * Reacts to tab-selection changes for the bottom-button assembly while it is enabled: it reports
 * whether the second argument names the assembly's tab and can also toggle the mall service's
 * visibility.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFypBottomButtonAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class MallSelectionListener(
    private val noCartFypBottomButtonAssem: EcSearchNoCartFypBottomButtonAssem,
) : KeyValueSink {

    override fun onSelectionChanged(selectedTabName: String, name: String) {
        if (noCartFypBottomButtonAssem.enabled) {
            noCartFypBottomButtonAssem.notifyVisibility(name == noCartFypBottomButtonAssem.tabName)
        }
        if (noCartFypBottomButtonAssem.enabled &&
            noCartFypBottomButtonAssem.mallVisibilityEnabled
        ) {
            // The mall is shown when the second argument is the assembly's tab. It is hidden only
            // when the first argument is that tab and the second is not, so moves between other
            // tabs leave it unchanged.
            if (name == noCartFypBottomButtonAssem.tabName) {
                ServiceManager.get()
                    .getService(IECommerceMallService::class.java)
                    .setMallVisible(true)
            } else if (selectedTabName == noCartFypBottomButtonAssem.tabName) {
                ServiceManager.get()
                    .getService(IECommerceMallService::class.java)
                    .setMallVisible(false)
            }
        }
    }
}
