/*
 * Builds a horizontal bar of action chips with a close or collapse icon, and reports a chip's
 * exposure when the window gains focus while that chip is fully on screen. The constructor
 * inflates the layout and recolors the icon. setupDefaultActions then replaces all chips from a
 * list and resets the shared sent-key registries so the new chips can report again. A chip click
 * passes the action id as a string to onSelect, and the icon calls onDismiss. bottomBars holds the
 * current chips in display order and is what the focus handler scans.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentActionBarItem
import com.ss.android.ugc.tiktok.lite.R

class ActionBarView2(
    context: Context,
    val onSelect: (String) -> Unit,
    val onDismiss: () -> Unit
) : LinearLayout(context, null, 0) {

    var scrollView: HorizontalScrollView? = null

    var actionContainer: LinearLayout? = null
    var closeIcon: TuxIconView? = null
    val bottomBars = mutableListOf<CommerceAgentActionView>()

    init {
        val iconSizePx = 24.dp().toPx()
        orientation = VERTICAL
        val layout = R.layout.agz
        val inflater = layoutInflater(context)
        
        val rootView = inflate(inflater, layout, this, true)
        scrollView = rootView.findViewById(R.id.c3l)
        actionContainer = rootView.findViewById(R.id.c3k)

        closeIcon = rootView.findViewById(R.id.xco)

        closeIcon?.setTuxIcon(IconSpec().apply {
            // The icon follows configuration: an x-mark when closing the bar is enabled, otherwise
            // an upward chevron.
            iconRes = if (AiAgentInteractionConfigProvider.getConfig().agentBarCloseEnable) R.raw.icon_x_mark_small else R.raw.icon_chevron_up
            width = iconSizePx
            height = iconSizePx
        })
        
        // 为 closeIcon 设置渐变颜色
        closeIcon?.let { v ->
            this.context?.let {
                val currentDrawable = v.drawable
                if (currentDrawable != null) {
                    // Calling mutate keeps the setBounds and drawing done here from altering
                    // drawable state shared with other users of the same resource.
                    val mutableDrawable = currentDrawable.mutate()
                    if (mutableDrawable != null) {
                        // A drawable without an intrinsic size (reporting 0 or -1) is rasterized
                        // at 100 by 100 px instead.
                        val w = if (mutableDrawable.intrinsicWidth > 0) mutableDrawable.intrinsicWidth else 100
                        val h = if (mutableDrawable.intrinsicHeight > 0) mutableDrawable.intrinsicHeight else 100
                        val bmp = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)
                        val c = android.graphics.Canvas(bmp)
                        mutableDrawable.setBounds(0, 0, w, h)
                        mutableDrawable.draw(c)
                        
                        val gradientBitmap = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)
                        val gradientCanvas = android.graphics.Canvas(gradientBitmap)
                        val gradientColors = intArrayOf(
                            ColorProtector.parseColor("#A180FF"),
                            ColorProtector.parseColor("#D167FB")
                        )
                        // The gradient runs diagonally across the bitmap; for a 24 by 24 icon it
                        // goes from the top-left (0,0) to the bottom-right (24,24).
                        val gradient = android.graphics.LinearGradient(
                            0f, 0f, w.toFloat(), h.toFloat(),
                            gradientColors[0], gradientColors[1],
                            android.graphics.Shader.TileMode.CLAMP
                        )
                        val paint = android.graphics.Paint()
                        paint.shader = gradient
                        gradientCanvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), paint)
                        val paintMask = android.graphics.Paint()
                        // SRC_IN keeps the gradient only where the icon bitmap already has pixels,
                        // so the icon shape is recolored and its transparent areas stay
                        // transparent.
                        paintMask.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
                        c.drawBitmap(gradientBitmap, 0f, 0f, paintMask)
                        
                        // The icon now shows the composited bitmap in place of its original
                        // drawable.
                        val d = android.graphics.drawable.BitmapDrawable(v.context.resources, bmp)
                        v.setImageDrawable(d)
                    }
                }
            }
        }
        
        closeIcon?.setClickListenerSafe { onDismiss() }
    }

    fun setupDefaultActions(actions: List<CommerceAgentActionBarItem>?) {
        // Old chips are removed and both exposure registries are cleared before the new ones are
        // built, so chips for the new list report exposure even if they share keys with earlier
        // chips.
        actionContainer?.takeIf { it.childCount > 0 }?.clearChildren()
        bottomBars.clear()
        SentKeyRegistry.sentKeys.clear()
        SentKeyRegistry.sentOnceKeys.clear()
        // A null list behaves like an empty one: no chips are built and the scroll view is hidden.
        // Each chip's position is passed as a string in its render data.
        actions?.forEachIndexed { index, action ->
            val v = CommerceAgentActionView(context).apply {
                renderData =
                    CommerceAgentActionRenderData(action.id, "${action.name}", "$index", action.enterHint, action.exitHint, action.name, action.hint)
                setOnClickListener {
                    onSelect(action.id.toString())
                }
                viewTag = StringBuilder("Bottom ").append(action.name).toString()
            }
            bottomBars.add(v)
        }
        // The container is cleared again right before adding, so it holds only the chips just
        // built.
        actionContainer?.takeIf { it.childCount > 0 }?.clearChildren()

        if (bottomBars.isNotEmpty()) {
            scrollView?.visibility = View.VISIBLE
            bottomBars.forEachIndexed { i, b ->
                if (i == bottomBars.size - 1) {
                    actionContainer?.addView(b, marginEnd12LayoutParams())
                } else {
                    actionContainer?.addView(b)
                }
            }
        } else {
            scrollView?.let {
                // The previous visibility is captured before hiding, so animateVisibility receives
                // the transition from that value to GONE.
                val origin = it.visibility
                it.visibility = View.GONE
                animateVisibility(origin, View.GONE, it)
            }
        }
    }

    private fun marginEnd12LayoutParams() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        marginEnd = 12.dp().toPx()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        val scroll = scrollView ?: return
        // Chips already marked exposed are skipped, and if none remain the method returns without
        // measuring anything.
        val unExposedViews = bottomBars.filter { !it.exposed }
        if (unExposedViews.isEmpty()) return
        
        for (view in unExposedViews) {
            // 先检查view是否在窗口中可见
            if (view.isAttachedToWindow && scroll.isAttachedToWindow && view.width > 0 && view.height > 0 && scroll.width > 0 && scroll.height > 0 && scroll.visibility == View.VISIBLE) {
                val viewLocation = IntArray(2)
                view.getLocationOnScreen(viewLocation)
                val viewLeft = viewLocation[0]
                val viewTop = viewLocation[1]
                val viewRight = viewLeft + view.width
                val viewBottom = viewTop + view.height
                val viewBounds = Rect(viewLeft, viewTop, viewRight, viewBottom)
                
                val scrollBounds = Rect()
                scroll.getGlobalVisibleRect(scrollBounds)
                
                val viewVisibleRect = Rect()
                view.getGlobalVisibleRect(viewVisibleRect)
                // getGlobalVisibleRect clips to what is actually on screen, so matching width and
                // height mean no part of the chip is cut off; a 120 px wide chip that is half
                // scrolled out reports 60 and fails.
                val isFullyVisibleOnScreen = viewVisibleRect.width() == view.width && viewVisibleRect.height() == view.height
                // The chip's screen rectangle must also lie wholly inside the scroll view's
                // visible rectangle.
                val isInScrollBounds = viewBounds.left >= scrollBounds.left &&
                                     viewBounds.right <= scrollBounds.right &&
                                     viewBounds.top >= scrollBounds.top &&
                                     viewBounds.bottom <= scrollBounds.bottom
                
                if (isFullyVisibleOnScreen && isInScrollBounds) {
                    // Setting the exposed flag stops later focus changes from reporting this chip
                    // again.
                    view.exposed = true
                    view.reportExposure(true)
                }
            }
        }
    }

}
