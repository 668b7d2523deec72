/*
 * Loads the PoiClaimPreDecode setting lazily on first access, passing DEFAULT_MODEL as its
 * fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.claim.route.PoiClaimPreDecodeModel

object PoiClaimPreDecodeHolder {
    val DEFAULT_MODEL = PoiClaimPreDecodeModel(false, null)
    val modelLazy = lazy { SettingsManager.getValue(SettingsManager.Keys.PoiClaimPreDecode, DEFAULT_MODEL) }
}
