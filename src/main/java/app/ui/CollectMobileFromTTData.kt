/*
 * Holds the setup for a phone-number collection screen: region codes, text for the main and phone
 * pages, switches for self verification, using another phone and auto-closing, experiment values,
 * a mode and a customer service URL.
 */
package app.ui

import com.ss.android.ugc.aweme.biz.wallet.network.model.RegionMobileCodeItem

/**
 * As a data class it gets value equality and copy(). The list and map fields are mutable types, so
 * copies share them.
 */
public data class CollectMobileFromTTData(
    public val previousPageId: String,
    public val regionCountryCode: ArrayList<RegionMobileCodeItem>,
    public val scene: String,
    public val title: String,
    public val agreement: String,
    public val eventParam: String,
    public val desc: String,
    public val mobileDesc: String,
    public val mobileMask: String,
    public val ttMobileAgreement: String,
    public val supportAnotherPhone: Boolean,
    public val continueButtonText: String,
    public val anotherButtonText: String,
    public val selfVerify: Boolean,
    public val phonePageTitle: String,
    public val phonePageDesc: String,
    public val phonePageContinue: String,
    public val phonePageFooter: String,
    public val autoCloseSelfOtp: Boolean,
    public val experimentsMap: HashMap<String, String>,
    public val mode: String,
    public val customerServiceUrl: String,
    public val sourceBtmToken: String
) : ChannelSource
