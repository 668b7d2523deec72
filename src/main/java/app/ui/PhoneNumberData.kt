/*
 * Bundles the page id, region code list, scene, display texts, flags, experiment map and customer
 * service URL for a phone number flow into one data class implementing ChannelSource. Every
 * property is required.
 */
package app.ui

import com.ss.android.ugc.aweme.biz.wallet.network.model.RegionMobileCodeItem
import java.util.ArrayList
import java.util.HashMap

data class PhoneNumberData(
    val previousPageId: String,
    val regionCountryCode: ArrayList<RegionMobileCodeItem>,
    val scene: String,
    val title: String,
    val agreement: String,
    val eventParam: String,
    val mode: String,
    val desc: String,
    val continueText: String,
    val footer: String,
    val selfVerify: Boolean,
    val autoCloseSelfOtp: Boolean,
    val experimentsMap: HashMap<String, String>,
    val customerServiceUrl: String
) : ChannelSource {
}
