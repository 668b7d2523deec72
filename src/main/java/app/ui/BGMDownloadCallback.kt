package app.ui

import webcast.data.MusicSong

/**
 * 下载监听
 */
internal interface BGMDownloadCallback {
    /**
     * 下载成功
     */
    fun onReady(song: MusicSong, callback: () -> Unit)

    /**
     * 下载失败回调
     */
    fun onFailed(song: MusicSong)

    /**
     * 歌曲下载中
     */
    fun onStart(song: MusicSong)
}
