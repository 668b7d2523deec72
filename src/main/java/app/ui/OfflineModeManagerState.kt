/*
 * Immutable offline-mode view state: cached video size and counts, download state, the Wi-Fi-only
 * setting, the watched and cover lists, a score pair, and event fields wrapped in OneShot. As a
 * data class, updates are made by copy, and equality compares every field.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.Pair

data class OfflineModeManagerState(
    val cachedVideoSize: Double,
    val cachedVideoCount: Int,
    val downloadState: DownloadState9,
    val isWifiOnly: Boolean,
    val cacheCount: Int,
    val watchedList: List<String>?,
    val sheetStyle: SheetStyle3?,
    val sheetUpdateEvent: OneShot<OfflineEvent>?,
    val backPressEvent: OneShot<Unit>?,
    val popupVideoToastEvent: OneShot<VideoToastEvent>?,
    val popupSheetToastEvent: OneShot<SheetToastEvent>?,
    val popupDialogEvent: OneShot<DialogType4>?,
    val returnFypEvent: OneShot<Unit>?,
    val stableNetVideoCount: OneShot<Long>,
    val coverAwemeList: List<Aweme>?,
    val currentScore: Pair<String, Float>
) : ViewState
