/*
 * Collects the layout's player channel and turns each event into one call on the layout. The calls
 * switch between window and full-screen mode, show or hide subtitles, lock the screen, show error
 * or trial masks, and so on. Subtitle paragraphs are cleaned of invalid Unicode characters before
 * they are passed on. The trace end is only reached once the flow completes.
 */
package app.ui

class PlayerVideoLayoutObserver(private val layout: PlayerVideoLayout) {

    suspend fun observe() {
        TraceLogger.begin("PlayerVideoLayout@b176.initObserver\$1\$1")
        // Events are handled one at a time, in the order they arrive, on the collecting coroutine.
        layout.playerChannel.flow.collect { event ->
            when (event) {
                is PlayerVideoLayoutEvent.ToWindowMode -> {
                    layout.enterWindowMode()
                }
                is PlayerVideoLayoutEvent.ToFullScreenMode -> layout.fullscreen()
                is PlayerVideoLayoutEvent.ShowSubtitle -> {
                    event.subtitle?.apply {
                        // 这里做一下数据清洗，去掉非法的unicode字符
                        val newParagraphs = content?.mapNotNull {
                            // Each paragraph is copied with its content text run through
                            // withValidUnicodeChars; a null content stays null.
                            it.copy(content = it.content?.withValidUnicodeChars())
                        }?.filterNotNull()
                        // A null or empty result leaves the original content as it was.
                        if (newParagraphs?.isNotEmpty() == true) {
                            // Changes the event's subtitle object in place before the layout
                            // receives it.
                            content = newParagraphs
                        }
                    }
                    layout.setSubtitle(event.subtitle, event.params)
                }
                is PlayerVideoLayoutEvent.HideSubtitle -> {
                    // Hiding is done by passing a null subtitle.
                    layout.setSubtitle(null)
                }
                is PlayerVideoLayoutEvent.ShowSubtitleSetting -> {
                    layout.showSubtitleSetting()
                }
                is PlayerVideoLayoutEvent.PlayError -> layout.showError()
                is PlayerVideoLayoutEvent.LockScreen -> layout.lockScreen()
                is PlayerVideoLayoutEvent.UnlockScreen -> layout.unlockScreen()
                is PlayerVideoLayoutEvent.HideAllSelfPopup -> layout.clearAllPopup()
                is PlayerVideoLayoutEvent.FreeTrialMask -> layout.showFreeTrialMask(
                    event.maxPlayTime
                )


                is PlayerVideoLayoutEvent.EducationTabChange -> layout.setVideoGuestVisible(
                    event.index == layout.getVideoGuestTabIndex()
                )

                is PlayerVideoLayoutEvent.ShowKnowledgePoint -> layout.showAlbumKnowledgePointLayout(
                    event.guide,
                    event.duration
                )
            }
        }
        TraceLogger.end("PlayerVideoLayout@b176.initObserver\$1\$1")
    }

}
