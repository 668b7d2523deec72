/*
 * Base item for the mixed search list. Sameness and content equality both rely on equals with the
 * other item, and no change payload is ever produced.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixStyle

abstract class MixSearchItem : DiffItem2 {
    var cardData: SearchResultBase? = null
    var style: MixStyle? = null
    var clickContext: ClickContext? = null
    var parent: MixSearchItem? = null

    override fun areItemTheSame(seu: DiffItem2): Boolean = seu == this
    override fun getChangePayload(seu: DiffItem2): Any? = null
    override fun areContentsTheSame(seu: DiffItem2): Boolean = seu == this
}
