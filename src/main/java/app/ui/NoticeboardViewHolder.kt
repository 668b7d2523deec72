/*
 * Renders one noticeboard template row and sends its two button clicks to a
 * MultiGuestPlayListener. bindItem casts the item and passes it to bindTemplate. bindTemplate
 * fills in the title and author, then picks the action button's text, style and enabled state from
 * canvasInfo. It also loads the cover thumbnail, toggles the private and review badges, and wires
 * throttled click handlers. Finally it reports a show event the first time each template id is
 * bound. shownTemplateIds is supplied by the caller and changed here, so every holder built with
 * the same set shares one record of which ids were already reported.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

/**
 * canvasInfo is fixed per holder and decides which button branch bindTemplate takes.
 */
class NoticeboardViewHolder(
    view: View,
    val context: Context,
    val listener: MultiGuestPlayListener,
    val canvasInfo: CanvasInfo2,
    val shownTemplateIds: HashSet<Long>
) :
    CountdownViewHolder2<TemplateContentInfo>(view) {

    val avatarView: AvatarView6 = view.findViewById(R.id.ws0)
    val titleView: ScalableTextView2 = view.findViewById(R.id.ws8)
    val authorView: ScalableTextView2 = view.findViewById(R.id.ws6)
    val secondaryButton: TuxButton = view.findViewById(R.id.ws1)
    val actionButton: TuxButton = view.findViewById(R.id.ws5)
    val coverContainer: View? = view.findViewById(R.id.wsq)
    /**
     * Lazy, so the image loader is created only on the first thumbnail load. Rows without a
     * thumbnail URL never build it.
     */
    val imageLoader: Lazy<ImageLoaderWrapper> = lazy {
        ImageLoaderWrapper.with(
            customization = ImageHelper2.currentScene.getImageCustomization().blockCustomization
        )
    }
    val privateIconLayer: View = view.findViewById(R.id.ws7)
    val privateText: ScalableTextView2 = view.findViewById(R.id.ws4)
    val pendingIcon: TuxIconView = view.findViewById(R.id.ws9)
    val pendingText: ScalableTextView2 = view.findViewById(R.id.ws_)
    val rejectedIcon: TuxIconView = view.findViewById(R.id.ws2)
    val rejectedText: ScalableTextView2 = view.findViewById(R.id.ws3)

    override fun bindItem(position: Int, obj: Any) {
        // The cast throws ClassCastException if anything other than TemplateContentInfo is bound.
        val noticeboardContentInfo = obj as TemplateContentInfo
        bindTemplate(noticeboardContentInfo, position)
    }

    fun bindTemplate(
        item: TemplateContentInfo,
        position: Int
    ) {
        titleView.text = item.template.convertNoticeboardMaterialInfo?.title ?: ""
        // The empty check covers both a missing material info and an empty title, since both
        // become "" above. Which fallback string is used depends on the preview setting.
        if (titleView.text.isEmpty()) {
            titleView.text = if (MultiguestNoticeboardV2Setting.isPreviewEnable()) {
                DisplayUtils3.getStringResource(R.string.wpu)
            } else {
                DisplayUtils3.getStringResource(R.string.w9_)
            }
        }
        authorView.text = DisplayUtils3.getStringFormatted(
            R.string.wpe,
            UserNameFormatter.format(
                item.template.authorInfo?.displayId ?: "",
                item.template.authorInfo?.nickname ?: ""
            )
        )
        // The cover container is optional in the layout and is only shown when it exists.
        coverContainer?.let { ViewVisibility4.show(0, it) }
        val templateInfo = item.template
        // Both preview branches behave the same. The row whose id equals the current template gets
        // R.string.wpa with variant 1. Every other row gets R.string.wph with variant 0, and the
        // button always stays enabled.
        when (canvasInfo) {
            CanvasInfo2.PREVIEW_BOARD_ICON, CanvasInfo2.PREVIEW_SETTING -> {
                val currentTemplateId = NoticeboardTemplateManager.getCurrentTemplateId()
                val noticeboardTemplateId2 = templateInfo.noticeboardTemplateId
                if (currentTemplateId != null && currentTemplateId == noticeboardTemplateId2) {
                    actionButton.text = DisplayUtils3.getStringResource(R.string.wpa)
                    actionButton.setButtonVariant(1)
                } else {
                    actionButton.text = DisplayUtils3.getStringResource(R.string.wph)
                    actionButton.setButtonVariant(0)
                }
                actionButton.isEnabled = true
            }

            CanvasInfo2.PREVIEW_PLAYBOOK, CanvasInfo2.PREVIEW_TOOLBAR_PLAYBOOK -> {
                val currentTemplateId = NoticeboardTemplateManager.getCurrentTemplateId()
                val noticeboardTemplateId2 = templateInfo.noticeboardTemplateId
                if (currentTemplateId != null && currentTemplateId == noticeboardTemplateId2) {
                    actionButton.text = DisplayUtils3.getStringResource(R.string.wpa)
                    actionButton.setButtonVariant(1)
                } else {
                    actionButton.text = DisplayUtils3.getStringResource(R.string.wph)
                    actionButton.setButtonVariant(0)
                }
                actionButton.isEnabled = true
            }

            else -> {
                actionButton.text = DisplayUtils3.getStringResource(R.string.wpj)
                actionButton.setButtonVariant(0)
                val sessionKey = NoticeboardController.currentSessionKey
                var appliedTemplateId: Long? = null
                // Without a session key, appliedTemplateId stays null and the button below stays
                // enabled.
                if (sessionKey != null) {
                    // The most recently updated record holds the template in use
                    val latestRecord = DraftRepository.getInstance()
                        .queryRecords(3, sessionKey)
                        .maxByOrNull { it.updateTime }
                    appliedTemplateId = latestRecord?.templateId
                }
                val noticeboardTemplateId = templateInfo.noticeboardTemplateId
                // Example: if the newest record has templateId 42, the row with id 42 is disabled
                // and the row with id 7 is enabled.
                actionButton.isEnabled =
                    appliedTemplateId == null || appliedTemplateId != noticeboardTemplateId
            }
        }
        item.template.convertNoticeboardMaterialInfo?.thumbCoverImageUrl?.let {
            val request = imageLoader.value.load(
                Collections.singletonList(
                    it
                )
            )
            request.scaleTypeOverride = true
            request.listener = ImageLoadListener29(this, 0)
            request.into(avatarView)
        }
        // Each bind sets both the shown and the hidden state, so a recycled row never keeps the
        // previous item's badge visibility. Only privateStatus 2 shows the private views.
        if (item.template.privateStatus == 2) {
            ViewVisibility4.show(0, privateIconLayer)
            ViewVisibility4.show(0, privateText)
        } else {
            ViewHider.hide(privateIconLayer)
            ViewHider.hide(privateText)
        }
        // At most one badge pair is visible. Status 1 shows the pending pair, 3 or 4 shows the
        // rejected pair, and any other value hides both.
        when (item.template.reviewStatus) {
            1 -> {
                ViewVisibility4.show(0, pendingIcon)
                ViewVisibility4.show(0, pendingText)

                ViewHider.hide(rejectedIcon)
                ViewHider.hide(rejectedText)
            }

            3, 4 -> {
                ViewHider.hide(pendingIcon)
                ViewHider.hide(pendingText)

                ViewVisibility4.show(0, rejectedIcon)
                ViewVisibility4.show(0, rejectedText)
            }

            else -> {
                ViewHider.hide(pendingIcon)
                ViewHider.hide(pendingText)

                ViewHider.hide(rejectedIcon)
                ViewHider.hide(rejectedText)
            }
        }
        // Clicks within 500 ms are throttled. With FragmentNoticeboardCallback, onStart may first
        // show the applied-limit dialog.
        setThrottledClick(500L, actionButton) {
            listener.onStart(item.template.noticeboardTemplateId)
        }
        // A missing title is sent as "". The cover URL and material info may be null.
        setThrottledClick(500L, secondaryButton) {
            listener.onApplyTemplate(
                item.template.noticeboardTemplateId,
                templateInfo.convertNoticeboardMaterialInfo?.title ?: "",
                templateInfo.convertNoticeboardMaterialInfo?.thumbCoverImageUrl,
                templateInfo.convertNoticeboardMaterialInfo
            )
        }
        // Only the first bind of an id reports a show event, so rebinding the same row after a
        // scroll sends nothing more.
        if (!shownTemplateIds.contains(item.template.noticeboardTemplateId)) {
            // A sourceType of 0 maps to "personal", and any other value maps to "recommend".
            val sourceType = if (item.sourceType == 0) "personal" else "recommend"
            CanvasTracker.reportTemplate(
                TemplateAction.SHOW,
                item.template.noticeboardTemplateId,
                sourceType,
                MultiCanvasUtils.mapSceneType(
                    canvasInfo
                ),
                "in_spots"
            )
            shownTemplateIds.add(item.template.noticeboardTemplateId)
        }
    }
}
