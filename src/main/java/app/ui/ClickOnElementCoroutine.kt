/*
 * Handles a tap on an element item by reporting the click and resolving the item into a listener
 * and an optional selected element. With no listener, it may show an overlay toast and stops. With
 * a listener but no selected element, it reports a successful add. Otherwise it reports entry into
 * the generation panel, stores the enter method and runs a state check whose two error types each
 * end in a toast.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS361S0200000_2
import kotlin.jvm.internal.AwS564S0100000_2

suspend fun MixStudioHomePageAssem.clickOnElement(item: MixElementDisplayItem, shownPanel: ElementPanel<out List<SocialAvatarData>>, availPanel: ElementPanel<List<SocialAvatarData>>, selectedPanel: ElementPanel<List<SocialAvatarData>>, prefillPanel: ElementPanel<out List<SocialAvatarData>>) {
    // Each return path and the normal end call the matching end with the same label, so any new
    // exit path must end this section too.
    TraceSection.begin("MixStudioHomePageAssem@94b0.clickOnElement\$1")
    val funnelEnterFrom: FunnelEnterFrom2 = baseVM2.getFunnelEnterFrom()
    val isNewUser = baseVM2.isNewUser()
    val hasGenerationHistory = homePageViewModel.state.getHasGenerationHistory()
    val itemMediaType = item.getMediaType()
    val optionProviderType = item.getPromptSource()
    val itemOptionCount = item.getCount()
    // Media type, prompt source and count are read before refreshSelection runs, so the click
    // report carries the values from before the refresh.
    item.refreshSelection()
    val chatType = getBaseData()?.getFriendsIDInfo()?.getChatType()
    val selectedId = shownPanel.getSelectedId()
    val availablePanelMinCount = availPanel.getMinCount()
    // The selected panel's missing count counts as zero, but a missing available count makes the
    // whole value null; e.g. 3 and null give 3, null and 5 give null.
    val availableIds = if (availablePanelMinCount != null) {
        availablePanelMinCount + (selectedPanel.getMinCount() ?: 0)
    } else {
        null
    }
    val selectedPanelNum = shownPanel.getSelectedCount()
    ImagineStudioReport.reportClickElement(funnelEnterFrom, isNewUser, Action4.SELECT_ELEMENT, hasGenerationHistory, itemMediaType, optionProviderType, itemOptionCount, null, chatType, selectedId, availableIds, selectedPanelNum, prefillPanel.getSelectedId())
    // The pair's first value decides whether anything is stored; the second decides whether the
    // generation panel is entered.
    val elementData = item.resolveElement()
    val aliveButtonListener = elementData.first
    val selectedElement = elementData.second
    // With no listener, home page state is left untouched; a toast coroutine is launched on the
    // main dispatcher in lifecycleScope only when the item has an overlay.
    if (aliveButtonListener == null) {
        if (item.hasOverlay()) {
            CoroutineLauncher6.launch(lifecycleScope, CoroutineDispatchers.mainDispatcher, null, ClickOnElementToast(this, null), 2)
        }
        TraceSection.end("MixStudioHomePageAssem@94b0.clickOnElement\$1")
        return
    }
    // The listener is stored before branching, so both the add-success path and the
    // generation-panel path run with it already in home page state.
    homePageViewModel.setState(AwS564S0100000_2(aliveButtonListener, 1262))
    // No selected element ends the tap as an add from the creation panel, with no generation-panel
    // report or state check.
    if (selectedElement == null) {
        ImagineStudioReport.reportAddElementSuccess(baseVM2.getFunnelEnterFrom(), baseVM2.isNewUser(), ImagineStudioReport.mapElementType(aliveButtonListener.getElement()), aliveButtonListener.getPromptSource(), AddElementSource.CREATION_PANEL, aliveButtonListener.getCount(), ImagineStudioReport.extractEmojiText(aliveButtonListener.getElement()))
        TraceSection.end("MixStudioHomePageAssem@94b0.clickOnElement\$1")
        return
    }
    // These fields are read again after the state update instead of reusing the click report's
    // locals; the available count follows the same null and zero rule as above.
    val funnelEnterFrom2: FunnelEnterFrom2 = baseVM2.getFunnelEnterFrom()
    val isNewUser2 = baseVM2.isNewUser()
    val element = aliveButtonListener.getElement()
    val itemMediaType2 = ImagineStudioReport.mapElementType(element)
    val emojiText = ImagineStudioReport.extractEmojiText(aliveButtonListener.getElement())
    val chatType2 = getBaseData()?.getFriendsIDInfo()?.getChatType()
    val selectedId2 = shownPanel.getSelectedId()
    val availablePanelMinCount2 = availPanel.getMinCount()
    val availableIds2 = if (availablePanelMinCount2 != null) {
        availablePanelMinCount2 + (selectedPanel.getMinCount() ?: 0)
    } else {
        null
    }
    val selectedPanelNum2 = shownPanel.getSelectedCount()
    val defaultId = prefillPanel.getSelectedId()
    // Text goes into the report only when the element is a TextElement3; any other element sends
    // null.
    val textElement = aliveButtonListener.getElement() as? TextElement3
    ImagineStudioReport.reportEnterGenerationPanel(funnelEnterFrom2, isNewUser2, itemMediaType2, aliveButtonListener.getPromptSource(), selectedElement, emojiText, aliveButtonListener.getCount(), chatType2, selectedId2, availableIds2, selectedPanelNum2, defaultId, textElement?.getText())
    // The enter method is stored before the state check, so it stays set even when the check
    // throws.
    baseVM2.setState(AwS564S0100000_2(selectedElement.toEnterGenerationPanelEnterMethod(), 1226))
    // Each of the two caught error types becomes a toast on the content view; SocialAvatarError
    // also sends a need-avatar report, while SocialAvatarException tracks a select-element toast
    // event.
    try {
        homePageViewModel.withState(AwS361S0200000_2(homePageViewModel, baseVM2.getFunnelEnterFrom(), 253))
    } catch (e: SocialAvatarError) {
        ImagineStudioReport.reportNeedAvatarToast(baseVM2.getFunnelEnterFrom())
        val toastBuilder = ToastBuilder7(getContentView())
        toastBuilder.setText(R.string.jzt)
        toastBuilder.show()
    } catch (e: SocialAvatarException) {
        EventTracker43.trackEventAll("imagine_studio_show_select_element_toast", StickerEventReporter3.setEnterFrom(ParamsBuilder(), baseVM2.getFunnelEnterFrom()).params)
        val toastBuilder2 = ToastBuilder7(getContentView())
        toastBuilder2.setText(R.string.jzb)
        toastBuilder2.show()
    }
    TraceSection.end("MixStudioHomePageAssem@94b0.clickOnElement\$1")
}
