/*
 * An image view that is also its own LifecycleOwner, with state driven by window attachment.
 * Attaching moves it to STARTED, and detaching moves it to DESTROYED before ViewCleaner.clean
 * runs. Runtime exceptions thrown while drawing go to BitmapCrashChecker first and are then
 * rethrown.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

class LifecycleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : SmartImageView(context, attrs, defStyleAttr), LifecycleOwner {

    /**
     * Created on first access, which is the first lifecycle read or the first attach.
     */
    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    var selectFlag: Boolean = false

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        ViewCleaner.clean(this)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        // debug crash
        try {
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            // Rethrown so the draw failure still surfaces after the checker has inspected it.
            throw e
        }
    }

    /**
     * Same effect as assigning selectFlag directly.
     */
    fun setSelect(v: Boolean) {
        selectFlag = v
    }

}
