/*
 * Builds a layer's element layout during construction by creating specs keyed by view id, binding
 * each one to groups and registering it in statement order. Each spec built here first gets the
 * single group ViewIds.viewIdOne through bindGroup. It then gets a list through bindGroups made
 * mostly of ElementIds2.idTwo and ElementSpecIdB.elementId, and the f1k, f33, vsq, ibp and mjb
 * specs add ElementIds2.idThree. LiveCommentPublicScreenBgOptSetting, read once during
 * construction, decides whether the public-screen background spec also gets idTwo.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentPublicScreenBgOptSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

class LiveLayerSpecCompact(layerContext: LayerContext) : LayerSpecImpl(layerContext) {
    init {
        // Declared through the element helper, and no groups are bound to it here.
        element(R.id.khj)

        val publicScreenInteractSpec = GroupableElementSpecImpl<ElementContext>(R.id.bj9)
        // The list is built before bindGroup runs but passed only afterwards, so viewIdOne is
        // bound ahead of it, as for every other spec here. This spec pairs idOne with elementId,
        // where the later specs use idTwo.
        val publicScreenInteractSpecGroup = listOf(ElementIds2.idOne, ElementSpecIdB.elementId)
        publicScreenInteractSpec.bindGroup(ViewIds.viewIdOne)
        publicScreenInteractSpec.bindGroups(publicScreenInteractSpecGroup)
        registerElement(publicScreenInteractSpec)

        val publicScreenBgSpec = PublicScreenBgElementSpec(layerContext)
        publicScreenBgSpec.bindGroup(ViewIds.viewIdOne)
        // The list starts as [elementId]. If the setting reads false, it becomes [elementId,
        // idTwo], the same members as the alchemy bar background list just below, so the two specs
        // then share every group.
        val publicScreenBgOptSpecGroup: MutableList<Int> = mutableListOf(ElementSpecIdB.elementId)
        // Without the background optimisation the background also joins this group
        if (!LiveCommentPublicScreenBgOptSetting.getValue(true)) {
            publicScreenBgOptSpecGroup.add(ElementIds2.idTwo)
        }
        publicScreenBgSpec.bindGroups(publicScreenBgOptSpecGroup)
        registerElement(publicScreenBgSpec)

        val alchemyBarBackgroundSpec = BackgroundElementSpec()
        alchemyBarBackgroundSpec.bindGroup(ViewIds.viewIdOne)
        // This idTwo plus elementId pair is the base list for every spec from here to the end. The
        // specs that need idThree add it as a third entry.
        val toolbarSpecGroupx: List<Int> = listOf(ElementIds2.idTwo,
                                                  ElementSpecIdB.elementId)
        alchemyBarBackgroundSpec.bindGroups(toolbarSpecGroupx)
        registerElement(alchemyBarBackgroundSpec)

        val alchemyBarBgTypeWidgetElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.pwu)
        alchemyBarBgTypeWidgetElementSpec.bindGroup(ViewIds.viewIdOne)
        alchemyBarBgTypeWidgetElementSpec.bindGroups(
            listOf(
                ElementIds2.idTwo,
                ElementSpecIdB.elementId
            )
        )
        registerElement(alchemyBarBgTypeWidgetElementSpec)

        // idThree is added here and for f33, vsq, ibp and mjb, but not for pwu, i5y or pve.
        val coinMallWidgetElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.f1k)
        coinMallWidgetElementSpec.bindGroup(ViewIds.viewIdOne)
        coinMallWidgetElementSpec.bindGroups(
            listOf(
                ElementIds2.idTwo,
                ElementSpecIdB.elementId,
                ElementIds2.idThree
            )
        )
        registerElement(coinMallWidgetElementSpec)

        val exitWidgetElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.f33)
        exitWidgetElementSpec.bindGroup(ViewIds.viewIdOne)
        exitWidgetElementSpec.bindGroups(
            listOf(
                ElementIds2.idTwo, ElementSpecIdB.elementId, ElementIds2.idThree
            )
        )
        registerElement(exitWidgetElementSpec)

        val playerPauseButtonElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.vsq)
        playerPauseButtonElementSpec.bindGroup(ViewIds.viewIdOne)
        playerPauseButtonElementSpec.bindGroups(
            listOf(
                ElementIds2.idTwo, ElementSpecIdB.elementId, ElementIds2.idThree
            )
        )
        registerElement(playerPauseButtonElementSpec)

        val roomUserAutoInviteUserBoxElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.i5y)
        roomUserAutoInviteUserBoxElementSpec.bindGroup(ViewIds.viewIdOne)
        val roomUserAutoInviteUserBox: List<Int> = listOf(ElementIds2.idTwo, ElementSpecIdB.elementId)
        roomUserAutoInviteUserBoxElementSpec.bindGroups(roomUserAutoInviteUserBox)
        registerElement(roomUserAutoInviteUserBoxElementSpec)

        val qaBackupEntranceElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.pve)
        qaBackupEntranceElementSpec.bindGroup(ViewIds.viewIdOne)
        val qaBackupEntranceElement: List<Int> = listOf(ElementIds2.idTwo,
                                                        ElementSpecIdB.elementId)
        qaBackupEntranceElementSpec.bindGroups(qaBackupEntranceElement)
        registerElement(qaBackupEntranceElementSpec)

        val gameMysticPortalExtentionElementSpec =
            GroupableElementSpecImpl<ElementContext>(R.id.ibp)
        gameMysticPortalExtentionElementSpec.bindGroup(
            ViewIds.viewIdOne
        )
        gameMysticPortalExtentionElementSpec.bindGroups(
            listOf(
                ElementIds2.idTwo, ElementSpecIdB.elementId, ElementIds2.idThree
            )
        )
        registerElement(gameMysticPortalExtentionElementSpec)

        val magicBoxEntranceElementSpec = GroupableElementSpecImpl<ElementContext>(R.id.mjb)
        magicBoxEntranceElementSpec.bindGroup(ViewIds.viewIdOne)
        magicBoxEntranceElementSpec.bindGroups(
            listOf(
                ElementIds2.idTwo,
                ElementSpecIdB.elementId,
                ElementIds2.idThree
            )
        )
        // The attach block is configured before registration, so the spec is complete when
        // registerElement receives it.
        magicBoxEntranceElementSpec.onAttach { }
        registerElement(magicBoxEntranceElementSpec)
    }
}
