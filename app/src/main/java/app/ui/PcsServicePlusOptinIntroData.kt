/*
 * Holds the default image channel and file name plus two string resource ids for an intro screen;
 * only intro1ResId has no default.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class PcsServicePlusOptinIntroData(
    val imageGeckoChannel: String = "tiktok_live_subscription_demand_1",
    val imageFileName: String = "ttlive_smb_intro1_new.png",
    val intro1ResId: Int,
    val intro2ResId: Int = R.string.xfr
)
