/*
 * Fills a registry at construction with an ordered list of music list sources, adding each source
 * only when its flag or data is present. It also offers a helper that merges two music lists and
 * drops duplicates by music id.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicSourceAggregator(
    override val diContainer: DiContainer
) : DiContainerOwner {
    
    val registry = MusicProviderRegistry(diContainer).apply {
        // Clearing first means the list holds only what this block adds. The placeholder filter is
        // always added, after the optional selected and search sources and before the cached and
        // preloaded ones.
        providers.clear()
        if (providersLazy.value) {
            providers.add(SelectedMusicProvider(diContainer))
        }
        if (params.searchParams.enabled) {
            providers.add(MusicListProvider(diContainer))
        }
        providers.add(PlaceholderMusicFilter(diContainer))
        if (params.cacheConfig.enabled && params.cacheConfig.cachedMusic != null) {
            providers.add(CurrentMusicProvider(diContainer))
        }
        if (params.preloadedMusic != null) {
            providers.add(ExcludingMusicProvider(diContainer))
        }
    }
    
    companion object {
        // Drops from the secondary list each entry whose music id matches a still unmatched primary entry,
        // then appends what is left of it after the primary list.
        @JvmStatic
        fun mergeMusicLists(primary: List<MusicModel?>, secondary: List<MusicModel?>): List<MusicModel?> {
            val mergedList = mutableListOf<MusicModel?>()
            mergedList.addAll(primary)
            
            val filteredSecondary = mutableListOf<MusicModel?>()
            filteredSecondary.addAll(secondary)
            
            // The secondary list is walked from its last index down, so a removal does not shift
            // indexes still to be visited. Each match also removes the primary entry from the
            // working copy, so one primary entry cancels at most one secondary entry.
            var primaryIndex = secondary.size - 1
            while (primaryIndex > -1 && mergedList.isNotEmpty()) {
                var duplicateIndex = -1
                for ((j, mainMusic) in mergedList.withIndex()) {
                    // A null entry on either side throws a NullPointerException at the comparison.
                    val secondaryMusic = ListProtector.get(filteredSecondary, primaryIndex) as MusicModel?
                    if ((mainMusic)!!.musicId == (secondaryMusic)!!.musicId) {
                        duplicateIndex = j
                        break
                    }
                }
                if (duplicateIndex >= 0) {
                    ListProtector.remove(filteredSecondary, primaryIndex)
                    ListProtector.remove(mergedList, duplicateIndex)
                }
                primaryIndex--
            }
            
            // The result starts from the untouched primary list. Example: primary [a, b] and
            // secondary [b, c, b]. Index 2 matches b and is dropped, index 1 (c) stays, and index
            // 0 (b) finds no unmatched b and stays, giving [a, b, b, c].
            val result = mutableListOf<MusicModel?>()
            result.addAll(primary)
            result.addAll(filteredSecondary)
            return result
        }
    }
}
