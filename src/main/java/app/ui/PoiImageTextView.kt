/*
 * Compound view that inflates an image and a text view into itself. Callers style the text through
 * setTextFont and setMinTextSize and fill the view through bind.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS128S1200000_22
import kotlin.jvm.internal.AwS549S0100000_22

class PoiImageTextView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    @JvmField
    val rootView: View = View.inflate(context, R.layout.eae, this)
    @JvmField
    val imageView: SmartImageView = rootView.findViewById(R.id.qni)
    @JvmField
    val textView: TuxTextView = rootView.findViewById(R.id.qnj)

    fun setTextFont(fontRes: Int) {
        textView.setTuxFont(fontRes)
    }

    fun setMinTextSize(minSize: Float) {
        textView.setMinTextSize(minSize)
    }

    /**
     * The two checks are independent, but an empty list can never have size 2, so at most one
     * action runs. For a list of size 1, neither action runs.
     */
    fun bind(imageUrlModel: UrlModel?, text: String?) {
        // 两者都为空时执行
        val allNullAction = AwS549S0100000_22(this, 1765)
        if (arrayOf<Any?>(imageUrlModel, text).asArrayList().isEmpty()) {
            allNullAction.invoke()
        }
        // 两者都不为空时执行
        val allPresentAction = AwS128S1200000_22(this, imageUrlModel, text, 2)
        if (arrayOf<Any?>(imageUrlModel, text).asArrayList().size == 2) {
            allPresentAction.invoke()
        }
    }
}
