/*
 * Immutable BGMAction holding one MusicSong; data-class equality compares that song.
 */
package app.ui

import webcast.data.MusicSong

data class FetchFirstTrendingSongSuccess(val musicSong: MusicSong) : BGMAction()
