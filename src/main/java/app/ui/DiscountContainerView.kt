/*
 * Builds the custom body of the leave-reconfirm sheet: a title line, then an optional rounded
 * panel that stacks one RetentionDiscountItemView per price item. The layout is inflated into the
 * view itself in init, and bindContent then fills the title and the panel from the dialog content
 * and list.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.DialogContent
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceItem
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.poi.databinding.PoiOrderSubmitRetentionDialogDiscountContainerViewBinding

internal class DiscountContainerView(context: Context) : LinearLayout(context, null, 0) {

    /**
     * Binds to the views that init inflates into this layout; bindContent is the only reader.
     */
    private val viewBinding by ViewBindingProperty(PoiOrderSubmitRetentionDialogDiscountContainerViewBinding::bind)

    init {
        LayoutInflater.from(context).inflate(R.layout.e_b, this, true)
    }

    fun bindContent(dialogContent: DialogContent, list: List<PriceItem>?) {
        // A rich-text title takes priority over the plain title, and the plain title is used as
        // is, even when null.
        val titleText = if (dialogContent.richTextTitle != null) {
            SpannableUtils.make(context) {
                renderRichTextDocument(dialogContent.richTextTitle)
            }
        } else dialogContent.title
        viewBinding.titleView.text = titleText

        if (!list.isNullOrEmpty()) {
            viewBinding.container.show()
            viewBinding.container.background = ShapeDrawableScope().drawable {
                colorAttr = R.attr.z1
                cornerRadius = dp(8).pixels.toFloat()
            }.build(viewBinding.container.context)
            list.forEachIndexed { index, combineData ->
                val ip = RetentionDiscountItemView(viewBinding.container.context).apply {
                    setData(combineData)
                }
                viewBinding.container.addView(ip)
                // Every item but the last gets 12dp of bottom padding, so three items produce two
                // 12dp gaps and no trailing space.
                if (index != list.size - 1) {
                    ip.setPaddingRtl(start = 0, top = 0, end = 0, bottom = dp(12).pixels)
                }
            }
        } else {
            // A null or empty list hides the whole panel, leaving only the title.
            viewBinding.container.hide()
        }
    }
}
