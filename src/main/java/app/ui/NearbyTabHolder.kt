/*
 * Wraps the nearby top tab's root view, puts the tab name in its text1 view and acts as its own
 * LifecycleOwner. Attaching the view moves the lifecycle to RESUMED and detaching moves it to
 * DESTROYED. It builds chevron drawables sized for use as compound drawables. NearbyRegionLauncher
 * sets arrowVisible, arrowExpanded and the text view's end drawable, and hideArrow undoes all
 * three.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.nearby.settings.NearbyTabConfig
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS549S0100000_22
import Y.AObserverS208S0100000_22

internal class NearbyTabHolder(private val rootView: View, tabName: String) : TabHeaderView, LifecycleOwner {

    override val view: View get() = rootView
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * The lifecycle getter above reads this field at call time, so declaring it later is fine.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    // Arrow icon drawables shown next to the tab name
    val arrowDrawable: DeferredValue2<Drawable?> = LazyFactory2.lazy {
        // false selects the down chevron variants.
        createArrowDrawable(isExpanded = false)
    }

    val fallbackDrawable: DeferredValue2<Drawable?> = LazyFactory2.lazy {
        // true selects the up chevron variants.
        createArrowDrawable(isExpanded = true)
    }

    // Actual TopTabView.textView
    @JvmField
    val textView: TextView
    val tabObserver: AObserverS208S0100000_22
    /**
     * arrowVisible gates hideArrow, so hiding is a no-op until the launcher has set it.
     */
    var arrowVisible = false
    var arrowExpanded = false

    init {
        // The root view must contain a view with id text1; otherwise findViewById returns null and
        // the next line throws.
        textView = rootView.findViewById(android.R.id.text1)
        textView.text = tabName

        // Shared state: each new holder overwrites the name seen by NearbyTabState.
        NearbyTabState.tabName = tabName

        tabObserver = AObserverS208S0100000_22(this, 47)

        val recallPoi = NearbyTabConfig.getConfig().isRecallNearbyTab
        // A null or empty recall value skips the report.
        if (!recallPoi.isNullOrEmpty()) {
            NearbyTrackReporter.reportRecall(recallPoi, PageFinder.via(rootView))
        }

        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED)
            }
            override fun onViewDetachedFromWindow(v: View) {
                lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED)
            }
        })

        SurveyPanelUtils.observe(AwS549S0100000_22(this, 2768))
    }

    /**
     * Deliberately empty: the name is only set in init.
     */
    override fun setText(text: String) {}

    /**
     * Pixel width of the current text with the view's paint, or 0 if the paint is null.
     */
    override val textWidth: Float
        get() = textView.paint?.measureText(textView.text.toString()) ?: 0f

    override val layoutType: Int
        get() = rootView.width

    fun createArrowDrawable(isExpanded: Boolean): Drawable? {
        val assetIcon = if (isExpanded) R.raw.icon_chevron_up_fill else R.raw.icon_chevron_down_fill
        val drawableRes = if (isExpanded) R.drawable.bvr else R.drawable.bvq
        // Both branches set the same square bounds explicitly, because
        // setCompoundDrawablesRelative uses the drawable's existing bounds and an unbounded
        // drawable would not show.
        return when {
            // Device type 3 in night mode uses a drawable resource; every other case builds a
            // themed, tinted icon.
            DeviceUtils6.getDeviceType() == 3 && ThemeUtils.isNightMode(rootView.context) -> {
                DrawableUtils3.getDrawable(rootView.context, drawableRes)?.apply {
                    setBounds(0, 0, DimensionUtils2.dpToPx(DpConverter2.toDp(12)), DimensionUtils2.dpToPx(DpConverter2.toDp(12)))
                }
            }
            else -> {
                IconDrawableBuilder().apply {
                    iconRes = assetIcon
                    width = DimensionUtils2.dpToPx(DpConverter2.toDp(12))
                    height = DimensionUtils2.dpToPx(DpConverter2.toDp(12))
                    tintColor = ThemeAttrResolver2.resolveAttr(R.attr.a0r, rootView.context)
                }.build(rootView.context).apply {
                    setBounds(0, 0, DimensionUtils2.dpToPx(DpConverter2.toDp(12)), DimensionUtils2.dpToPx(DpConverter2.toDp(12)))
                }
            }
        }
    }

    /**
     * Removes all compound drawables, not only the end one, and resets both flags.
     */
    internal fun hideArrow() {
        if (arrowVisible) {
            arrowVisible = false
            arrowExpanded = false
            textView.setCompoundDrawablesRelative(null, null, null, null)
        }
    }
}
