/*
 * Builds and shows a non-cancelable text sheet from PoiThirdPartyRetainConfig, with an optional
 * logo, a title, a subtitle and two buttons. tryShow gates the display: nothing shows when blocked
 * is set or no config exists. While firstShown is false, every call shows the sheet. After that,
 * only return-triggered calls show it, limited per key category through KeyFrequencyGate. All
 * state lives in this object, and firstShown, blocked and trackParams are only read here.
 */
package app.ui

import android.content.Context
import android.widget.ImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.experiment.PoiThirdPartyRetainConfig
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS39S2100000_22

/**
 * POI 第三方挽留弹窗
 */
object RetainPopupHelper {
    /**
     * While false, tryShow shows the sheet without consulting the frequency gate.
     */
    var firstShown: Boolean = false

    /**
     * When true, tryShow returns false before it reads any config.
     */
    var blocked: Boolean = false

    /**
     * Only the local_service_key_category entry is read here. Its string form picks the frequency
     * bucket, and a missing or null entry falls back to an empty-string key shared by all such
     * calls.
     */
    val trackParams: MutableMap<String, Any?> =
        LinkedHashMap()

    fun bindButtons(builder: TextSheetBuilder) {
        val retainConfig = PoiThirdPartyRetainConfig.getRetainConfig()
        val clickBtnWord = retainConfig?.clickBtnWord
        val retainConfig2 = PoiThirdPartyRetainConfig.getRetainConfig()
        val jumpBtnWord = retainConfig2?.jumpBtnWord
        
        // Buttons are bound only when both words are present; otherwise no buttons are bound here.
        if (clickBtnWord != null && jumpBtnWord != null) {
            DialogUtils.bind(builder, AwS39S2100000_22(clickBtnWord, jumpBtnWord, builder, 4))
        }
    }

    fun addLogo(builder: TextSheetBuilder, context: Context) {
        val retainConfig = PoiThirdPartyRetainConfig.getRetainConfig()
        // useLogo must be exactly true, so a null config or a null flag leaves titleItem unset.
        if (retainConfig?.useLogo == true) {
            val it = TuxIconView(context, null, R.attr.xb)
            it.setIconRes(
                if (PoiThirdPartyRetainConfig.getRetainConfig()?.logoKey == "sorry_to_see_you_go_light")
                    R.drawable.r_
                else R.drawable.r_
            )
            it.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            // The icon is sized 278 by 119 dp, each value passed through DpConverter2 and then
            // DimensionUtils2.
            it.setIconWidth(DimensionUtils2.resolve(DpConverter2.convert(278)))
            it.setIconHeight(DimensionUtils2.resolve(DpConverter2.convert(119)))
            builder.titleItem =
                SizeConfig(context, it).apply {
                    width = -1
                    height = -1
                }
        }
    }

    fun tryShow(context: Context, isTriggerForReturn: Boolean): Boolean {
        if (blocked) return false
        val retainConfig = PoiThirdPartyRetainConfig.getRetainConfig() ?: return false
        // The first display skips the frequency check entirely and returns true right after
        // showing.
        if (!firstShown) {
            val builder = TextSheetBuilder(context)
            addLogo(builder, context)
            PoiThirdPartyRetainConfig.getRetainConfig()?.title?.let { builder.setTitle(it) }
            PoiThirdPartyRetainConfig.getRetainConfig()?.subTitle?.let { builder.setMessage(it) }
            bindButtons(builder)
            builder.cancelable = false
            CoinTaskDialog(builder).show()
            PageTracker3.markShown()
            return true
        }
        // 再次展示时按 key category 做频控
        return if (isTriggerForReturn) {
            val keyCategory = trackParams["local_service_key_category"]?.toString() ?: ""
            // A true hit means this key category is currently limited, so the sheet is skipped and
            // false is returned.
            val hitFreqence = KeyFrequencyGate.forKey(keyCategory).hit()
            val msg = "keyCategory: $keyCategory; hitFrequency: $hitFreqence"
            if (hitFreqence) return false
            val builder = TextSheetBuilder(context)
            addLogo(builder, context)
            PoiThirdPartyRetainConfig.getRetainConfig()?.title?.let { builder.setTitle(it) }
            PoiThirdPartyRetainConfig.getRetainConfig()?.subTitle?.let { builder.setMessage(it) }
            bindButtons(builder)
            builder.cancelable = false
            CoinTaskDialog(builder).show()
            // The show is recorded only after the sheet is shown, so a suppressed attempt does not
            // count against the key.
            KeyFrequencyGate.forKey(keyCategory).record(true)
            PageTracker3.markShown()
            true
        } else {
            false
        }
    }
}
