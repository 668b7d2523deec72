/*
 * Watches scrolling only while a fixed fragment name is current. SCROLL_END is removed from
 * ThreadPoolHolder's finished scenes when scrolling starts and added back once it stops. While it
 * is missing, TaskScheduler holds back delayed tasks staged on it.
 */
package app.ui

class FeedScrollObserver : FeedListener2<ScrollTaskState> {
    override fun onStateChanged(oldState: ScrollTaskState, newState: ScrollTaskState) {
        val targetClass = LogConfig.currentFragmentName
        if ("com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment" == targetClass) {
            if (!oldState.scrolling) {
                if (newState.scrolling) {
                    ThreadPoolHolder.getFinishedScenes().remove(SceneType2.SCROLL_END)
                    ThreadPoolHolder.scheduleScene(SceneType2.SCROLL_END)
                }
            } else if (!newState.scrolling) {
                ThreadPoolHolder.markSceneFinished(SceneType2.SCROLL_END)
                ThreadPoolHolder.getFinishedScenes().add(SceneType2.SCROLL_END)
            }
        }
    }
}
