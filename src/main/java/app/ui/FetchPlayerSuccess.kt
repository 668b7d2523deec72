/*
 * Wallpaper event that carries two nullable WallpaperContext lists, one finished and one to play.
 */
package app.ui

import webcast.data.multi_guest_play.WallpaperContext

data class FetchPlayerSuccess(val finishedList: List<WallpaperContext>?, val playList: List<WallpaperContext>?) : WallpaperEvent()
