/*
 * Reacts to the result of loading a video card's cover image by changing the views of the
 * AwemeCardAssem it was built with. In both callbacks, showPlaceholder chooses the
 * protected-placeholder layout over the normal one. When the load succeeds on a normal card, the
 * template's query extras decide between showing the cover caution and policy labels or restoring
 * the regular cover. In the regular-cover case, chatContext.scene then picks a follow-up action.
 * Each callback ends by emitting on the "aweme_card_assem" channel, and success also unbinds an
 * event handler for the current uuid.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryCreationFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryFeature
import com.ss.android.ugc.aweme.im.sdk.chat.ui.aweme.AwemeCardAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.tiktok.lite.R

/**
 * 视频卡片图片加载回调，包含图片加载失败和加载成功后的展示逻辑。
 */
class AwemeCardImageListener(
        @JvmField val showPlaceholder: Boolean,
        @JvmField val template: AwemeCardTemplate,
        @JvmField val assem: AwemeCardAssem,
        @JvmField val chatContext: ChatMessage4,
) : BaseImageListener3() {

    /**
     * On failure, placeholder mode shows the protected state with the content group hidden, while
     * normal mode shows the error and placeholder views; each mode sets its own placeholder color
     * first.
     */
    override fun onFailure(uri: Uri?, view: View?, e: Throwable?) {
        if (showPlaceholder) {
            assem.setPlaceholderColor(R.attr.dr)
            assem.showProtectedState()
            ViewUtils.setVisibility(View.GONE, assem.contentGroupView.value)
        } else {
            assem.setPlaceholderColor(R.attr.c6)
            assem.errorView.value?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            assem.placeholderView.value?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        }

        // The failure is reported on the same channel the success path uses, so listeners tell the
        // two apart by payload type; the message comes from the throwable when one is present.
        assem.eventBus.emit(
            "aweme_card_assem",
            ErrorResult(e?.message ?: "")
        )
    }

    override fun onFinalImageSet(
            uri: Uri?,
            view: View?,
            imageSize: ImageSize?,
            animatable: Animatable?
    ) {
        // These start empty and are filled from the extras only for non-placeholder cards, so a
        // placeholder card can never reach the caution-label branch below.
        var videoCoverCaution: String? = ""
        var coverPolicyTitle: String? = ""
        if (!showPlaceholder) {
            val queryData = template.baseRequestComponent.queryData

            videoCoverCaution = queryData.extras["share_video_cover_caution_label"]
            coverPolicyTitle = queryData.extras["share_video_cover_policy_title"]
        }

        // Exactly one of three layouts is applied: protected placeholder, cover caution/policy
        // labels (when either label is non-empty), or the normal cover with a scene-specific
        // action.
        if (showPlaceholder) {
            ViewUtils.setVisibility(View.GONE, assem.contentGroupView.value)
            assem.iconView.value.setBackground(
                    getDrawable(assem.getHostView().context, R.drawable.cbl)
            )
            assem.showProtectedState()
        } else if (StringUtils.isNotEmpty(videoCoverCaution) || StringUtils.isNotEmpty(coverPolicyTitle)) {
            ViewUtils.setVisibility(View.GONE, assem.contentGroupView.value)
            assem.placeholderView.value?.let { ViewUtils.setVisibility(View.VISIBLE, it) }

            if (StringUtils.isNotEmpty(videoCoverCaution)) {
                assem.captionTextView.value.findView<TextView>()?.apply {
                    val params = layoutParams
                    val bottomMargin = if (params is ViewGroup.MarginLayoutParams) {
                        params.bottomMargin
                    } else 0
                    // The background and bottom margin are applied only when the current margin
                    // differs from the target, so binding the same view again skips rebuilding the
                    // drawable.
                    if (bottomMargin != toPx(toDp(4))) {
                        val drawableBuilder = GradientDrawableBuilder()
                        drawableBuilder.defaultColorRes = R.attr.ys
                        drawableBuilder.strokeWidth = toDp(4)
                        background = drawableBuilder.build(assem.getRoundingLayout().context)
                        setMargins(bottom = toPx(toDp(4)))
                    }

                    text = videoCoverCaution
                    ViewUtils.setVisibility(View.VISIBLE, this)
                }
            }

            // The footer is shown only when a policy title exists; a caution label alone leaves
            // the footer untouched.
            if (StringUtils.isNotEmpty(coverPolicyTitle)) {
                assem.subtitleTextView.value.findView<TextView>()?.apply {
                    val marginEnd = if (layoutParams is ViewGroup.MarginLayoutParams) {
                        (layoutParams as ViewGroup.MarginLayoutParams).marginEnd
                    } else 0

                    // Like the caption branch, the end margin is reset only when it differs, so
                    // repeated binds do not request a new layout.
                    if (marginEnd != toPx(toDp(12))) {
                        setMargins(end = toPx(toDp(12)))
                    }
                    text = coverPolicyTitle

                    ViewUtils.setVisibility(View.VISIBLE, this)
                }
                ViewUtils.setVisibility(View.VISIBLE, assem.footerView.value)
            }
        } else {
            // Clearing the icon background undoes the protected-state icon that placeholder mode
            // may have set on this recycled view.
            assem.iconView.value.setBackground(null)
            assem.placeholderView.value?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            assem.bindStatusText(CardTextStyle.INVERSE)

            // Exactly one branch runs for the scene; any scene not listed gets no follow-up
            // action.
            when (val scene = chatContext.scene ?: "") {
                PostMode.HIGHLIGHT_STORY.scene, PostMode.HIGHLIGHT_STORY_COLLECTION.scene -> {
                    assem.topTagView.value.findView<BackgroundView>()?.apply {
                        StoryFeature.get()?.showStoryView(this)
                        ViewUtils.setVisibility(View.VISIBLE, this)
                    }
                }
                PostMode.VIDEO_SUBSCRIPTION.scene -> {
                    // do nothing
                }
                // An existing feedListener is reused; otherwise one is attached through the
                // post-mode service and cached on the assem. If the service is unavailable, the
                // mode update is skipped.
                PostMode.TEXT_MODE.scene, PostMode.PHOTO_MODE.scene -> {
                    (assem.feedListener
                            ?: PostModeServiceHolder.service.value?.attachFeedListener(
                                assem.getHostView().findViewById(R.id.eir)
                            )?.apply {
                                assem.feedListener = this
                            })?.apply {
                        setMode(if (scene == PostMode.TEXT_MODE.scene) FeedMode.TEXT else FeedMode.PHOTO)
                        setActive(true)
                    }

                    // Only the first condition that matches runs: a quotable item opens the media
                    // preview, otherwise story sharing opens the detail page, otherwise the effect
                    // panel opens only if ShareLauncher.launch returns true.
                    if (IMMediaServiceInternalBridge.get()
                            ?.isQuotableItem(chatContext, assem.getSessionInfo().chatType) == true
                    ) {
                        assem.openMediaPreview(assem.getCardTemplate())
                    } else if (assem.isStoryShareAllowed(chatContext, assem.authorId)) {
                        assem.openAwemeDetail("show_on_video")
                    } else if (ShareLauncher.launch(
                            ViewFragmentUtils.findActiveFragment(assem.getHostView()),
                            chatContext, assem.getSessionInfo(),
                            assem.getCardTemplate()?.let { getEffectIds(it) },
                            false
                        )
                    ) {
                        assem.showTryEffectPanel(chatContext, assem.getCardTemplate())
                    }
                }
                // Nothing happens unless story support reports enabled as exactly true; a null
                // result counts as disabled.
                PostMode.STORY.scene -> {
                    StoryFeature.get()?.apply {
                        if (isStoryEnabled() == true) {
                            if (assem.isStoryShareAllowed(chatContext, assem.authorId)) {
                                assem.openAwemeDetail("show_on_story")
                            } else if (ShareLauncher.launch(
                                    ViewFragmentUtils.findActiveFragment(assem.getHostView()),
                                    chatContext, assem.getSessionInfo(),
                                    assem.getCardTemplate()?.let { getEffectIds(it) },
                                    false
                                )
                            ) {
                                assem.showTryEffectPanel(chatContext, assem.getCardTemplate())
                            } else {
                                // When no share action applies, the story tag is shown on the top
                                // tag view as the fallback.
                                assem.topTagView.value.findView<BackgroundView>()?.apply {
                                    StoryFeature.get()?.showStoryView(this)
                                    ViewUtils.setVisibility(View.VISIBLE, this)
                                }
                            }
                        }
                    }
                }
                PostMode.DEFAULT_VIDEO.scene -> {
                    // The author id string is parsed to a long for the self check, so story
                    // creation starts only for cards by other users. This step runs before, and
                    // regardless of, the action chain below.
                    assem.authorId?.let { authorId ->
                        if (!chatContext.isSelf(CastLongProtector.parseLong(authorId))) {
                            StoryCreationFeature.get()
                                ?.startStoryCreation(assem.findAweme(), authorId)
                        }
                    }

                    // This chain checks story sharing before quotability, the reverse of the
                    // text/photo branch, so an item that matches both opens the detail page here.
                    if (assem.isStoryShareAllowed(chatContext, assem.authorId)) {
                        assem.openAwemeDetail("show_on_video")
                    } else if (IMMediaServiceInternalBridge.get()
                            ?.isQuotableItem(chatContext, assem.getSessionInfo().chatType) == true
                    ) {
                        assem.openMediaPreview(assem.getCardTemplate())
                    } else if (ShareLauncher.launch(
                            ViewFragmentUtils.findActiveFragment(assem.getHostView()),
                            chatContext, assem.getSessionInfo(),
                            assem.getCardTemplate()?.let { getEffectIds(it) },
                            false
                        )
                    ) {
                        assem.showTryEffectPanel(chatContext, assem.getCardTemplate())
                    }
                }
            }
        }

        assem.eventBus.emit(
            "aweme_card_assem",
            DefaultEventTag
        )
        // 双重检查加锁，懒加载 ChatRoomScope 下的事件能力后解绑
        (assem.volatileHelper ?: synchronized(assem) {
            // Every level is cached on the assem (search tree entry, ChatRoomScope helper, event
            // ability), so later image callbacks skip the lookups. A null ability means the unbind
            // does not run.
            assem.volatileHelper ?: ((assem.cardActionHelper
                ?: (assem.searchTreeEntry ?: assem.findSearchTreeEntry()
                    .also { assem.searchTreeEntry = it }).getOrThrow(
                        ChatRoomScope::class.java
                    ).also { assem.cardActionHelper = it })?.getAbility(EventCallback7::class.java))
                .also { assem.volatileHelper = it }
        })?.unbindEvent(
                assem.provide().extract().uuid,
                DefaultEventHandler.instance
        )
    }
}
