/*
 * Shows a settings row: a name, an optional tip and a CheckableSwitch, built inside the view's own
 * constructor. The styleable attribute is_tux chooses which of two layouts is inflated, and then
 * the name and tip attributes are read. The views are looked up lazily, so they resolve only after
 * that inflation. Setting name or tip writes straight into the text views.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

class ModeratorPermissionItemView : ConstraintLayout {
    /**
     * The lookup runs on first access, which happens in the constructor after inflation.
     */
    private val ltTipTextView: TextView by lazy {
        findViewById(R.id.ttsc)
    }

    private val ltNameTextView: TextView by lazy {
        findViewById(R.id.ttse)
    }

    val switch: CheckableSwitch by lazy {
        findViewById(R.id.ttsf)
    }

    var name: String? = null
        set(value) {
            field = value
            ltNameTextView.text = value
        }
    var tip: String? = null
        set(value) {
            field = value
            // A null or empty tip hides the tip view with setGone. Any other text makes it visible
            // and shows the text.
            if (value.isNullOrEmpty()) {
                setGone(ltTipTextView)
                return
            }
            setVisible(ltTipTextView)
            ltTipTextView.text = value
        }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // Without attributes the constructor returns early, with no layout inflated and name and
        // tip left null.
        attrs ?: return
        val array = context.obtainStyledAttributes(attrs, styleable.ModeratorPermissionItemView)
        // is_tux set to true selects layout gqu; otherwise layout gqt is used. Both are attached
        // to this view.
        if (array.getBoolean(styleable.ModeratorPermissionItemView_is_tux, false)) {
            context.layoutInflater()
                .inflateTd(R.layout.gqu, this, true)
        } else {
            context.layoutInflater()
                .inflateTd(R.layout.gqt, this, true)
        }
        name = array.getStringAttr(styleable.ModeratorPermissionItemView_name)
        tip = array.getStringAttr(styleable.ModeratorPermissionItemView_tip)
        // Recycled only after both strings have been read, because the array must not be used
        // after recycle.
        array.recycle()
    }
}
