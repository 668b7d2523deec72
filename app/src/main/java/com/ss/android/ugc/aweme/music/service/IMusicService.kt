package com.ss.android.ugc.aweme.music.service

/**
 * The music service that the shooting and editing pages look up from `ServiceManager`: its
 * switches (full song, direct shoot, trim points, music sync, the music SDK), its player and trim
 * steps, and where downloaded music goes. Members that take or give music models, cut panels,
 * tasks or wave data are not here yet (no build file holds those types).
 */
interface IMusicService {
    fun isEnabled(): Boolean
    fun isAllowed(): Boolean
    fun isRestricted(): Boolean
    fun isDirectShootEnabled(): Boolean
    fun isNonDirectShootEnabled(): Boolean
    fun isFullSongEnabled(): Boolean
    fun isFullSongCutEnabled(): Boolean
    fun isFullSongPlayable(): Boolean
    fun isFullSongSupported(): Boolean
    fun isPreviewCutEnabled(): Boolean
    fun isMusicSyncEnabled(): Boolean
    fun isMusicSdkEnabled(): Boolean
    fun isTrimPointEnabled(): Boolean
    fun shouldFilterTrimPoints(): Boolean
    fun shouldMonitor(): Boolean

    fun ensureInitialized()
    fun ensureMusicReady()
    fun prepareMusic()
    fun preload()
    fun prepareTrim()
    fun resetTrimState()
    fun clearSelection()
    fun stopMusic()
    fun pause()
    fun release()
    fun releaseMusicSdk()
    fun onSwitchAccount()

    /** The length of the music file at the path, in milliseconds. */
    fun getMusicDuration(path: String?): Long

    /** The folder that downloaded music is saved in. */
    fun getDownloadDir(): String

    /** The file name under which the music of the URL is saved. */
    fun getDownloadFileName(url: String?): String
}
