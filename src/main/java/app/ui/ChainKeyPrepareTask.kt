/*
 * Share-panel callback whose only active step rewrites the share link before a channel is used;
 * every other callback does nothing. It parses the package URL and reads its chain_key query value
 * as JSON. Only when that JSON marks the source as AFFILIATE_UTM does it replace the source with
 * the chosen channel's key and write the re-encoded value back into the URL.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import org.json.JSONException
import org.json.JSONObject

class ChainKeyPrepareTask : BottomSheetCallback2 {
    override fun onPanelItemSelected(context: Context, shareObject: BaseSharePackage?, panelItem: SharePanelItem?) {}
    override fun onPanelBound(view: View, packageResult: ProductListState2, panelInfo: SharePanelInfo2) {}
    override fun onShareStart(context: Context, sharePackage: BaseSharePackage?) {}
    override fun onSharePrepared(context: Context, sharePackage: BaseSharePackage?) {}
    override fun onChannelsFiltered(context: Context, sharePackage: BaseSharePackage?, channels: List<PanelItem>) {}
    override fun onShareFinished(shareChannel: PanelItem, settingSuccess: Boolean, sharePackage: BaseSharePackage?, context: Context) {}
    override fun onShareDismiss(context: Context, sharePackage: BaseSharePackage?) {}

    // Rewrites the "sc" source of an affiliate chain key to the selected share channel
    override suspend fun prepareShareLink(context: Context, sharePackage: BaseSharePackage?, shareChannel: PanelItem) {
        // A true remote setting turns the rewrite off and leaves the URL untouched.
        if (SettingsManager.getInstance().getBooleanValue("ec_share_link_chainkey_prepare_disable", false)) return
        val parsedUrl = UriProtector.parse(sharePackage?.url)
        parsedUrl?.let { uri ->
            val chainKey = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "chain_key") ?: return@let
            // A chain_key that is not valid JSON is treated as absent, so the URL is kept as it
            // was.
            val json = try {
                JSONObject(chainKey)
            } catch (e: JSONException) {
                null
            }
            if (json != null && json.opt("sc") == "AFFILIATE_UTM") {
                json.put("sc", shareChannel.key())
                val encoded = ViewUtils5.toEncodedString(json)
                // The old chain_key is removed before the new one is appended, so the link carries
                // a single value.
                val newUrl = UriUtils.removeQueryParameter(uri, "chain_key").buildUpon()
                    ?.appendQueryParameter("chain_key", encoded)
                    ?.build()?.toString()
                if (newUrl != null) {
                    sharePackage?.url = newUrl
                }
            }
        }
    }
}
