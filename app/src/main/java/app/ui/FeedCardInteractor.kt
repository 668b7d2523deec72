/*
 * Contract through which feed card code drives the playback-speed UI: callers register an action
 * callback, query card state, test a speed against a feed item, then show the option or toggle the
 * panel.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS572S0100000_10

/**
 * Feed卡片交互协调器接口
 */
interface FeedCardInteractor {
    fun registerActionCallback(callback: AwS572S0100000_10?)
    fun isLandscape(): Boolean
    fun isSpeedApplicable(speed: Float, feedItem: Aweme): Boolean
    fun showSpeedOption(activity: FragmentActivity, anchorView: View, feedId: String, speed: Float)
    fun setSpeedPanelVisible(visible: Boolean)
    fun isPaused(): Boolean
    fun setEnabledState(enabled: Boolean)
}
