/*
 * Builds the view for one popup block: createView inflates a fixed layout, checks that its
 * required children exist, wraps them in a PnsPopupBinding, and routes each entry of
 * block.elements by key into one of the binding's frames. Text entries go through addTextElement
 * and controls through addActionElement; both get most views from
 * UniversalPopupRegistrar.popupService and return without adding anything when it yields null.
 * Switch, checkbox and radio listeners share selectedIds, which getSelectionKeys reports and
 * resetSelection clears. createView must run before resetSelection, because binding is lateinit.
 */
package app.ui

import app.listeners.RadioClickListener

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockElement
import com.ss.android.ugc.tiktok.lite.R

class PopupBlockView3(context: Context, actionListener: ActionListener17, block: UniversalPopupBlock) : PopupBlockView2(context, actionListener, block) {
    /**
     * Assigned only in createView; reading it earlier, for example from resetSelection, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PnsPopupBinding
    /**
     * Null until createView sets it; while it is null, addActionElement and addTextElement attach
     * no touch listener that forwards events to the root.
     */
    var rootLayout: ConstraintLayout? = null
    /**
     * The same set instance is handed to each SelectionToggleListener and RadioClickListener
     * created in addActionElement; being a set, it holds each id at most once.
     */
    val selectedIds = mutableSetOf<String>()

