package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Asset

/** Whether this list begins with the items of [otherList], compared by asset id. */
fun List<AssetItem>.startsWith(otherList: List<@JvmSuppressWildcards AssetItem>): Boolean {
    // A shorter list cannot start with a longer one, and this check keeps subList within bounds.
    if (this.size < otherList.size) {
        return false
    }
    return this.subList(0, otherList.size).sameAssetIds(otherList)
}

fun List<AssetItem>.sameAssetIds(otherList: List<@JvmSuppressWildcards AssetItem>): Boolean {
    // Two empty lists count as matching.
    return size == otherList.size &&
            withIndex().all { (index, value) -> value.asset.asset_id == otherList.getOrNull(
                index
            )?.asset?.asset_id }
}
