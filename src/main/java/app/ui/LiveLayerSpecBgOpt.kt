/*
 * Builds a layer's element layout while the object is constructed. The init block creates one spec
 * per view id, binds it to group ids with two bindGroups calls, and passes it to registerElement,
 * so specs are registered in statement order. Every spec built here first gets the same list of
 * GroupIds.groupOne, ViewIds.viewIdOne and ViewIds.viewIdThree, then a second list that depends on
 * the element. The only runtime choice is LiveCommentPublicScreenBgOptSetting, read once during
 * construction. It decides whether the public-screen background spec also gets ElementIds2.idTwo.
 * The class declares no fields of its own.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentPublicScreenBgOptSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

/**
 * layerContext goes to the base class and also to PublicScreenBgElementSpec, the only spec in this
 * file that receives it.
 */
class LiveLayerSpecBgOpt(layerContext: LayerContext) : LayerSpecImpl(layerContext) {
    init {
        // Declared through the element helper, and no groups are bound to it in this block.
        element(R.id.khj)
        val publicScreenInteractSpec = GroupableElementSpecImpl<ElementContext>(R.id.bj9)
        publicScreenInteractSpec.bindGroups(listOf(GroupIds.groupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        // This second list mixes ElementIds2 ids with GroupIds.groupTwo, and bindGroups receives
        // all of them as one flat list of ids.
        val publicScreenInteractSpecGroup = listOf(ElementIds2.idOne, GroupIds.groupTwo, ElementIds2.idFive)
        publicScreenInteractSpec.bindGroups(publicScreenInteractSpecGroup)
        registerElement(publicScreenInteractSpec)

        groupableElement(R.id.fwx) { }
        val publicScreenBgSpec = PublicScreenBgElementSpec(layerContext)
        val publicScreenBgSpecGroup = listOf(GroupIds.groupOne, ViewIds.viewIdOne, ViewIds.viewIdThree)
        publicScreenBgSpec.bindGroups(publicScreenBgSpecGroup)
        // The list is mutable because the check below may append to it, and bindGroups only
        // receives it after that check. If the setting reads true, the list stays [idFive]. If it
        // reads false, it becomes [idFive, idTwo], both of which the toolbar and alchemy bar lists
        // below also carry.
        val publicScreenBgOptSpecGroup: MutableList<Int> = mutableListOf(ElementIds2.idFive)
        // Without the background optimisation the background also joins this group
        if (!LiveCommentPublicScreenBgOptSetting.getValue(true)) {
            publicScreenBgOptSpecGroup.add(ElementIds2.idTwo)
        }
        publicScreenBgSpec.bindGroups(publicScreenBgOptSpecGroup)
        registerElement(publicScreenBgSpec)

        groupableElement(R.id.fx0) { }
        val publicScreenLavSpec = GroupableElementSpecImpl<ElementContext>(R.id.mis)
        publicScreenLavSpec.bindGroups(listOf(GroupIds.groupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        // This four-id list (idTwo, idFive, idSeven, idEight) is repeated unchanged for the met,
        // alchemy bar background and pwu specs that follow. Specs that should stay in step need
        // the same edit in each place.
        val publicScreenLavSpecGroup = listOf(ElementIds2.idTwo, ElementIds2.idFive,
                                              ElementIds2.idSeven,
                                              ElementIds2.idEight)
        publicScreenLavSpec.bindGroups(publicScreenLavSpecGroup)
        registerElement(publicScreenLavSpec)

        val toolbarSpecGroup = GroupableElementSpecImpl<ElementContext>(R.id.met)
        toolbarSpecGroup.bindGroups(listOf(GroupIds.groupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        val toolbarSpecGroup2 = listOf(ElementIds2.idTwo,
                                       ElementIds2.idFive,
                                       ElementIds2.idSeven,
                                       ElementIds2.idEight)
        toolbarSpecGroup.bindGroups(toolbarSpecGroup2)
        registerElement(toolbarSpecGroup)

        // Built with no arguments, so it receives no view id or context from this layer. It still
        // gets the same two rounds of bindGroups as the other specs.
        val alchemyBarBackgroundSpec = BackgroundElementSpec()
        alchemyBarBackgroundSpec.bindGroups(listOf(GroupIds.groupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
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
                GroupIds.groupOne,
                ViewIds.viewIdOne,
                ViewIds.viewIdThree
            )
        )
        alchemyBarBgTypeWidgetElementSpec.bindGroups(
            listOf(
                ElementIds2.idTwo, ElementIds2.idFive,
                ElementIds2.idSeven,
                ElementIds2.idEight
            )
        )
        registerElement(alchemyBarBgTypeWidgetElementSpec)

        // f1k, f33, vsq and mjb share the second list idSix, idThree, idNine, idSeven, idEight.
        // i5y takes only idSix and idNine, and pve takes idSix, idNine, idSeven and idEight.
        val coinMallWidgetElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.f1k)
        coinMallWidgetElementSpec.bindGroups(
            listOf(
                GroupIds.groupOne,
                ViewIds.viewIdOne,
                ViewIds.viewIdThree
            )
        )
        coinMallWidgetElementSpec.bindGroups(
            listOf(
                ElementIds2.idSix,
                ElementIds2.idThree,
                ElementIds2.idNine,
                ElementIds2.idSeven,
                ElementIds2.idEight
            )
        )
        registerElement(coinMallWidgetElementSpec)

        val exitWidgetElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.f33)
        exitWidgetElementSpec.bindGroups(listOf(GroupIds.groupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        exitWidgetElementSpec.bindGroups(
            listOf(
                ElementIds2.idSix, ElementIds2.idThree, ElementIds2.idNine,
                ElementIds2.idSeven,
                ElementIds2.idEight
            )
        )
        registerElement(exitWidgetElementSpec)

        val playerPauseButtonElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.vsq)
        playerPauseButtonElementSpec.bindGroups(listOf(GroupIds.groupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        playerPauseButtonElementSpec.bindGroups(
            listOf(
                ElementIds2.idSix, ElementIds2.idThree, ElementIds2.idNine,
                ElementIds2.idSeven,
                ElementIds2.idEight
            )
        )
        registerElement(playerPauseButtonElementSpec)

        val roomUserAutoInviteUserBoxElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.i5y)
        roomUserAutoInviteUserBoxElementSpec.bindGroups(listOf(GroupIds.groupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        roomUserAutoInviteUserBoxElementSpec.bindGroups(
            listOf(
                ElementIds2.idSix, ElementIds2.idNine
            )
        )
        registerElement(roomUserAutoInviteUserBoxElementSpec)

        val qaBackupEntranceElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.pve)
        qaBackupEntranceElementSpec.bindGroups(listOf(GroupIds.groupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        qaBackupEntranceElementSpec.bindGroups(
            listOf(
                ElementIds2.idSix,
                ElementIds2.idNine,
                ElementIds2.idSeven,
                ElementIds2.idEight
            )
        )
        registerElement(qaBackupEntranceElementSpec)

        // Passes the layer itself, while construction is still running, to a helper on GroupIds
        // for view hg0. The call sits between the pve and mjb registrations, so moving it changes
        // its place in the registration sequence.
        GroupIds.registerGroupedElement(this, R.id.hg0)

        val magicBoxEntranceElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.mjb)
        magicBoxEntranceElementSpec.bindGroups(listOf(GroupIds.groupOne, ViewIds.viewIdOne, ViewIds.viewIdThree))
        magicBoxEntranceElementSpec.bindGroups(
            listOf(
                ElementIds2.idSix, ElementIds2.idNine,
                ElementIds2.idThree,
                ElementIds2.idSeven,
                ElementIds2.idEight
            )
        )
        // The attach block is set before registerElement, like the bindGroups calls, so the spec
        // is fully configured when it is handed over.
        magicBoxEntranceElementSpec.onAttach { }
        registerElement(magicBoxEntranceElementSpec)
    }
}
