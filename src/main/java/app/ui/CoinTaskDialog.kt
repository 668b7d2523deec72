/*
 * Builds a coin task sheet from a TextSheetBuilder: property initializers inflate the dm or dh
 * layout, chosen by the shared layoutVariant, and look up its containers. Then init sets the card
 * width strategy, close control, background and radius, and injects the title, header content,
 * task list and action views. Each branch ends with setupListeners, applyCancelable and
 * setupContent, in that order. The Dialog shown is the CoinDialogHelper wrapped around rootView,
 * and the close control, shake listener and accessibility click all go through cancel().
 */
package app.ui

import accessibility.ViewTouchHelper
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.tiktok.lite.R

class CoinTaskDialog(val builder: TextSheetBuilder) :
    DialogHolder<TextSheetBuilder>(builder) {

    /**
     * Shared by every instance and read during construction and again in setupContent; if it
     * changes after a dialog is built, a later setupContent call on that dialog no longer matches
     * its layout.
     */
    companion object {
        // 非 0 时使用 dh 布局，否则使用 dm 布局
        @JvmField
        var layoutVariant: Int = 0
    }

    /**
     * Assigned in init, after rootView and the container lookups, so the helper wraps an already
     * inflated view tree.
     */
    val dialog: CoinDialogHelper
    var cancelable: Boolean
    val rootView: View = if (layoutVariant == 0) {
        inflateLayout(R.layout.dm, layoutInflaterOf(context), null)
    } else {
        inflateLayout(R.layout.dh, layoutInflaterOf(context), null)
    }

    val visualArea: RadiusLayout = rootView.findViewById(R.id.visual_area)
    /**
     * Only dm has the icon, and only dh has the close container and extra area; the missing view
     * is null, so later code reaches them through ?. or ?:.
     */
    val iconView: ImageView? =
        if (layoutVariant == 0) rootView.findViewById(R.id.dpr) else null
    val closeContainer: FrameLayout? =
        if (layoutVariant == 0) null else rootView.findViewById(R.id.dq7)
    val headerContainer = rootView.findViewById<SheetPreviewView>(R.id.d1k)
    val listContainer = rootView.findViewById<CoinTaskList>(R.id.si)
    val extraContainer = if (layoutVariant == 0) null else rootView.findViewById<View>(R.id.fm9)
    val actionContainer = rootView.findViewById<ActionFrameLayout>(R.id.t6)

    init {
        val closeTextView: AutoDarkView? =
            if (layoutVariant == 0) rootView.findViewById(R.id.b5q) else null
        val panelContainer = rootView.findViewById<ConstrainedFrameLayout>(R.id.t3v)
        val titleContainer = rootView.findViewById<BottomSpaceView>(R.id.xlj)
        // These base radii are used only by the dh branch; the dm branch takes theme.cornerRadius
        // directly.
        val sectionRadius = 14.dp
        val contentRadius = 22.dp

        cancelable = builder.cancelable
        dialog = CoinDialogHelper(this, rootView, visualArea)
        // In both layouts, style 1 selects the narrow card strategy and any other value selects
        // the wide one.
        if (layoutVariant == 0) {
            panelContainer.setConstraints(
                if (builder.style == 1) {
                    NarrowCardStrategy()
                } else {
                    WideCardStrategy()
                }
            )

            // 设置关闭按钮
            if (builder.hasCancel) {
                // The icon drawable takes its color and tint from theme, and clicking the icon
                // calls cancel().
                iconView?.changeVisibility(View.VISIBLE)
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.color = theme.iconColor
                iconBuilder.tint = theme.iconTint
                val drawable: TuxIconDrawable = iconBuilder.build(context)
                iconView?.apply {
                    this.setImageDrawable(drawable)
                    rightClick {
                        cancel()
                    }
                }
                closeTextView?.apply {
                    val lastVisibility = visibility
                    val newVisibility = View.VISIBLE
                    visibility = newVisibility
                    dispatchVisibilityChanged(lastVisibility, newVisibility, this)
                    // The auto-dark listener receives the same drawable as the icon, and it is set
                    // before autoDarkEnabled is turned on.
                    autoDarkListener = DialogThemeListener(this@CoinTaskDialog, drawable)
                    autoDarkEnabled = true
                }
            } else {
                // Without a cancel option, both the icon and the close text are hidden.
                iconView?.changeVisibility(View.GONE)
                closeTextView?.apply {
                    val lastVisibility = visibility
                    val newVisibility = View.GONE
                    visibility = newVisibility
                    dispatchVisibilityChanged(lastVisibility, newVisibility, this)
                }
            }

            visualArea.apply {
                setBackgroundColor(theme.backgroundColor)
                radius = theme.cornerRadius
            }

            // 注入标题区域，标题动态添加在 titleContainer 中
            titleContainer.apply {
                val titleItem = builder.titleItem
                // Without a title item only rebuildSpace runs and existing children stay; with
                // one, the container is cleared, the item gets this dialog as host, and then its
                // view is created and added.
                if (titleItem == null) {
                    rebuildSpace()
                } else {
                    // Each container is reported to RemoveViewCausedNPEChecker just before
                    // removeAllViews; keep the pair together when editing.
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                    removeAllViews()
                    titleItem.host = this@CoinTaskDialog
                    val view = titleItem.createView()
                    addView(view)
                }
            }

            // 注入新增内容,直接动态添加在 headerContainer 中
            headerContainer.apply {
                val contentItem = builder.contentItem
                // Unlike the title, the header is always cleared, so a null contentItem leaves it
                // empty.
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                removeAllViews()
                contentItem?.let {
                    it.host = this@CoinTaskDialog
                    val view = it.createView()
                    addView(view)
                }
            }

            // 注入任务列表内容
            listContainer.bind(this, builder.host)

            // 注入按钮内容
            actionContainer.apply {
                val action = builder.contentBuilder
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                removeAllViews()
                // The action is stored on the container even when null, and getAction returns it
                // later; it is attached to this dialog before its view is created.
                this.action = action
                action?.let {
                    it.attach(this@CoinTaskDialog)
                    val view = it.createView()
                    addView(view)
                }
            }

            // These three calls run after every section is filled; setupContent picks its
            // accessibility anchor from the builder's sections.
            setupListeners()

            applyCancelable(builder.cancelable)
            setupContent()
        } else {
            // The dh branch repeats the section injection, but it uses closeContainer as the close
            // control, computes a clamped radius and styles the action and extra areas.
            panelContainer.setConstraints(
                if (builder.style == 1) {
                    NarrowCardStrategy()
                } else {
                    WideCardStrategy()
                }
            )

            // 设置关闭按钮
            if (builder.hasCancel) {
                closeContainer?.apply {
                    applyVisibility(View.VISIBLE)
                    setClickHandler {
                        cancel()
                    }
                }
            } else {
                closeContainer?.applyVisibility(View.GONE)
            }

            visualArea.apply {
                setBackgroundColor(theme.backgroundColor)
                // 半径小于 0 时取 0
                radius = if (builder.contentBuilder == null) {
                    // With no action content, the 14 dp base plus defaultRadiusOffset is used;
                    // otherwise, the 22 dp base plus sectionRadiusOffset. Both the base and the
                    // sum are checked, so if the base is 42 and the offset is -50, the sum is -8
                    // and radius becomes 0; with an offset of 6 it is 48.
                    sectionRadius.takeUnless { it < 0f }?.plus(theme.defaultRadiusOffset)?.takeUnless { it < 0f } ?: 0f
                } else {
                    contentRadius.takeUnless { it < 0f }?.plus(theme.sectionRadiusOffset)?.takeUnless { it < 0f } ?: 0f
                }
            }

            actionContainer.apply {
                if (builder.contentBuilder == null) {
                    // Without action content, the container gets the padding values 0, 0, 0 and
                    // 2.dp rounded to pixels; with action content, its inflated padding is kept.
                    updateViewPadding(0, 0, 0, 2.dp.roundToPixel())
                }
            }

            // extraContainer is null in dm, so only the dh layout gets this gradient background
            // filled with theme.backgroundFill.
            extraContainer?.apply {
                background = GradientDrawableBuilder().apply {
                    defaultColor = theme.backgroundFill
                }.build(context)
            }

            titleContainer.apply {
                // showCloseButton follows hasCancel and is set before the title is rebuilt or
                // replaced.
                showCloseButton = builder.hasCancel
                val titleItem = builder.titleItem
                if (titleItem == null) {
                    rebuildSpace()
                } else {
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                    removeAllViews()
                    titleItem.host = this@CoinTaskDialog
                    val view = titleItem.createView()
                    addView(view)
                }
            }

            headerContainer.apply {
                val contentItem = builder.contentItem
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                removeAllViews()
                contentItem?.let {
                    it.host = this@CoinTaskDialog
                    val view = it.createView()
                    addView(view)
                }
            }

            listContainer.bind(this, builder.host)

            actionContainer.apply {
                val action = builder.contentBuilder
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                removeAllViews()
                this.action = action
                action?.let {
                    it.attach(this@CoinTaskDialog)
                    val view = it.createView()
                    addView(view)
                }
            }

            setupListeners()

            applyCancelable(builder.cancelable)
            setupContent()

        }
    }

    /**
     * Returns the CoinDialogHelper created in init, which is the Dialog this holder shows.
     */
    override fun getCurrentDialog(): Dialog = dialog

    /**
     * Shaking the root view cancels the dialog only while cancelable is true; passing false
     * removes the listener, and the Dialog's own cancelable flag is set to match.
     */
    fun applyCancelable(cancelable: Boolean) {
        if (cancelable) {
            rootView.setOnShakeListener { cancel() }
        } else {
            rootView.setOnShakeListener(null)
        }
        dialog.setCancelable(cancelable)
    }

    /**
     * Searches through the dialog rather than rootView, and returns null when no view has that id.
     */
    fun <T : View> lookupView(
        id: Int,
    ): T? {
        return dialog.findViewById(id)
    }

    /**
     * Returns the builder's contentBuilder as stored on actionContainer during init, or null when
     * the builder had none.
     */
    fun getAction(): ContentBuilderBase? {
        return actionContainer.action
    }

    /**
     * The show listener and the visualArea delegate are installed before the early return below,
     * so they are set even when no section exists to anchor traversal.
     */
    fun setupContent() {
        val areaInfoBuilder = AccessibilityInfoBuilder()
        // A null theme title becomes an empty string, while the description is set only when
        // present.
        areaInfoBuilder.title = theme.title ?: ""
        areaInfoBuilder.clickListener = View.OnClickListener {
            cancel()
        }
        // The lambda reads the cancelable field each time it is asked, not the value at setup.
        areaInfoBuilder.enabledSupplier = {
            cancelable
        }
        theme.description?.let {
            areaInfoBuilder.description = it
        }
        ViewTouchHelper.setAccessibilityDelegate(visualArea, areaInfoBuilder.build())

        dialog.setOnShowListener(CoinTaskDialogShowListener(this))

        if (builder.hasCancel) {
            // Picks the header when a content item exists, else the task list when a host exists,
            // else the action container when action content exists; with none of them, the method
            // returns and no traversal order is set.
            val targetView: FrameLayout = when {
                builder.contentItem != null -> {
                    headerContainer
                }

                builder.host != null -> {
                    listContainer
                }

                else -> {
                    actionContainer.takeIf { builder.contentBuilder != null }
                }
            } ?: return
            // A target that is not focusable is marked important for accessibility, so it is
            // exposed to accessibility services without becoming focusable.
            if (!targetView.isFocusable) {
                targetView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                targetView.isFocusable = false
            }
            // The close control is the icon in dm and closeContainer in dh, with visualArea used
            // when that view is null; this read of layoutVariant must match the one used to
            // inflate rootView.
            val parentView: View = if (layoutVariant == 0) {
                iconView ?: visualArea
            } else {
                closeContainer ?: visualArea
            }
            val parentInfoBuilder = AccessibilityInfoBuilder()
            // setTraversalAfter makes accessibility services reach the close control after the
            // chosen section.
            parentInfoBuilder.nodeInfoInitializer = {
                it.setTraversalAfter(targetView)
            }
            ViewTouchHelper.setAccessibilityDelegate(parentView, parentInfoBuilder.build())
        }
    }

    /**
     * Reports the isShowing state of the helper Dialog.
     */
    fun isDialogShowing(): Boolean {
        return dialog.isShowing
    }
}