    override fun createView(): FrameLayout {
        blockType = "block"
        val frame = FrameLayout(context)
        val layoutInflater = ViewUtils5.inflaterFrom(context)
        // Inflated with attachToRoot false and then added explicitly, so the returned FrameLayout
        // is the parent of the inflated layout.
        val view = ViewUtils5.inflate(layoutInflater, R.layout.adz, frame, false)
        frame.addView(view)

        // Every required child of the inflated layout must be present
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup is cast to the type the binding expects; a missing id throws through
        // missingView with the resource name, so a layout mismatch fails here at creation.
        val actionBottomLayout = BindingLookup.findChildViewById(R.id.u3, view) as LinearLayout?
            ?: missingView(R.id.u3)
        val frameW = BindingLookup.findChildViewById(R.id.w_, view) as FrameLayout?
            ?: missingView(R.id.w_)
        val frameWw = BindingLookup.findChildViewById(R.id.ww, view) as FrameLayout?
            ?: missingView(R.id.ww)
        // The inflated view itself is the root; if the layout's root isn't a ConstraintLayout,
        // this cast throws ClassCastException.
        val root = view as ConstraintLayout
        val frameEjj = BindingLookup.findChildViewById(R.id.ejj, view) as FrameLayout?
            ?: missingView(R.id.ejj)
        val frameElr = BindingLookup.findChildViewById(R.id.elr, view) as FrameLayout?
            ?: missingView(R.id.elr)
        val frameEls = BindingLookup.findChildViewById(R.id.els, view) as FrameLayout?
            ?: missingView(R.id.els)
        // These two children are only checked for presence and are not kept in the binding.
        BindingLookup.findChildViewById(R.id.jc1, view) ?: missingView(R.id.jc1)
        BindingLookup.findChildViewById(R.id.jc2, view) ?: missingView(R.id.jc2)
        val frameV5f = BindingLookup.findChildViewById(R.id.v5f, view) as FrameLayout?
            ?: missingView(R.id.v5f)

        val viewBinding = PnsPopupBinding(root, actionBottomLayout, frameW, frameWw, frameEjj, frameElr, frameEls, frameV5f)
        binding = viewBinding
        rootLayout = root
        // A clickable root that takes its states from its children shows a pressed state when a
        // child is pressed, which the ripple foreground set below then draws.
        root.setAddStatesFromChildren(true)
        root.setClickable(true)
        root.setFocusable(true)
        // The ripple is skipped only when the flag is exactly the string "1"; an absent flag keeps
        // it.
        val disableFlag = PopupSettings.popupFlags["universal_popup_disable_ripple"] == "1"
        if (!disableFlag) {
            var ripple: Drawable? = null
            val tv = TypedValue()
            val hasRipple = context.theme.resolveAttribute(android.R.attr.selectableItemBackground, tv, true)
            // A resourceId of 0 means the attribute resolved to an inline value rather than a
            // drawable resource; ripple then stays null, and setForeground clears any foreground.
            if (hasRipple && tv.resourceId != 0) {
                ripple = DrawableUtils3.loadDrawable(context, tv.resourceId)
            }
            // View.setForeground exists only from API 23, so older runtimes throw
            // NoSuchMethodError here; it is caught and logged, and the view stays without a
            // ripple.
            try {
                root.setForeground(ripple)
            } catch (e: NoSuchMethodError) {
                e.printStackTrace()
            }
        }

        val elements = block.elements
        // Keys not matched below are ignored; each matched key adds its element to exactly one
        // frame of the binding.
        for (entry in elements) {
            when (entry.key) {
                "content_center" -> {
                    addTextElement(entry.value, viewBinding.centerFrame)
                }
                "content_top_center" -> {
                    addTextElement(entry.value, viewBinding.topCenterFrame)
                }
                "content_top_left" -> {
                    val element = entry.value
                    // For icon and image subtypes the service's createImageView is tried first,
                    // and PopupViews.createIconView is used only when that returns null while the
                    // service exists; any other subtype is built by addActionElement.
                    if (element.subtype == "icon" || element.subtype == "image") {
                        val imageView: ImageView? = UniversalPopupRegistrar.popupService?.createImageView(element, context, "block")
                            ?: if (UniversalPopupRegistrar.popupService != null) {
                                PopupViews.createIconView(element, null, context, "block")
                            } else {
                                null
                            }
                        if (imageView != null) {
                            viewBinding.topLeftFrame.addView(imageView)
                            if (element.subtype == "bullet") {
                                val marginEnd = DimensionUtils2.toPixels(DpConverter2.toDp(4))
                                val layoutParams = viewBinding.topLeftFrame.layoutParams
                                if (layoutParams is ViewGroup.MarginLayoutParams) {
                                    layoutParams.marginEnd = marginEnd
                                    ViewUtils5.updateLayoutParams(viewBinding.topLeftFrame, layoutParams)
                                }
                            }
                            // Visibility 0 is View.VISIBLE, so the frame is shown only after an
                            // image view was actually added to it.
                            ViewUtils5.applyVisibilityToView(0, viewBinding.topLeftFrame)
                            ViewUtils5.addLayoutListener(viewBinding.topLeftFrame.viewTreeObserver, LayoutCallback(this, 9))
                        }
                    } else {
                        addActionElement(element, viewBinding.topLeftFrame)
                    }
                }
                "action_top_right" -> {
                    addActionElement(entry.value, viewBinding.bottomFrame)
                }
                "action_right" -> {
                    addActionElement(entry.value, viewBinding.rightFrame)
                }
                "action_bottom" -> {
                    val element = entry.value
                    // Borderless and destructive bottom actions get a divider added to
                    // actionBottomFrame before the button: full width (-1 is MATCH_PARENT), 1 dp
                    // tall, with an 8 dp bottom margin.
                    if (element.subtype == "borderless" || element.subtype == "destructive") {
                        val divider: View? = if (UniversalPopupRegistrar.popupService != null) {
                            PopupViews.createDivider(context)
                        } else {
                            null
                        }
                        if (divider != null) {
                            val lp: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                                -1,
                                DimensionUtils2.toPixels(DpConverter2.toDp(1))
                            )
                            lp.setMargins(0, 0, 0, DimensionUtils2.toPixels(DpConverter2.toDp(8)))
                            ViewUtils5.updateLayoutParams(divider, lp)
                        }
                        viewBinding.actionBottomFrame.addView(divider)
                    }
                    addActionElement(entry.value, viewBinding.actionBottomFrame)
                }
            }
        }

