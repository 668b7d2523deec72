/*
 * Declares the elements of a layered element context during construction, in statement order.
 * Plain elements go through the element helper, groupable ones through groupableElement, and seven
 * specs are built, bound and registered one by one. Every spec except u1b first gets
 * ViewIds.viewIdOne through bindGroup. It then gets ViewIdHolder.viewId and ViewIds.viewIdThree
 * plus one ElementIds2 id: idTwo for p9u, and idOne for mlf, mce, mdx, mn7 and mnr. u1b instead
 * takes the whole ViewIds.groupIds list first, then ViewIdHolder.viewId alone.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.element
import com.ss.android.ugc.tiktok.lite.R

class LiveLayeredSpecPrimary(layeredElementContext: LayeredElementContext) :
    LayerSpecImpl(layeredElementContext) {
    init {
        // These helper-declared entries come before any spec is registered, so they precede p9u in
        // declaration order.
        groupableElement(R.id.kh1) { }
        element(R.id.y2i)
        element(R.id.kg7)
        element(R.id.ori)
        groupableElement(R.id.pyw) { }
        val liveBadgeViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.p9u)
        // groupIds is used only for the u1b spec. viewIdOne is read once and reused by the other
        // six specs.
        val groupIds = ViewIds.groupIds
        val viewIdOne = ViewIds.viewIdOne
        liveBadgeViewSpec.bindGroup(viewIdOne)
        val badgeCombinationModeGroup = listOf(ElementIds2.idTwo, ViewIdHolder.viewId,
                                               ViewIds.viewIdThree)
        liveBadgeViewSpec.bindGroups(badgeCombinationModeGroup)
        registerElement(liveBadgeViewSpec)

        val promoteStartStreamViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.u1b)
        // u1b is the one spec here that starts from a whole group list instead of a single
        // bindGroup call.
        promoteStartStreamViewSpec.bindGroups(groupIds)
        promoteStartStreamViewSpec.bindGroups(
            listOf(ViewIdHolder.viewId)
        )
        registerElement(promoteStartStreamViewSpec)

        val titleViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.mlf)
        titleViewSpec.bindGroup(viewIdOne)
        // mlf, mce, mdx, mn7 and mnr share this exact list, so a change meant for all of them must
        // be made in each place.
        titleViewSpec.bindGroups(
            listOf(
                ElementIds2.idOne,
                ViewIdHolder.viewId,
                ViewIds.viewIdThree
            )
        )
        registerElement(titleViewSpec)

        val subTitleViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.mce)
        subTitleViewSpec.bindGroup(viewIdOne)
        subTitleViewSpec.bindGroups(
            listOf(
                ElementIds2.idOne,
                ViewIdHolder.viewId,
                ViewIds.viewIdThree
            )
        )
        registerElement(subTitleViewSpec)

        val tvBadgeViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.mdx)
        tvBadgeViewSpec.bindGroup(viewIdOne)
        tvBadgeViewSpec.bindGroups(
            listOf(
                ElementIds2.idOne,
                ViewIdHolder.viewId,
                ViewIds.viewIdThree
            )
        )
        registerElement(tvBadgeViewSpec)

        val tvTerminationViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.mn7)
        tvTerminationViewSpec.bindGroup(viewIdOne)
        tvTerminationViewSpec.bindGroups(
            listOf(
                ElementIds2.idOne,
                ViewIdHolder.viewId,
                ViewIds.viewIdThree
            )
        )
        registerElement(tvTerminationViewSpec)

        val tvTitleViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.mnr)
        tvTitleViewSpec.bindGroup(viewIdOne)
        tvTitleViewSpec.bindGroups(
            listOf(
                ElementIds2.idOne,
                ViewIdHolder.viewId,
                ViewIds.viewIdThree
            )
        )
        registerElement(tvTitleViewSpec)
        // Declared last, after every spec has been registered.
        groupableElement(R.id.i70) { }
    }
}
