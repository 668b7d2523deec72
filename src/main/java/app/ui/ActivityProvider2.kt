/*
 * Declares the abstract contract, on top of EnabledChecker2, for an object that exposes an
 * activity entry's state (task status, progress, rewards, region, title texts), its host Activity
 * and Context, and UI operations such as showing, hiding, dismissing, binding a view and showing a
 * bubble or dialog. Only getSlotIndex has a body, and every other member is left to subclasses.
 * ActivityTaskController looks an instance up through IncentiveManager4.getCachedTask(0) and reads
 * getRegion() from it.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.touchpoint.api.model.BottomTabBubble
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS211S0000000_30

abstract class ActivityProvider2 : EnabledChecker2() {
    abstract fun isEnabled3(): Boolean
    abstract fun getPriority(): Int
    abstract fun isAutoTask(): Boolean
    abstract fun recordEvent(eventName: String, params: String)
    abstract fun setTabCallback(callback: DraggablePendantView2)
    abstract fun getActivity(): Activity
    abstract fun getCacheKey(): String
    /**
     * ActivityTaskController puts this value under the region key of its start, finish and time-up
     * events; when no provider is cached, that value is null.
     */
    abstract fun getRegion(): String
    abstract fun getTaskStatus(): Int
    abstract fun isCompleted(): Boolean
    abstract fun isRewardClaimed(): Boolean
    abstract fun getDurationMillis(): Long
    abstract fun getProgress(): Double
    abstract fun getRewardIds(): List<Int>
    abstract fun hasReward(): Boolean
    abstract fun getTabName(): String
    abstract fun getContext(): Context
    abstract fun getCurrentActivity(): Activity
    abstract fun getTaskInfo(): HostActivity
    abstract fun isDismissed(): Boolean
    abstract fun getTitle(): String
    abstract fun getSubtitle(): String
    abstract fun getLabel(): String
    abstract fun refreshUI()
    abstract fun showBubble(bubble: BottomTabBubble)
    abstract fun reportExposure()
    abstract fun getOffset(position: Int): Int
    /**
     * Defaults to slot 0 for subclasses that do not override it.
     */
    open fun getSlotIndex(): Int {
        return 0
    }
    abstract fun getLifecycleOwner(view: View): LifecycleOwner?
    abstract fun getLastShownTime(): Long
    abstract fun resolveTabColor(tabIndex: Int, themedContext: ThemedContext?): Int
    abstract fun getBadgeCount(context: Context?, key: String): Int
    abstract fun queryPermission(value: Int?, callback: Function1<in Boolean, Unit>?)
    abstract fun canShowIn(context: Context): Boolean
    abstract fun isVisible(): Boolean
    abstract fun dismiss()
    abstract fun show()
    abstract fun hide()
    abstract fun showDialog(context: Context?, tabIndex: Int, callback: TaskSettingsCallback?)
    abstract fun bindLookups(primary: AFwS211S0000000_30?, secondary: AFwS211S0000000_30?)
    abstract fun bindView(view: View)
    abstract fun release()
}
