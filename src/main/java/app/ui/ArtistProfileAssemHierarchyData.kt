/*
 * Immutable bundle of an optional video and music, a list of uncertain owner infos, entry type and
 * method strings, display flags and codes, and a credits flag.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.UncertMusicOwnerInfo

data class ArtistProfileAssemHierarchyData(
    val aweme: Aweme?,
    val music: Music?,
    val artistProfileList: List<UncertMusicOwnerInfo>,
    val enterType: String,
    val enterMethod: String,
    val showFollowButton: Boolean,
    val artistLabel: Int,
    val behindTheSongVideoType: Int,
    val isFromCredits: Boolean
) : MarkerInterfaceA
