/*
 * Builds a layer's element layout during construction. Each spec is created for a view id, bound
 * to groups in two bindGroups calls, and registered in statement order. Every spec here first gets
 * BgGroupIds.bgGroupOne together with ViewIds.viewIdOne and ViewIds.viewIdThree, then a short
 * second list drawn from ElementIds2, plus BgGroupIds.bgGroupTwo for the bj9 spec. By that second
 * list, mis and pwu take idTwo and idFive; met and the alchemy bar background take four ids; f1k,
 * f33, vsq and mjb take idSix and idThree; and i5y and pve take idSix alone. The background
 * setting is the only runtime branch.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentPublicScreenBgOptSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

class LiveLayerSpecFull(layerContext: LayerContext) : LayerSpecImpl(layerContext) {
    init {
        // Declared through the element helper, and no groups are bound to it in this block.
        element(R.id.khj)
        val publicScreenInteractSpec = GroupableElementSpecImpl<ElementContext>(R.id.bj9)
        publicScreenInteractSpec.bindGroups(listOf(BgGroupIds.bgGroupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        // The second list mixes ElementIds2 ids with BgGroupIds.bgGroupTwo. bindGroups receives
        // them as one list of ids.
        val publicScreenInteractSpecGroup = listOf(ElementIds2.idOne, BgGroupIds.bgGroupTwo, ElementIds2.idFive)
        publicScreenInteractSpec.bindGroups(publicScreenInteractSpecGroup)
        registerElement(publicScreenInteractSpec)

        groupableElement(R.id.fwx) { }
        val publicScreenBgSpec = PublicScreenBgElementSpec(layerContext)
        val publicScreenBgSpecGroup = listOf(BgGroupIds.bgGroupOne, ViewIds.viewIdOne, ViewIds.viewIdThree)
        publicScreenBgSpec.bindGroups(publicScreenBgSpecGroup)
        // The list is mutable so the check below can append to it before bindGroups receives it.
        // If the setting reads true, the background spec gets [idFive]. If it reads false, it gets
        // [idFive, idTwo], the same pair the mis spec receives a few lines down.
        val publicScreenBgOptSpecGroup: MutableList<Int> = mutableListOf(ElementIds2.idFive)
        // Without the background optimisation the background also joins this group
        if (!LiveCommentPublicScreenBgOptSetting.getValue(true)) {
            publicScreenBgOptSpecGroup.add(ElementIds2.idTwo)
        }
        publicScreenBgSpec.bindGroups(publicScreenBgOptSpecGroup)
        registerElement(publicScreenBgSpec)

        groupableElement(R.id.fx0) { }
        val publicScreenLavSpec = GroupableElementSpecImpl<ElementContext>(R.id.mis)
        publicScreenLavSpec.bindGroups(listOf(BgGroupIds.bgGroupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        // Only idTwo and idFive here. idSeven and idEight are added only to the met and alchemy
        // bar background specs.
        val publicScreenLavSpecGroup = listOf(ElementIds2.idTwo, ElementIds2.idFive)
        publicScreenLavSpec.bindGroups(publicScreenLavSpecGroup)
        registerElement(publicScreenLavSpec)

        val toolbarSpecGroup = GroupableElementSpecImpl<ElementContext>(R.id.met)
        toolbarSpecGroup.bindGroups(listOf(BgGroupIds.bgGroupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        // The same four ids are repeated for the alchemy bar background below. Both lists need the
        // same edit to stay in step.
        val toolbarSpecGroup2 = listOf(ElementIds2.idTwo,
                                       ElementIds2.idFive,
                                       ElementIds2.idSeven,
                                       ElementIds2.idEight)
        toolbarSpecGroup.bindGroups(toolbarSpecGroup2)
        registerElement(toolbarSpecGroup)

        val alchemyBarBackgroundSpec = BackgroundElementSpec()
        alchemyBarBackgroundSpec.bindGroups(listOf(BgGroupIds.bgGroupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        alchemyBarBackgroundSpec.bindGroups(
            listOf(
                ElementIds2.idTwo,
                ElementIds2.idFive,
                ElementIds2.idSeven,
                ElementIds2.idEight
            )
        )
        registerElement(alchemyBarBackgroundSpec)

        val alchemyBarBgTypeWidgetElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.pwu)
        alchemyBarBgTypeWidgetElementSpec.bindGroups(
            listOf(
                BgGroupIds.bgGroupOne,
                ViewIds.viewIdOne,
                ViewIds.viewIdThree
            )
        )
        // pwu gets the same two-id list as mis, not the four-id list used by the alchemy bar
        // background registered just before it.
        alchemyBarBgTypeWidgetElementSpec.bindGroups(
            listOf(ElementIds2.idTwo, ElementIds2.idFive)
        )
        registerElement(alchemyBarBgTypeWidgetElementSpec)

        val coinMallWidgetElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.f1k)
        coinMallWidgetElementSpec.bindGroups(
            listOf(
                BgGroupIds.bgGroupOne,
                ViewIds.viewIdOne,
                ViewIds.viewIdThree
            )
        )
        // f1k, f33, vsq and mjb all take this idSix and idThree pair.
        coinMallWidgetElementSpec.bindGroups(
            listOf(
                ElementIds2.idSix,
                ElementIds2.idThree
            )
        )
        registerElement(coinMallWidgetElementSpec)

        val exitWidgetElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.f33)
        exitWidgetElementSpec.bindGroups(listOf(BgGroupIds.bgGroupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        exitWidgetElementSpec.bindGroups(
            listOf(ElementIds2.idSix, ElementIds2.idThree)
        )
        registerElement(exitWidgetElementSpec)

        val playerPauseButtonElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.vsq)
        playerPauseButtonElementSpec.bindGroups(listOf(BgGroupIds.bgGroupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        playerPauseButtonElementSpec.bindGroups(
            listOf(ElementIds2.idSix, ElementIds2.idThree)
        )
        registerElement(playerPauseButtonElementSpec)

        val roomUserAutoInviteUserBoxElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.i5y)
        roomUserAutoInviteUserBoxElementSpec.bindGroups(listOf(BgGroupIds.bgGroupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        // i5y and pve take idSix alone.
        roomUserAutoInviteUserBoxElementSpec.bindGroups(
            listOf(ElementIds2.idSix)
        )
        registerElement(roomUserAutoInviteUserBoxElementSpec)

        val qaBackupEntranceElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.pve)
        qaBackupEntranceElementSpec.bindGroups(listOf(BgGroupIds.bgGroupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        qaBackupEntranceElementSpec.bindGroups(
            listOf(ElementIds2.idSix)
        )
        registerElement(qaBackupEntranceElementSpec)

        val magicBoxEntranceElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.mjb)
        magicBoxEntranceElementSpec.bindGroups(listOf(BgGroupIds.bgGroupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        magicBoxEntranceElementSpec.bindGroups(
            listOf(ElementIds2.idSix, ElementIds2.idThree)
        )
        // The attach block is set before registerElement, so the spec is fully configured when
        // handed over.
        magicBoxEntranceElementSpec.onAttach { }
        registerElement(magicBoxEntranceElementSpec)
    }
}
