/*
 * A FrameLayout that inflates a layout holding two avatar views and forwards size and image
 * binding to them. Both avatars are found lazily in contentView on first use. Setting the size
 * resizes both and requests a new layout. Accessibility reports the layout as an ImageView.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ss.android.ugc.tiktok.lite.R

class DoubleAvatarLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Lookup is lazy because contentView is assigned further down; an eager lookup here would run
     * before the layout is inflated.
     */
    private val avatar1Holder = lazyValue {
        contentView.findViewById<AvatarView5>(R.id.uxx)
    }

    private val avatar2Holder = lazyValue {
        contentView.findViewById<AvatarRingCutoutPlainView>(R.id.v_2)
    }
    private val avatar1 by avatar1Holder
    private val avatar2 by avatar2Holder

    val contentView: View = LayoutInflater.from(context).inflate(R.layout.cu, this)
    /**
     * The default of 22 is not pushed to the avatars, because the setter runs only on later
     * assignments.
     */
    private var sizeDp = 22
        set(value) {
            field = value
            avatar1.setSize(field)
            avatar2.setSize(field)
            requestLayout()
        }

    fun setSize(size: Int) {
        sizeDp = size
    }

    fun bindAvatar1(imageUrl: ImageModel?) {
        avatar1.loadWithOptions(imageUrl, true, null, null, false, true, null, null)
    }

    fun bindAvatar2(imageUrl: ImageModel?) {
        // Only the second avatar gets a border; its load call differs from the first one only in
        // the sixth flag.
        avatar2.drawBorder = true
        avatar2.invalidate()
        avatar2.loadWithOptions(imageUrl, true, null, null, false, false, null, null)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ImageView::class.java.name
    }
}
