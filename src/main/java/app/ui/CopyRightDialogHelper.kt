package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.audio.copyrightdetect.PreCheckResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

object CopyRightDialogHelper {
    fun showCopyRightResult(
        fragmentManager: FragmentManager,
        context: Context,
        response: PreCheckResult,
        videoPublishEditModel: VideoPublishEditModel,
        enterMethod: String,
        action: String,
        position: Int,
        dismissAction: Int?,
        onSubmitCallback: (submitType: Int) -> Unit
    ): TuxPanel? {
        // True when the post is restricted or the unlock whitelist setting is off. For example, a
        // post that is not restricted with the setting on gives !(true && true) = false. This
        // value picks the strings and the submit type: 1 when true, 0 when false.
        val isCanUnlockInWhite =
            !(!PublishModelChecks.isPostRestricted(videoPublishEditModel) && UnlockWhitelistSetting.isEnabled())
        when (position) {
            Positon.LONG_VIDEO.scene,
            Positon.SHORT_VIDEO.scene -> {
                // Filled with the panel once it is built, so the dismiss-cancel listener, created
                // before the panel exists, can reach it.
                val dismiss = ValueBox<TuxPanel?>()
                val isLongVideo =
                    isLongVideo(videoPublishEditModel)
                // Number of matched details, or 0 when the pre-check has no match list.
                val size = response.matchDetailsV1?.size ?: 0
                val selectMusicText = context.getString(R.string.l9x)
                val cancelCopyRightDialogInfo: String =
                    if (isCanUnlockInWhite) context.getString(R.string.l9z, selectMusicText) else {
                        context.getString(R.string.l_2, selectMusicText)
                    }
                val description = SpannableStringBuilder(cancelCopyRightDialogInfo)
                // The link covers the first occurrence of the select-music phrase inside the
                // formatted message.
                val start = description.indexOf(selectMusicText)
                val clickableSpan = VideoDetailSpan(
                    fragmentManager,
                    context,
                    response,
                    isLongVideo,
                    size,
                    videoPublishEditModel,
                    enterMethod,
                    position
                )
                val end = start + selectMusicText.length
                // If the phrase is absent, start is -1 and setSpan throws; the empty catch lets
                // the panel show without the link.
                try {
                    description.setSpan(
                        clickableSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                } catch (throwable: Throwable) {
                }
                val panel = PanelBuilder2().apply {
                    dismissOnAction = true
                    iconStyle = 2
                    icon = IconDrawableBuilder().apply {
                        // The red warning icon is used for every setting value except 1 and 2,
                        // which use the other drawable.
                        resId = if (IconStyleSetting.getValue() != 1 && IconStyleSetting.getValue() != 2) {
                            R.raw.icon_color_warning_red
                        } else {
                            R.drawable.py
                        }
                    }.build(context)
                    title = context.resources.getString(R.string.l_4)
                    content = description
                    // Label and submit type follow isCanUnlockInWhite, so the callback receives 1
                    // when whitelist unlock applies and 0 otherwise.
                    setPrimaryButton(
                        if (isCanUnlockInWhite) context.resources.getString(R.string.l_6) else context.resources.getString(
                            R.string.l9y
                        ),
                        { onSubmitCallback(if (isCanUnlockInWhite) 1 else 0) }
                    )
                    // No secondary button appears when the add-sound action raised the dialog; its
                    // label depends on whether the user came from the video edit page.
                    if (action != "click_add_sound") {
                        setSecondaryButton(
                            context.getString(
                                if (enterMethod == "video_edit_page") R.string.l9w else R.string.l__
                            ),
                            PublishCancelReporter(
                                position,
                                videoPublishEditModel,
                                enterMethod,
                                onSubmitCallback
                            )
                        )
                    }
                    showCloseIcon = true
                }.build().panel.apply {
                    LLJI = false
                    LLIZLLLIL = true
                    LLILZLL = true
                    // The dismiss listener shares the same ValueBox and gets the flag 1; the
                    // fallback layout passes 0 here.
                    LLILZ = DismissCancelListener(onSubmitCallback, dismiss, 1)
                    LLILLL = PublishDismissLogger(
                        position,
                        videoPublishEditModel,
                        enterMethod
                    )
                }
                // Set after build and before show, so handlers that run once the panel is
                // displayed find it in the box rather than null.
                dismiss.element = panel
                panel.show(fragmentManager, "showCopyRightResultDialog")
                AnalyticsReporter4.logCopyrightResultShow(
                    position,
                    videoPublishEditModel.videoLength,
                    videoPublishEditModel.creationId,
                    videoPublishEditModel.mShootWay ?: "",
                    if (CopyrightMusicUtils.hasCopyrightMusic(
                            videoPublishEditModel,
                            false,
                            false
                        )
                    ) 1 else 0,
                    videoPublishEditModel.draftId.toString(),
                    enterMethod,
                    action,
                    EditModelUtils.getContentType(videoPublishEditModel),
                    EditModelUtils.getContentSource(videoPublishEditModel),
                    videoPublishEditModel.musicId
                )
                // A non-null dismissAction is sent to onSubmitCallback right after the panel is
                // shown, with no user input.
                if (dismissAction != null) {
                    onSubmitCallback(dismissAction)
                }
                // Returns the shown panel so the caller keeps a handle to it.
                return dismiss.element
            }

            // E-commerce layout: a fixed message, icon style 0, a primary button only, and no
            // dismiss listener or logger attached.
            Positon.ECOMMERCE.scene -> {
                val cancelCopyRightDialogInfo: String =
                    context.getString(R.string.u3j)
                // The link phrase is appended after a space, so it sits at the end of the message.
                val description = SpannableStringBuilder(
                    "${context.resources.getString(R.string.shg)} $cancelCopyRightDialogInfo"
                )
                // indexOf returns the first match, so the span lands earlier if the leading
                // sentence contains the same text.
                val start = description.indexOf(cancelCopyRightDialogInfo)
                val size = response.matchDetailsV1?.size ?: 0
                val isLongVideo =
                    isLongVideo(videoPublishEditModel)
                val clickableSpan = EcommerceDetailSpan(
                    fragmentManager,
                    context,
                    response,
                    isLongVideo,
                    size,
                    videoPublishEditModel,
                    enterMethod,
                    position
                )
                val end =
                    start + cancelCopyRightDialogInfo.length
                try {
                    description.setSpan(
                        clickableSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                } catch (throwable: Throwable) {
                }
                val dismiss = PanelBuilder2().apply {
                    dismissOnAction = true
                    iconStyle = 0
                    icon = IconDrawableBuilder().apply { this.resId = R.drawable.c7v }.build(context)
                    title = context.resources.getString(R.string.shh)
                    content = description
                    setPrimaryButton(
                        if (isCanUnlockInWhite) context.resources.getString(R.string.l_6) else context.resources.getString(
                            R.string.l9y
                        ),
                        { onSubmitCallback(if (isCanUnlockInWhite) 1 else 0) }
                    )
                    showCloseIcon = true
                }.build().panel
                // Despite its name, this holds the panel itself; it is shown and not kept
                // afterwards.
                dismiss.show(fragmentManager, "showCopyRightResultDialog")
                // Logs an empty action string, unlike the video layout, which forwards the action
                // argument.
                AnalyticsReporter4.logCopyrightResultShow(
                    position,
                    videoPublishEditModel.videoLength,
                    videoPublishEditModel.creationId,
                    videoPublishEditModel.mShootWay ?: "",
                    if (CopyrightMusicUtils.hasCopyrightMusic(
                            videoPublishEditModel,
                            false,
                            false
                        )
                    ) 1 else 0,
                    videoPublishEditModel.draftId.toString(),
                    enterMethod,
                    "",
                    EditModelUtils.getContentType(videoPublishEditModel),
                    EditModelUtils.getContentSource(videoPublishEditModel),
                    videoPublishEditModel.musicId
                )
                // Returns null even though a panel is on screen, so callers get no handle to it
                // for this scene.
                return null
            }

            else -> {
                val dismiss = ValueBox<TuxPanel?>()
                val selectMusicText = context.getString(R.string.l9x)
                val description = SpannableStringBuilder(
                    "${context.resources.getString(R.string.acu)} $selectMusicText"
                )
                // As in the e-commerce layout, the span goes on the first occurrence of the
                // phrase.
                val start = description.indexOf(selectMusicText)
                val size = response.matchDetailsV1?.size ?: 0
                val isLongVideo =
                    isLongVideo(videoPublishEditModel)
                val clickableSpan = CopyrightDetailSpan(
                    fragmentManager,
                    context,
                    response,
                    isLongVideo,
                    size,
                    videoPublishEditModel,
                    enterMethod,
                    position
                )
                val end = start + selectMusicText.length
                try {
                    description.setSpan(
                        clickableSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                } catch (e: Throwable) {
                }
                val panel = PanelBuilder2().apply {
                    dismissOnAction = true
                    iconStyle = 0
                    icon = IconDrawableBuilder().apply { this.resId = R.drawable.c7v }.build(context)
                    title = context.resources.getString(R.string.act)
                    content = description
                    // The primary button gets the ValueBox so its handler can reach the panel; it
                    // reports through PublishDismissReporter instead of a fixed submit type.
                    setPrimaryButton(
                        context.resources.getString(R.string.acx),
                        PublishDismissReporter(
                            dismiss,
                            onSubmitCallback,
                            videoPublishEditModel,
                            enterMethod,
                            position
                        )
                    )
                    showCloseIcon = true
                }.build().panel.apply {
                    LLJI = false
                    LLIZLLLIL = true
                    LLILZLL = true
                    LLILZ = DismissCancelListener(onSubmitCallback, dismiss, 0)
                    LLILLL = PublishDismissTracker(
                        position,
                        videoPublishEditModel,
                        enterMethod
                    )
                }
                // Filled after build and before show, as in the video layout.
                dismiss.element = panel
                panel.show(fragmentManager, "showCopyRightResultDialog")
                // Like the e-commerce layout, this logs an empty action string.
                AnalyticsReporter4.logCopyrightResultShow(
                    position,
                    videoPublishEditModel.videoLength,
                    videoPublishEditModel.creationId,
                    videoPublishEditModel.mShootWay ?: "",
                    if (CopyrightMusicUtils.hasCopyrightMusic(
                            videoPublishEditModel,
                            false,
                            false
                        )
                    ) 1 else 0,
                    videoPublishEditModel.draftId.toString(),
                    enterMethod,
                    "",
                    EditModelUtils.getContentType(videoPublishEditModel),
                    EditModelUtils.getContentSource(videoPublishEditModel),
                    videoPublishEditModel.musicId
                )
                // Also returns null, although the panel was stored in the ValueBox for its own
                // listeners.
                return null
            }
        }
    }
}
