/*
 * Holds a product highlights block: a rich-text title, a background color, string items and a
 * daInfo string, all nullable.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class ProductHighlightsVO(
        val title: ECRichText?,
        val backgroundColor: CommonColor?,
        val items: List<String>?,
        val daInfo: String?
)
