/*
 * Drives an indicator-style media tray that shows a "count / max" label in the bottom container
 * and styles that container. The base tray calls these overrides as selection, shoot way, state
 * and visibility change, and each path ends in updateCountText, which reads trayConfig and the
 * count view. Most paths branch on ChangeImagePickerUIExperiment, which changes the background
 * colour, whether a batch tray ignores shoot way, and whether the state count or zero is shown.
 * Hiding the tray queues a reset that collapses the container, and onStateChanged makes it visible
 * again.
 */
package app.ui

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.sticker.ab.ChangeImagePickerUIExperiment
import com.ss.android.ugc.tiktok.lite.R

class IndicatorUploadMode : MediaTrayBase() {

    override fun createCallback(): EffectCallback14 = TrayListenerDelegate(this)

    /**
     * Looked up once, on first read. If bottomContainer is still null then, the cached null is
     * kept, so read this only after the container is assigned.
     */
    val countText by lazy {
        bottomContainer?.findViewById<TextView>(R.id.b89)
    }

    override fun applyStyle() {
        bottomContainer?.let { container ->
            val themedContext = ContextThemeWrapper(container.context, R.style.y5)
            // Both branches use the same 6 dp radius; only the theme attribute for the fill colour
            // differs.
            if (ChangeImagePickerUIExperiment.isEnabled()) {
                container.setBackground(
                    GradientDrawableBuilder().apply {
                        radius = dpToPx(6f)
                        defaultColor = ThemeAttrResolver2.resolve(R.attr.yp, themedContext)
                    }.build(themedContext)
                )
            } else {

                container.setBackground(
                    GradientDrawableBuilder().apply {
                        radius = dpToPx(6f)
                        defaultColor = ThemeAttrResolver2.resolve(R.attr.yr, themedContext)
                    }.build(themedContext)
                )
            }
        }
        
        countText?.let {
            val themedContext = ContextThemeWrapper(it.context, R.style.y5)
            // An unresolved attribute falls back to 0, which as an ARGB colour is fully
            // transparent.
            val color = ThemeAttrResolver2.resolve(R.attr.a0r, themedContext) ?: 0
            it.setTextColor(color)
        }
    }

    override fun resetCount() {
        updateCountText(0)
    }

    override fun onReset() {
        bottomContainer?.let { container ->
            ViewUtils5.setVisibility(View.GONE, container)
        }
    }

    override fun bindSelection(label: StickerMediaItem?, selected: List<MediaItem3>, preview: MutableMap<String, MediaItem3>) {
        val item = selected
        val map = preview
        // The callback hears about the change before the label is redrawn with the selected count.
        callback?.onSelectionChanged(item, map)
        updateCountText(item.size)
    }

    override fun onSelectionChanged(items: List<MediaItem3>) {
        updateCountText(items.size)
    }



    override fun onShootWayChanged(shootWay: String?) {
        // For Indicator, show selected when shootWay is NOT empty
        if (ChangeImagePickerUIExperiment.isEnabled()) {

            val config = trayConfig
            // Under the experiment, a batch tray or a missing config leaves the label untouched.
            if (config != null && !config.isBatch) {
                val isSelected = !shootWay.isNullOrEmpty()
                val count = if (isSelected) 1 else 0
                
                updateCountText(count)
            }
            return
        }


        val isSelected = !shootWay.isNullOrEmpty()
        val count = if (isSelected) 1 else 0
        updateCountText(count)
    }

    override fun onStateChanged(selectedCount: Int) {
        if (ChangeImagePickerUIExperiment.isEnabled()) {

            updateCountText(selectedCount)
            
            bottomContainer?.let {
                ViewUtils5.setVisibility(View.VISIBLE, it)
            }
            return
        }

        // Without the experiment, the reported count is ignored and the label resets to zero.
        updateCountText(0)
        bottomContainer?.let {
            ViewUtils5.setVisibility(View.VISIBLE, it)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            bottomContainer?.let {
                EffectTrackUtils.bindContainer(it)
            }
        } else {
            bottomContainer?.let {
                // The reset is handed to HandlerHook.viewPost on the container instead of running
                // inline.
                HandlerHook.viewPost(it, Runnable { onReset() })
            }
        }
    }

    // Shows "count / max"; max falls back to 1 when no positive limit is configured.
    fun updateCountText(count: Int) {
        val config = trayConfig
        // Example: count 2 with maxCount 9 gives "2 / 9", and with maxCount 0 or no config it
        // gives "2 / 1".
        val max = if (config != null && config.maxCount > 0) config.maxCount else 1
        countText?.text = ViewUtils5.format("%d / %d", *arrayOf<Any>(count, max))
    }
}
