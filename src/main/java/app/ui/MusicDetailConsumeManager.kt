/*
 * Tracks per-music consumption on the music detail page and marks a music valid once a configured
 * threshold is met. updateRecord does nothing unless ValidMusicConfigHolder is enabled; otherwise
 * it reads the current record from recordMap, adds the new card id, play time and shoot flag, and
 * stores a new record under the same music id.
 */
package app.ui

object MusicDetailConsumeManager {
    val historyStore = HistoryFactory.createStore(null)

    val recordMapLazy = LazyFactory2.of { mutableMapOf<String, MusicDetailConsumeRecord>() }
    val recordMap: MutableMap<String, MusicDetailConsumeRecord>
        get() = recordMapLazy.value as MutableMap<String, MusicDetailConsumeRecord>

    fun updateRecord(
        musicId: String,
        cardId: String = "",
        playTime: Long = 0,
        hasShoot: Boolean = false
    ) {
        if (ValidMusicConfigHolder.isEnabled()) {
            val curConsumeRecord = recordMap[musicId] ?: MusicDetailConsumeRecord()
            // When markInvalidMusicByOriginSound is 1, origin-sound music is never updated or
            // counted.
            if (curConsumeRecord.isOriginMusic && ValidMusicConfigHolder.getConfig().markInvalidMusicByOriginSound == 1) {
                return
            }
            // Once a record is valid it is no longer updated, so addValidMusicId runs only once
            // for that record.
            if (!curConsumeRecord.isValidMusic) {
                val curPlayTime = curConsumeRecord.videoPlayTime
                val curHasShoot = curConsumeRecord.hasShoot

                // The play count is the number of distinct card ids; an empty cardId adds nothing,
                // so a time-only update leaves the count unchanged.
                val newPlayedVideos = hashSetOf<String>().apply {
                    addAll(curConsumeRecord.playedVideos)
                    if (cardId.isNotEmpty() && !contains(cardId)) {
                        add(cardId)
                    }
                }
                val newPlayCount = newPlayedVideos.size
                val newPlayTime = curPlayTime.plus(playTime)
                val newHasShoot = curHasShoot || hasShoot

                var isValidMusic = false
                // The rules are checked in order (shoot, then play time, then play count), and the
                // first enabled rule that passes marks the music valid.
                if (ValidMusicConfigHolder.getConfig().markValidMusicByShoot == 1 && newHasShoot) {
                    historyStore.addValidMusicId(musicId)
                    isValidMusic = true
                } else if (ValidMusicConfigHolder.getConfig().markValidMusicByVideoTime == 1 && newPlayTime >= ValidMusicConfigHolder.getConfig().musicDetailVideoPlayTimeLimit * 1000L) {
                    historyStore.addValidMusicId(musicId)
                    isValidMusic = true
                } else if (ValidMusicConfigHolder.getConfig().markValidMusicByVideoCount == 1 && newPlayCount >= ValidMusicConfigHolder.getConfig().musicDetailVideoPlayCountLimit) {
                    historyStore.addValidMusicId(musicId)
                    isValidMusic = true
                }

                recordMap[musicId] =
                    MusicDetailConsumeRecord(
                        pageUniqueId = curConsumeRecord.pageUniqueId,
                        playedVideos = newPlayedVideos,
                        videoPlayTime = newPlayTime,
                        hasShoot = newHasShoot,
                        isValidMusic = isValidMusic,
                        isOriginMusic = curConsumeRecord.isOriginMusic
                    )
            }
        }
    }
}
