/*
 * Declares the elements of a layered element context during construction. Groupable and plain
 * elements are declared through the helpers first, then seven specs are bound and registered in
 * statement order. Every spec except u1b first gets ViewIds.viewIdOne through bindGroup, then two
 * ids: ElementSpecIdB.elementId paired with ElementIds2.idTwo for p9u, or with ElementIds2.idOne
 * for mlf, mce, mdx, mn7 and mnr. u1b takes the ViewIds.groupIds list and then elementId alone.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.element
import com.ss.android.ugc.tiktok.lite.R

class LiveLayeredSpecSecondary(layeredElementContext: LayeredElementContext) :
    LayerSpecImpl(layeredElementContext) {


    init {
        // phc is declared before everything else, ahead of kh1.
        groupableElement(R.id.phc) { }
        groupableElement(R.id.kh1) { }
        element(R.id.y2i)
        element(R.id.kg7)
        element(R.id.ori)
        groupableElement(R.id.pyw) { }
        val liveBadgeViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.p9u)
        // Read once and reused for the bindGroup call of all six specs other than u1b.
        val viewIdOne = ViewIds.viewIdOne
        liveBadgeViewSpec.bindGroup(viewIdOne)
        // p9u is the only spec here paired with idTwo. The five specs that follow use idOne
        // instead.
        val badgeCombinationModeGroup = listOf(ElementIds2.idTwo, ElementSpecIdB.elementId)
        liveBadgeViewSpec.bindGroups(badgeCombinationModeGroup)
        registerElement(liveBadgeViewSpec)

        val promoteStartStreamViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.u1b)
        // u1b gets the whole ViewIds.groupIds list where the other specs get only viewIdOne. Its
        // second list is elementId alone.
        promoteStartStreamViewSpec.bindGroups(ViewIds.groupIds)
        promoteStartStreamViewSpec.bindGroups(listOf(ElementSpecIdB.elementId))
        registerElement(promoteStartStreamViewSpec)

        val titleViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.mlf)
        titleViewSpec.bindGroup(viewIdOne)
        titleViewSpec.bindGroups(listOf(ElementIds2.idOne, ElementSpecIdB.elementId))
        registerElement(titleViewSpec)

        val subTitleViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.mce)
        subTitleViewSpec.bindGroup(viewIdOne)
        subTitleViewSpec.bindGroups(listOf(ElementIds2.idOne, ElementSpecIdB.elementId))
        registerElement(subTitleViewSpec)

        val tvBadgeViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.mdx)
        tvBadgeViewSpec.bindGroup(viewIdOne)
        tvBadgeViewSpec.bindGroups(listOf(ElementIds2.idOne, ElementSpecIdB.elementId))
        registerElement(tvBadgeViewSpec)

        val tvTerminationViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.mn7)
        tvTerminationViewSpec.bindGroup(viewIdOne)
        tvTerminationViewSpec.bindGroups(listOf(ElementIds2.idOne, ElementSpecIdB.elementId))
        registerElement(tvTerminationViewSpec)

        val tvTitleViewSpec = GroupableElementSpecImpl<ElementContext>(R.id.mnr)
        tvTitleViewSpec.bindGroup(viewIdOne)
        tvTitleViewSpec.bindGroups(listOf(ElementIds2.idOne, ElementSpecIdB.elementId))
        registerElement(tvTitleViewSpec)
    }
}
