/*
 * A ConstraintLayout that inflates the layout named by getSourceLayoutResId into itself during
 * construction and exposes the title text view as restrictedTitle.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS537S0100000_10

class RestrictedTitleView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val restrictedTitle: TuxTextView by lazyNone(AwS537S0100000_10(this, 1873))

    init {
        ViewInflater3.inflate(context, getSourceLayoutResId(), this, true, -1)
    }

    /**
     * This is the layout resource that init hands to the inflater.
     */
    override fun getSourceLayoutResId(): Int {
        return R.layout.co6
    }
}
