/*
 * Icon view that, when clicked, runs an optional callback and then selects the second tab of its
 * TabLayout, with clicks throttled to 500 ms. On detach it hands itself to ViewCleaner. Runtime
 * exceptions thrown while drawing go to BitmapCrashChecker and are then rethrown.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

class LiveTopTabIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : LiveIconView(context, attrs, defStyle) {

    var tabLayout: TabLayout? = null

    var tabHelper: HangoutTabCoordinator? = null

    var tabDataProvider: (() -> Pair<TopModuleLinkParams?, LiveCardLinkParams?>)? = null

    var closeWidgetDelegate: LiveWidget? = null

    var enterRoomConfig: EnterRoomConfig? = null

    var clickCallback: (() -> Unit)? = null

    init {
        setThrottledClick(500, this) {
            clickCallback?.invoke()
            // Index 1 is the second tab; nothing happens if tabLayout is null or has fewer than
            // two tabs.
            tabLayout?.getTabAt(1)?.select()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewCleaner.clean(this)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            // Rethrowing keeps the crash visible after the check has run.
            throw e
        }
    }
}
