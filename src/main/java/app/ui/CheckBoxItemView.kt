/*
 * Builds a vertical item with a header, a description and a check box from an inflated layout,
 * seeded from a ViewConfig. Child views are looked up by id on first access and cached in their
 * fields, so they resolve only after inflation in the constructor. The view keeps its own checked
 * flag, flips it on each intercepted toggle and reports the new value to onCheckedListener.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class CheckBoxItemView : LinearLayout {
    /**
     * Each getter retries findViewById while its field is still null, so a missing id keeps
     * returning null and the !! calls in the constructor throw.
     */
    var headerViewFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.j65)
            }
            return field
        }
    var descViewFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.fc6)
            }
            return field
        }
    var checkBoxTextFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.de7)
            }
            return field
        }

    var checkBoxFromXml: ToggleCheckBox? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.de3)
            }
            return field
        }
    var checkBoxHotspotFromXml: FrameLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.de6)
            }
            return field
        }

    private var checked = false

    var onCheckedListener: CheckableDialogCallback? = null

    constructor(context: Context, d: ViewConfig) : super(context, null, 0) {
        checked = d.checked
        ViewUtils.inflate(ViewUtils.obtainInflater(context), R.layout.egc, this, true)
        // Reuses any existing layout params with both sizes forced to MATCH_PARENT; when none are
        // set yet, new LinearLayout params with the same sizes are made.
        val params: ViewGroup.LayoutParams = layoutParams?.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        } ?: LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        orientation = LinearLayout.VERTICAL
        ViewAttachTracker.attach(this)
        layoutParams = params
        headerViewFromXml!!.text = d.header
        descViewFromXml!!.text = d.desc
        checkBoxTextFromXml!!.text = d.checkBoxText
        checkBoxFromXml!!.isChecked = checked
        // The larger hotspot forwards its clicks to the check box
        ViewUtils.bindClick(checkBoxHotspotFromXml!!) {
            checkBoxFromXml!!.performClick()
        }
        checkBoxFromXml!!.setInterceptToggleListener {
            // The flag is flipped locally rather than read back from the check box, and the
            // listener gets the new value: starting unchecked, the first toggle reports true.
            checked = !checked
            onCheckedListener?.onChecked(checked)
            false
        }
    }
}
