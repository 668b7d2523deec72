/*
 * Builds a page-mode anchor whose secondary view shows the anchor's thumbnail, keyword and
 * description. A click sends page parameters for an MV page. createSecondaryView wires the button
 * to onItemViewClick, and onItemClick leads into trackAndOpenMv. That method applies the builder's
 * params first, then sends a new AnchorMvPageParams tagged with this instance's sessionId.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import java.util.UUID

class AppPageAnchorMaker : AnchorBaseDelegate() {
    /**
     * Generated once per instance, and cloneItem returns a new instance, so each clone carries its
     * own sessionId.
     */
    val sessionId = UUID.randomUUID().toString()

    override fun type(): Int {
        return AnchorType4.PHOTO_MV_ANCHOR.type
    }

    override fun getPageName(): String {
        return "app_page"
    }

    override fun isPageMode(): Boolean {
        return true
    }

    override fun cloneItem(): AnchorItem {
        return AppPageAnchorMaker()
    }

    override fun createSecondaryView(
        parent: ViewGroup,
        dialog: Dialog,
        paramsBuilder: ParamsBuilder,
        position: Int,
    ): View? {
        // Without a selected anchorStruct no view is built, and the caller gets null.
        val anchor = anchorStruct ?: return null
        val anchorView = AnchorViewInflater.inflate(parent.context)
        anchor.thumbnail?.let {
            anchorView.setIcon(it)
        }
        // A null keyword becomes an empty title rather than being skipped.
        anchorView.setTitle(anchor.keyword ?: "")
        anchorView.setSubTitle(anchor.description)
        anchor.actions?.let {
            // The button icon and listener are set only when CollectionUtil.findFirst returns
            // non-null, so a null actions list leaves the button unconfigured.
            if (CollectionUtil.findFirst(it) != null) {
                anchorView.setButtonIcon(anchor.icon)
                anchorView.setButtonOnClickListener { v ->
                    onItemViewClick(v, paramsBuilder)
                }
            }
        }
        parent.addView(anchorView)

        return anchorView
    }

    fun trackAndOpenMv(builder: ParamsBuilder) {
        applyParams(builder, false, true)
        val homePageParams = AnchorMvPageParams().apply {
            pageName = "anchor_combine_page"
            mvPageName = "anchor_combine_mv"
            aid = getAweme().aid
            sessionId = this@AppPageAnchorMaker.sessionId
            source = "upload"
            mediaType = "video"
        }
        homePageParams.send()
        addDismissAction {
        }
    }

    override fun onItemClick(itemView: View, builder: ParamsBuilder) {
        trackAndOpenMv(builder)
    }
}
