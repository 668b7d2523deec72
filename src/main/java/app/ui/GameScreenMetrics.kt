/*
 * Derives the screen size in dp, the density, safe-area insets, status bar height and app language
 * from the current activity, surface view and client adapter. All three are held only as weak
 * references. When the activity or view has been collected, updateScreenMetrics keeps the previous
 * values and postToUiThread posts nothing. setSurfaceView recomputes the metrics and then notifies
 * the surface listeners, while setActivity only notifies the screen listeners. The frameRateConfig
 * instance is shared: applyAbSetting writes to it and registerFrameRateModule hands it to a
 * KryptonApp.
 */
package app.ui

import Y.ARunnableS95S0200000_29
import android.app.Activity
import android.view.SurfaceView
import com.bytedance.amg.minigameruntime.api.ABSetting
import com.bytedance.amg.minigameruntime.api.IClientAdapterService
import com.zenlafen.canvas.KryptonApp
import com.zenlafen.canvas.KryptonViewAdaptor
import com.zenlafen.canvas.b
import java.lang.ref.WeakReference
import java.util.Vector

class GameScreenMetrics(activity: Activity, v: SurfaceView) : DisplaySource {

    var activityRef: WeakReference<Activity>? = null
    var surfaceView: WeakReference<SurfaceView>? = null
    val screenChangeListeners = Vector<ScreenChangeListener>()
    val surfaceChangeListeners = Vector<LayoutCallback10>()
    var clientAdapterRef: WeakReference<IClientAdapterService>? = null
    /**
     * Fallback language, restored whenever the adapter is missing or returns no language.
     */
    @JvmField var appLanguage: String = "zh_CN"
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var density = 0f
    @JvmField var safeAreaTop = 0
    @JvmField var safeAreaBottom = 0
    @JvmField var safeAreaLeft = 0
    @JvmField var safeAreaRight = 0
    @JvmField var statusBarHeight = 0
    val frameRateConfig = VSyncDispatcher()
    var viewAdaptor: KryptonViewAdaptor? = null

    override fun getActivity(): Activity? {
        return activityRef?.get()
    }


    override fun addLayoutListener(hv: LayoutListener8) {
        surfaceChangeListeners.add(hv)
    }

    override fun removeLayoutListener(hv: LayoutListener8) {
        surfaceChangeListeners.remove(hv)
    }

    override fun postToUiThread(app: KryptonApp) {
        val activity = activityRef?.get() ?: return
        // Runs on the UI thread with the app and this instance; nothing is queued once the
        // activity has been collected.
        activity.runOnUiThread(ARunnableS95S0200000_29(app, this, 67))
    }

    init {
        this.activityRef = WeakReference(activity)
        this.surfaceView = WeakReference(v)
        screenChangeListeners.forEach { s ->
            run {
                s.onActivityChanged()
            }
        }
        updateScreenMetrics()
        surfaceChangeListeners.forEach { s -> run { s.onSurfaceChanged() } }
    }

    /**
     * Null and the instance already held are ignored, so listeners fire only on a real change; the
     * metrics are not recomputed here.
     */
    override fun setActivity(hw: Activity?) {
        if (hw == null) return
        val currActivity = this.activityRef?.get()
        if (hw == currActivity) return
        this.activityRef = WeakReference(hw)
        screenChangeListeners.forEach { s -> run { s.onActivityChanged() } }
    }

    /**
     * Null and same-instance calls are ignored; a new view is measured before the surface
     * listeners are told.
     */
    override fun setSurfaceView(v: SurfaceView?) {
        if (v == null) return
        val currSurfaceView = this.surfaceView?.get()
        if (v == currSurfaceView) return
        this.surfaceView = WeakReference(v)
        updateScreenMetrics()
        surfaceChangeListeners.forEach { s -> run { s.onSurfaceChanged() } }
    }

    override fun getAppLanguage(): String {
        return appLanguage
    }

    override fun setClientAdapter(ca: IClientAdapterService) {
        clientAdapterRef = WeakReference(ca)
    }

    /**
     * Converts pixels to dp by multiplying by 1/density: with density 2.75 and a 1080 px wide
     * surface, width becomes (1080 * 0.3636...).toInt() = 392. Returns early, keeping the old
     * values, if the activity or view has been collected.
     */
    override fun updateScreenMetrics() {

        val activity = activityRef?.get() ?: return
        val surfaceView = this.surfaceView?.get() ?: return
        density = activity.resources.displayMetrics.density
        val multipleFactor = 1.0 / density
        var sw = surfaceView.width
        // A view not yet laid out reports 0, so the display size is used instead.
        if (sw < 1) {
            sw = activity.resources.displayMetrics.widthPixels
        }
        var sh = surfaceView.height
        if (sh < 1) {
            sh = activity.resources.displayMetrics.heightPixels
        }
        width = (sw * multipleFactor).toInt()
        height = (sh * multipleFactor).toInt()
        val clientAdapter = clientAdapterRef?.get()
        // 0 when no adapter is set or it has been collected.
        statusBarHeight = if (clientAdapterRef == null || clientAdapter == null) 0 else clientAdapter.statusBarHeight
        val safeArea = clientAdapterRef?.get()?.safeArea
        // Without an adapter safe area, the view's own edge positions within its parent are used,
        // converted to dp; bottom and right are edge coordinates, not inset sizes.
        if (safeArea == null) {
            safeAreaTop = (surfaceView.top * multipleFactor).toInt()
            safeAreaBottom = (surfaceView.bottom * multipleFactor).toInt()
            safeAreaLeft = (surfaceView.left * multipleFactor).toInt()
            safeAreaRight = (surfaceView.right * multipleFactor).toInt()
        } else {
            safeAreaTop = safeArea.top
            safeAreaBottom = safeArea.bottom
            safeAreaLeft = safeArea.left
            safeAreaRight = safeArea.right
        }
        appLanguage = clientAdapterRef?.get()?.appLanguage ?: "zh_CN"
    }

    override fun getWidth(): Int {
        return width;
    }

    override fun getHeight(): Int {
        return height;
    }

    override fun getDensity(): Float {
        return density
    }


    override fun getSafeAreaTop(): Int {
        return safeAreaTop
    }

    override fun getSafeAreaBottom(): Int {
        return safeAreaBottom
    }

    override fun getSafeAreaLeft(): Int {
        return safeAreaLeft
    }

    override fun getSafeAreaRight(): Int {
        return safeAreaRight
    }

    override fun getStatusBarHeight(): Int {
        return statusBarHeight
    }


    override fun resetAdaptor() {
        // Does nothing while viewAdaptor is null.
        viewAdaptor?.LIZJ?.LIZJ()
    }


    override fun applyAbSetting(ab: ABSetting) {
        frameRateConfig.usePrefFrameRate = ab.UsePrefFrameRate
    }

    override fun registerFrameRateModule(app: KryptonApp) {
        // Passes the same frameRateConfig instance that applyAbSetting updates, keyed by a class
        // object.
        app.LJIIJ(b::class.java, frameRateConfig)
    }
}
