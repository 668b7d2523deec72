/*
 * Returns the photo-to-sticker service helper. With FeatureGate on, it is loaded through
 * pluggableSpiForReal only when IMStickerApiProvider.isPluginEnabled() is true, and otherwise
 * null. With the gate off, pluggableSpi is used.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.viewmodel.IPhoto2StickerServiceHelper

object Photo2StickerServiceProvider {

    @JvmStatic
    fun getServiceHelper(): IPhoto2StickerServiceHelper? {
        return if (FeatureGate.isEnabled()) {
            if (IMStickerApiProvider.isPluginEnabled()) pluggableSpiForReal(IPhoto2StickerServiceHelper::class.java) else null
        } else {
            pluggableSpi(IPhoto2StickerServiceHelper::class.java)
        }
    }
}
