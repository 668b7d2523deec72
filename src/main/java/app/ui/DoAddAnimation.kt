/*
 * Event pairing an icon view with a song info, as a KaraokeEvent.
 */
package app.ui

import android.view.View

data class DoAddAnimation(val iconView: View, val songInfo: KaraokeSongInfo) : KaraokeEvent()
