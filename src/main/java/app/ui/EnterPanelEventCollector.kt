/*
 * Turns emitted panel states into analytics events for the creation, generating, empty-or-loading
 * and missing-selfie panels. The four BooleanHolder flags are passed in, so the code that builds
 * this collector sees every change. Checks run in a fixed order: Created, then InProgressState3,
 * then empty or loading, then MissingSelfieHolder. Each report sets its own flag and clears the
 * others among creation, generating and empty-or-loading. A value of another kind, or of a kind
 * whose flag is already set, returns without reporting.
 */
package app.ui

import X._02e8
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem

// Reports entering a panel once; the flags remember which panel was reported last.
class EnterPanelEventCollector<T>(
    private val creationShown: BooleanHolder,
    private val assem: MixStudioHomePageAssem,
    private val selectedElementData: SelectedElementData?,
    private val selectedElement: AliveButtonListener?,
    private val elementPanel: ElementPanel<out List<SocialAvatarData>>,
    private val generatingShown: BooleanHolder,
    private val emptyOrLoadingShown: BooleanHolder,
    private val upgradeShown: BooleanHolder
) : _02e8<T> {
    override suspend fun emit(value: T) {
        // Each level falls through to the next check when its kind was already reported or the
        // value is another kind; e.g. a Created value with creationShown false skips every nested
        // block and reaches the creation report at the bottom.
        if (creationShown.element || value !is Created) {
            if (generatingShown.element || value !is InProgressState3) {
                // Empty and loading share one flag, so going from EmptyListState to
                // LoadingAvatarState sends no second report.
                if (emptyOrLoadingShown.element || (value != EmptyListState && value != LoadingAvatarState)) {
                    // Any value of none of the four kinds returns here with all flags unchanged.
                    if (upgradeShown.element || value !is MissingSelfieHolder) {
                        return
                    }
                    val enterFromParam: FunnelEnterFrom2 = assem.baseVM2.getFunnelEnterFrom()
                    EventTracker43.trackEventAll(
                        "imagine_studio_enter_upgrade_image_panel",
                        ParamsBuilder().putSanitized(
                            "enter_from",
                            StickerEventReporter3.getEnterFrom(enterFromParam).getParam()
                        ).params
                    )
                    upgradeShown.element = true
                    creationShown.element = false
                    generatingShown.element = false
                    emptyOrLoadingShown.element = false
                    return
                }
                val enterFromParam2: FunnelEnterFrom2 = assem.baseVM2.getFunnelEnterFrom()
                ImagineStudioReport.reportCreateAvatarPanel(
                    enterFromParam2,
                    CreateAvatarSource.SHOW,
                    assem.getBaseData()?.getFriendsIDInfo()?.getChatType()
                )
                creationShown.element = false
                generatingShown.element = false
                emptyOrLoadingShown.element = true
                return
            }
            val enterFromParam3: FunnelEnterFrom2 = assem.baseVM2.getFunnelEnterFrom()
            EventTracker43.trackEventAll(
                "imagine_studio_enter_generating_avatar_panel",
                StickerEventReporter3.setEnterFrom(ParamsBuilder(), enterFromParam3).params
            )
            creationShown.element = false
            generatingShown.element = true
            emptyOrLoadingShown.element = false
            return
        }
        val state = assem.homePageViewModel.state
        val availablePanel: ElementPanel<List<SocialAvatarData>> = state.availablePanel
        val selectedPanel: ElementPanel<List<SocialAvatarData>> = state.selectedPanel
        val prefillPanel: ElementPanel<out List<SocialAvatarData>> = state.prefillPanel
        val enterFromParam4: FunnelEnterFrom2 = assem.baseVM2.getFunnelEnterFrom()
        val isNewUserInt = if (assem.baseVM2.isNewUser()) 1 else 0
        // A null selectedElementData counts as not prefill, which is sent as 0.
        val isPrefill = selectedElementData?.getPromptSource() == PromptSource.PREFILL
        val isPrefillInt = if (isPrefill) 1 else 0
        val hasGenerationHistory = assem.homePageViewModel.state.getHasGenerationHistory()
        val itemMediaType = selectedElement?.let { element -> ImagineStudioReport.mapElementType(element) }
        val emojiText = selectedElement?.let { element -> ImagineStudioReport.extractEmojiText(element) }
        val chatType = assem.baseData?.friendsIDInfo?.chatType
        val selectedId = elementPanel.getSelectedId()
        val availableIdCount = availablePanel.getMinCount()
        // A missing selected count adds zero, but a missing available count leaves the field out;
        // e.g. 2 and 4 send 6.
        val availableId = if (availableIdCount != null) {
            availableIdCount + (selectedPanel.getMinCount() ?: 0)
        } else {
            null
        }
        val selectedIdCount = elementPanel.getSelectedCount()
        val defaultId = prefillPanel.getSelectedId()
        val params = ParamsBuilder()
        StickerEventReporter3.setEnterFrom(params, enterFromParam4)
        // putInt takes the value before the key, the reverse of putString's order.
        params.putInt(isNewUserInt, "is_new_user")
        params.putInt(isPrefillInt, "is_prefill")
        if (itemMediaType != null) {
            params.putString("element", itemMediaType.getParam())
        }
        // element_provider is added only for prefill; other sources send no provider.
        if (isPrefill) {
            params.putString("element_provider", PromptSource.PREFILL.getParam())
        }
        if (emojiText != null) {
            params.putString("element_id", emojiText)
        }
        // Unlike is_new_user, which is always sent as 0 or 1, has_generation_history appears only
        // when true.
        if (hasGenerationHistory) {
            params.putInt(1, "has_generation_history")
        }
        if (chatType != null) {
            params.putString("chat_type", chatType)
        }
        if (selectedId != null) {
            params.putString("selected_id", selectedId)
        }
        if (availableId != null) {
            params.putInt(availableId, "available_id_cnt")
        }
        if (selectedIdCount != null) {
            params.putInt(selectedIdCount, "selected_id_cnt")
        }
        if (defaultId != null) {
            params.putString("default_id", defaultId)
        }
        EventTracker43.trackEventAll("imagine_studio_enter_creation_panel", params.params)
        // The flags change only after the event has been tracked, so a repeated Created value is
        // skipped at the first check.
        creationShown.element = true
        generatingShown.element = false
        emptyOrLoadingShown.element = false
    }
}