        if (UniversalPopupRegistrar.popupService != null) {
            // Format is applied to the root only after every element has been added.
            PopupViews.applyFormat(context, block.format, viewBinding.rootLayout)
        }
        return frame
    }

    /**
     * Builds a control for the element's subtype and adds it to group; an unknown subtype, a null
     * service or a null view from the service returns early and leaves group unchanged.
     */
    fun addActionElement(element: UniversalPopupBlockElement, group: ViewGroup) {
        val view: TextView = when (element.subtype) {
            "disclosure" -> {
                UniversalPopupRegistrar.popupService?.createDisclosure(element, context, actionListener) ?: return
            }
            "primary", "secondary", "borderless", "destructive" -> {
                UniversalPopupRegistrar.popupService?.createButton(element, block.id, context, actionListener, 1) ?: return
            }
            "switch" -> {
                if (UniversalPopupRegistrar.popupService == null) return
                if (element.subtype != "switch") return
                val switchView = SwitchView(context, null, 6)
                // The initial state comes from action.defaultOn and is false when the action or
                // the flag is null; without an action no listener is attached, so toggling never
                // changes selectedIds.
                switchView.setChecked(element.action?.defaultOn ?: false)
                element.action?.let { action ->
                    ViewUtils5.setSwitchListener(switchView, SelectionToggleListener(selectedIds, action, actionListener, element, 6))
                }
                switchView
            }
            "checkbox" -> {
                if (UniversalPopupRegistrar.popupService == null) return
                if (element.subtype != "checkbox") return
                val checkboxView = CheckboxView(context, null, 6)
                checkboxView.setChecked(element.action?.defaultOn ?: false)
                element.action?.let { action ->
                    ViewUtils5.setCheckboxListener(checkboxView, SelectionToggleListener(selectedIds, action, actionListener, element, 5))
                }
                checkboxView
            }
            "radio" -> {
                if (UniversalPopupRegistrar.popupService == null) return
                if (element.subtype != "radio") return
                val radioView = CheckableView2(context, null, 6)
                // The tag lets resetSelection find this radio with findViewWithTag; unlike switch
                // and checkbox, a radio gets no initial checked state from defaultOn.
                radioView.setTag("radio")
                element.action?.let { action ->
                    ViewUtils5.setRadioClickListener(radioView, RadioClickListener(selectedIds, action, actionListener, element, 2))
                }
                radioView
            }
            else -> return
        }

        group.addView(view)
        // Visibility 0 is View.VISIBLE, which is reached only after a view was added, so frames
        // without a control are left as they were.
        ViewUtils5.applyVisibilityToGroup(0, group)
        // The listener returns false, so the control still handles each touch itself; the event is
        // only passed to adjustTouchEvent along with the root.
        rootLayout?.let { root ->
            view.setOnTouchListener { v, event ->
                ViewUtils5.adjustTouchEvent(root, v, event)
                false
            }
        }
        // The block-level action, when present, is bound to every element view, so any control
        // triggers performAction with the same action.
        block.action?.let { action ->
            ViewUtils5.bindTouchAction({ performAction(action) }, view)
        }
    }

    /**
     * Follows the same flow as addActionElement for text: a null service or a null TuxTextView
     * returns before group is touched.
     */
    fun addTextElement(element: UniversalPopupBlockElement, group: ViewGroup) {
        val textView: TuxTextView = UniversalPopupRegistrar.popupService?.createTextView(element, context, actionListener)
            ?: return
        group.addView(textView)
        ViewUtils5.applyVisibilityToGroup(0, group)
        rootLayout?.let { root ->
            textView.setOnTouchListener { v, event ->
                ViewUtils5.adjustTouchEvent(root, v, event)
                false
            }
        }
        block.action?.let { action ->
            ViewUtils5.bindTextAction(textView) { performAction(action) }
        }
    }

    override fun getSelectionKeys(): List<String> {
        // Each selected id is prefixed with the block id; for block "b1" with ids {"x","y"} the
        // result is ["b1_x","b1_y"], in the set's iteration order.
        return selectedIds.toList().map { "${block.id}_$it" }
    }

    override fun resetSelection(fromUser: Boolean) {
        // Switches and checkboxes keep their visual checked state even though their ids leave
        // selectedIds here.
        selectedIds.clear()
        // findViewWithTag returns the first match, so at most one radio is unchecked in each of
        // rightFrame and bottomFrame.
        binding.rightFrame.findViewWithTag<CheckableView2>("radio")?.setChecked(false)
        binding.bottomFrame.findViewWithTag<CheckableView2>("radio")?.setChecked(false)
    }
}
