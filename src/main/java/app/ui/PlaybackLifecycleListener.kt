package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AFwS200S0000000_22

class PlaybackLifecycleListener(fragment: Fragment) : NodeLifecycle {

    private val playbackController = LazyFactory2.of(AFwS200S0000000_22.`get$arr$`(545))

    override fun onStart() {
        (playbackController.value as CountReporter).start()
    }

    override fun onStop() {
        (playbackController.value as CountReporter).stop()
    }

    override fun onCreate() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    override fun onNodeShow(bundle: Bundle?) {
        (playbackController.value as CountReporter).start()
    }

    override fun onNodeHide(bundle: Bundle?) {
        (playbackController.value as CountReporter).stop()
    }
}
