/*
 * Renders one action-bar chip from its render data and reports its exposure once it becomes
 * visible. Assigning renderData restyles the label, background and icon right away. Attaching to a
 * window builds a VisibilityTracker2 whose callback feeds reportExposure, and detaching removes
 * the listeners it registered and drops the tracker. Exposure reports are deduplicated through the
 * shared SentKeyRegistry.sentKeys map, so a given key and label pair is logged at most once until
 * that map is cleared.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveActionItem
import com.ss.android.ugc.tiktok.lite.R

abstract class ActionBarItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LabeledIconItemView<CommerceAgentActiveActionItem>(context, attrs, defStyleAttr) {

    /**
     * When true, reportExposure does nothing, even for visible items.
     */
    var enableDisableReport = false

    var flagged = false

    /**
     * Every assignment, including null, restyles the view at once through applyRenderData; with
     * null the label becomes empty and the plain style is used.
     */
    var renderData: CommerceAgentActionRenderData? = null
        set(value) {
            field = value
            applyRenderData()
        }

    var viewTag: String = ""

    var visibilityTracker: VisibilityTracker2? = null

    open fun applyRenderData() {
        name?.text = renderData?.label.orEmpty()
        val hint = renderData?.hint
        // Only a hint of type 1 gets the highlighted style; a missing hint or any other type takes
        // the plain branch and returns early.
        if (hint == null || hint.type != 1) {
            name?.let {
                // The gradient text is applied in a posted runnable rather than inline, and
                // runCatching discards any failure so a styling error cannot break binding.
                HandlerHook.viewPost(it, Runnable {
                    runCatching { name?.setTextGradient2(R.string.bbe) }
                })
            }
            root?.setBackgroundResource(R.drawable.b10)
            icon?.setVisibilityCompat(View.GONE)
            return
        }
        name?.apply {
            setTextColor(resolveAttrColor(R.attr.aei, context) ?: android.graphics.Color.WHITE)
            // Clearing the shader removes a gradient applied by an earlier plain-style binding,
            // which would otherwise override the solid text color.
            paint.shader = null
            invalidate()
        }
        root?.let {
            // Two-color, left-to-right gradient with 14dp corners, replacing the drawable resource
            // that the plain branch sets.
            val gradientDrawable = android.graphics.drawable.GradientDrawable().apply {
                setColors(intArrayOf(0xFF6F3CFF.toInt(), 0xFF8F37B2.toInt()))
                cornerRadius = 14.0.dpToPx()
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
            it.background = gradientDrawable
        }
        icon?.let {
            it.setVisibilityCompat(View.VISIBLE)
            it.setIconRes(R.raw.icon_twinkle_star_fill)
            it.setTintColor(resolveAttrColor(R.attr.aei, it.context) ?: android.graphics.Color.WHITE)
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new tracker is built on every attach, and its callback routes each visibility change
        // into reportExposure.
        val tracker = VisibilityTracker2(this) { isVisible ->
            reportExposure(isVisible)
        }
        visibilityTracker = tracker
        val parent = VisibilityTracker2.findScrollParent(this)
        // Inside a RecyclerView a single scroll listener drives the checks; any other parent needs
        // layout, scroll-change and window-focus listeners on the view tree observer instead.
        if (parent is androidx.recyclerview.widget.RecyclerView) {
            tracker.scrollListener = ScrollCallback7(tracker, 8)
            parent.addOnScrollListener(tracker.scrollListener!!)
            // The first check is posted instead of run during attach, so an item that is already
            // on screen without any scrolling still gets an initial visibility check.
            HandlerHook.viewPost(tracker.view, Runnable {
                tracker.checkVisibility()
            })
        } else {
            // 普通滚动容器：监听布局变化、滚动变化和窗口焦点变化
            tracker.layoutListener = MultiGlobalLayoutListener(tracker, 7)
            ViewUtils5.addOnGlobalLayoutListener(viewTreeObserver,
                tracker.layoutListener!!
            )
            tracker.scrollChangedListener = ScrollChangeListener5(tracker)
            ViewUtils5.addOnScrollChangedListener(viewTreeObserver,
                tracker.scrollChangedListener!!
            )
            tracker.focusChangeListener = FocusChangeListener6(tracker)
            viewTreeObserver.addOnWindowFocusChangeListener(tracker.focusChangeListener!!)
            // 初始检查
            HandlerHook.viewPost(tracker.view, Runnable {
                tracker.checkVisibility()
            })
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Each listener the attach path may have registered is removed here, so a detached item
        // stops receiving visibility callbacks.
        visibilityTracker?.let { tracker ->
            // 移除RecyclerView滚动监听
            tracker.scrollListener?.let { listener ->
                val parent = VisibilityTracker2.findScrollParent(tracker.view)
                if (parent is androidx.recyclerview.widget.RecyclerView) {
                    parent.removeOnScrollListener(listener)
                }
            }
            // 移除布局监听
            tracker.layoutListener?.let { listener ->
                val observer = tracker.view.viewTreeObserver
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(listener)
                    // The listener is also unregistered from ViewTreeObserverRegistry by its
                    // listener type, in addition to removal from the observer itself.
                    ViewTreeObserverRegistry.unregisterObserver(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
            // 移除滚动变化监听
            tracker.scrollChangedListener?.let { listener ->
                val observer = tracker.view.viewTreeObserver
                if (observer != null) {
                    observer.removeOnScrollChangedListener(listener)
                    ViewTreeObserverRegistry.unregisterObserver(observer, listener, ViewTreeObserver.OnScrollChangedListener::class.java)
                }
            }
            // 移除窗口焦点变化监听
            tracker.focusChangeListener?.let { listener ->
                val observer = tracker.view.viewTreeObserver
                if (observer != null) {
                    observer.removeOnWindowFocusChangeListener(listener)
                }
            }
            tracker.scrollListener = null
            tracker.layoutListener = null
            tracker.scrollChangedListener = null
        }
        visibilityTracker = null
    }

    /**
     * 上报曝光事件
     */
    fun reportExposure(isVisible: Boolean) {
        // Reports only when the item is visible, reporting is enabled, and both key and label are
        // non-empty. The dedup key joins them with an underscore, so key "3" and label "Shop" give
        // "3_Shop"; the first call stores it in sentKeys and logs, and later calls find it and
        // skip.
        if (isVisible && !enableDisableReport) {
            renderData?.let { data ->
                val key = data.key
                val label = data.label
                if (!key.isNullOrEmpty() && !label.isNullOrEmpty()) {
                    val exposureKey = StringBuilder().append(key).append('_').append(label).toString()
                    val sentKeys = SentKeyRegistry.sentKeys
                    // Requiring put to return null also rejects the key if another entry was
                    // stored between the containsKey test and the insert.
                    if (!sentKeys.containsKey(exposureKey) && sentKeys.put(
                            exposureKey, true
                        ) == null
                    ) {
                        val reportShow = { ChatBarEventLogger.onChatBarItemShow(data, this) }
                        // Exceptions thrown by the logger are swallowed, so a failed report never
                        // propagates into the visibility callback.
                        try {
                            reportShow()
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Declared final so subclasses cannot override it; it adds nothing beyond the superclass
     * behavior.
     */
    final override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

}
