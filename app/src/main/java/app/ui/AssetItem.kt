package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Asset

/**
 * A template of the template lists: its asset, whether it came from the cache, and the page and
 * the place on that page that it was fetched at.
 */
data class AssetItem(
    val asset: Asset,
    val isCache: Boolean,
    val page: Int,
    val index: Int,
)
