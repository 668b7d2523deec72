/*
 * View state whose highlighted music defaults to a OneShot wrapping null, not to null itself.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicGroup

data class HighlightSharedState(val highlightedMusic: OneShot<MusicGroup?> = OneShot<MusicGroup?>(null)) : ViewState
