/*
 * Manages the editor's donation sticker. When text editing is dismissed, it either opens the
 * fundraiser flow through the compliance service or shows an organization list fragment whose
 * selection becomes a sticker. onCreate registers this presenter for text-edit callbacks on
 * PanelController, so onTextChanged stores the text as stickerId, which is later parsed as a
 * sticker index to read org and fundraiser ids. updateDonationSticker and refreshDonationSticker
 * share one rule: replace the first donation sticker, keeping its base model, visibility and
 * clickability, or else add a new one, both marking stickerSource "2". Preview is paused while the
 * picker is open.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.interfaces.IFundraiserService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.PublishExtensionModel
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel
import com.ss.android.ugc.tiktok.lite.R

class DonationStickerPresenter2(val fragmentManager: SceneHost3, override val diContainer: DiContainer2) : BaseComponent3(), ApiComponentOwner, EditTextView {

    /**
     * Required dependencies come from diContainer; the two optional ones below may be null, and
     * every use of them goes through ?. so it does nothing when absent.
     */
    private val editPreviewApi: EditPreviewController by inject(diContainer, EditPreviewController::class.java, null)
    private val stickerChallengeManager: StickerChallengeManager by inject(diContainer, StickerChallengeManager::class.java, null)
    private val editStickerPanelApi: SceneHost? by injectOptional(diContainer, SceneHost::class.java, null)
    val editorInfiniStickerApi: PanelController? by injectOptional(diContainer, PanelController::class.java, null)
    private val publishEditModel: VideoPublishEditModel by inject(diContainer, VideoPublishEditModel::class.java, null)

    override val apiComponent: EditTextView = this

    private val fundraiserService: IFundraiserService = ComplianceServiceProvider.getFundraiserService()
    /**
     * Last text from onTextChanged; the id getters parse it as a sticker index and
     * clearCommerceAnchors passes it to applyChallenge.
     */
    private var stickerId: String? = ""

    override fun onTextChanged(text: String?) {
        stickerId = text
    }

    /**
     * Both branches pause preview; only the fundraiser branch resumes it, through onClose.
     */
    override fun dismissText() {

        val fundraiserService = ComplianceServiceProvider.getFundraiserService()
        if (fundraiserService.isDonationSupported()) {
            pausePreview()
            val activity = fragmentManager.mActivity
            if (activity != null) {
                // STORY only when the shoot way is exactly "story"; any other value, null
                // included, gives VIDEO.
                val itemType = if (isStoryShoot()) {
                    ItemType2.STORY
                } else {
                    ItemType2.VIDEO
                }
                val donationService = ComplianceServiceProvider.getFundraiserService()
                donationService.openFundraiser(
                    activity = activity,
                    orgId = getDonationOrgId(),
                    itemType = itemType,
                    enterFrom = EnterFrom.STICKER,
                    shouldEnter = true,
                    fundraiserId = getDonationFundraiserId(),
                    onClose = {
                        resumePreview()
                    },
                )
            }
        } else {
            val mobParams =
                DonationStickerParams(
                    videoShootWay = publishEditModel.mShootWay,
                    creationId = publishEditModel.creationId,
                    contentSourceTypeValue = ContentInfoUtils.getContentSourceType(publishEditModel),
                    contentTypeValue = ContentInfoUtils.getContentTypeStr(publishEditModel),
                )
            /**
             * 复用已存在的机构选择页，否则新建
             */
            val hostFragment = fragmentManager.findSceneByTag(
                "EditSelectDonationOrganizationScene",
            ) as OrganizationListFragment?
                ?: OrganizationListFragment()
            val bundle = Bundle()
            bundle.putParam("mob_params", mobParams)
            bundle.putBoolean("from_fragment", false)
            // Arguments are replaced even on a reused fragment, so it always receives the current
            // mob params.
            hostFragment.mArguments = bundle

            // Adding only when not yet added avoids a second fragment under the same tag.
            if (!fragmentManager.isAdded(hostFragment)) {
                fragmentManager.add(
                    fragmentManager.mView.id,
                    hostFragment,
                    "EditSelectDonationOrganizationScene",
                    R.anim.fs,
                )
            }
            // The listener is reassigned on each call, replacing any earlier one; a null selection
            // changes nothing.
            hostFragment.selectionListener = callback@{ data ->
                if (data == null) {
                    return@callback
                }
                updateDonationSticker(
                    donationSticker = DonationStickerMapper.toDonationSticker(organization = data),
                )
            }
        }
        pausePreview()
    }

    /**
     * 更新贴纸
     */
    fun updateDonationSticker(donationSticker: DonationStickerModel) {

        // Usage is reported before the sticker change, with -1 as duration.
        editStickerPanelApi?.reportEffectUsage(
            isHistory = false,
            sourcePage = "click_button",
            duration = -1L,
        )

        /**
         * 已有捐赠贴纸时替换它并保留其基础配置，否则添加新贴纸
         */
        val currentSticker =
            (editorInfiniStickerApi?.getStickersByType(StickerType4.DONATION)?.firstItem() as? DonationStickerModel)
        // Only the first donation sticker counts; if it is not a DonationStickerModel, a new
        // sticker is added instead of replacing.
        if (currentSticker != null) {
            // The copy takes the new organization content but keeps the old base model, mutated in
            // place to source "2", plus the old visibility and clickability.
            editorInfiniStickerApi?.replaceSticker(
                donationSticker.copy(
                    baseStickerModel = currentSticker.baseStickerModel.also { baseStickerModel ->
                        baseStickerModel.stickerSource = "2"
                    },
                    visible = currentSticker.visible,
                    clickable = currentSticker.clickable,
                ),
                mode = CommitMode.COMMIT,
            )
        } else {
            editorInfiniStickerApi?.addSticker(
                donationSticker.also { donationSticker ->
                    donationSticker.baseStickerModel.stickerSource = "2"
                },
                mode = CommitMode.COMMIT,
            )
        }
    }

    /**
     * 用当前机构信息添加或替换捐赠贴纸
     */
    fun refreshDonationSticker() {
        // Each guard returns with no sticker change: fundraiser unavailable, not ready, or no
        // organization.
        if (!fundraiserService.isFundraiserAvailable()) return
        if (!fundraiserService.isFundraiserReady()) return
        val organization = fundraiserService.getOrganization() ?: return
        val sticker = (editorInfiniStickerApi?.getStickersByType(StickerType4.DONATION)?.firstItem() as? DonationStickerModel)
        if (sticker != null) {
            editorInfiniStickerApi?.replaceSticker(
                DonationStickerMapper
                    .toDonationSticker(organization)
                    .copy(
                        baseStickerModel = sticker.baseStickerModel.also { baseStickerModel ->
                            baseStickerModel.stickerSource = "2"
                        },
                        visible = sticker.visible,
                        clickable = sticker.clickable,
                    ),
                mode = CommitMode.COMMIT,
            )
        } else {
            editorInfiniStickerApi?.addSticker(
                DonationStickerMapper
                    .toDonationSticker(organization)
                    .also {
                        it.baseStickerModel.stickerSource = "2"
                    },
                mode = CommitMode.COMMIT,
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Without PanelController in the container, no text callbacks arrive and stickerId stays
        // "".
        if (diContainer.contains(PanelController::class.java)) {
            whenReadyOrThrowInternal(diContainer, PanelController::class.java) { api: PanelController ->
                api.addOnTextEditCallback(this)
            }
        }
    }

    private fun pausePreview() {
        // The flag is set even when no draft session exists; the session is paused only when
        // present.
        editPreviewApi.setPaused(true)
        editPreviewApi.draftSessionState.value?.pause()
    }

    fun resumePreview() {
        editPreviewApi.setPaused(false)
        editPreviewApi.draftSessionState.value?.play()
    }

    /**
     * 是否是拍故事
     */
    private fun isStoryShoot(): Boolean {
        return publishEditModel.mShootWay == "story"
    }

    private fun getDonationFundraiserId(): String? {
        // Example: stickerId "3" reads index 3; null or "abc" reads -1. Any result that is not a
        // DonationStickerModel, or an absent API, gives null.
        val sticker =
            editorInfiniStickerApi?.getStickerAt(stickerId?.toIntOrNull() ?: -1)
        return if (sticker is DonationStickerModel) sticker.fundraiserId else null
    }

    private fun getDonationOrgId(): String? {
        val sticker =
            editorInfiniStickerApi?.getStickerAt(stickerId?.toIntOrNull() ?: -1)
        return if (sticker is DonationStickerModel) sticker.orgId else null
    }

    fun clearCommerceAnchors() {
        stickerChallengeManager.applyChallenge(stickerId)

        /**
         * 从 commerceData 中移除第一个类型为 19 的锚点并写回
         */
        with(publishEditModel) {
            val extensionModel = PublishExtensionModel.fromString(commerceData)
            val challengeCreateInfos = extensionModel.createAnchorInfos
            // Only the first anchor of type 19 is removed; with no anchor list nothing is removed,
            // yet commerceData is still serialized back.
            challengeCreateInfos?.remove(
                challengeCreateInfos.find {
                    it.type == 19
                },
            )
            commerceData = PublishExtensionModel.toString(extensionModel)
        }
    }
}
