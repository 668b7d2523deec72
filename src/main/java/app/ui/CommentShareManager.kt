/*
 * Turns a comment into a post or story forward. handleAction dispatches on from: 2 opens the
 * comment's first linked post, 0 clones the comment and either shows a preview bottom sheet (intro
 * page flag on) or calls submit directly, and any other value does nothing. submit makes a cover
 * bitmap on a background executor when none exists, then hands it to finishForward, which runs the
 * caller's callback and starts either the creative forward flow or the plain comment forward. The
 * two experiment flags are read once per instance, and InboxPopupReporter.isShowing is shared
 * state that blocks opening a second preview sheet.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentShareManager {
  companion object {
    fun openCommentDetail(context: Context, comment: Comment, enterMethod: String) {
      // With no linked post there is nothing to open, so no navigation happens.
      if (comment.commentPostItemList.isNullOrEmpty()) {
        return
      }
      // Only the first post item is used as the route id, even when the list holds several.
      val postId = comment.commentPostItemList?.get(0)
      SmartRouter.buildRoute(context, "aweme://aweme/detail/")
        .withParam("id", postId)
        .withParam("refer", enterMethod)
        .open()
    }

    /**
     * Companion function, so the caller passes the manager explicitly to decide which forward path
     * runs.
     */
    fun finishForward(
      onResult: Function0<Unit>?,
      publishParams: CommentPublishParams,
      manager: CommentShareManager,
      bitmap: Bitmap
    ) {
      // The callback runs before any forwarding starts, and it still runs when a missing context,
      // aweme or comment later ends the story path early.
      onResult?.invoke()
      // Stored on the shared params so both branches below forward the same bitmap.
      publishParams.bitmap = bitmap
      if (manager.storyEnabled) {
        // Any of these three being null ends the story path silently, with no fallback to the
        // plain forward.
        val context = publishParams.context ?: return
        val aweme = publishParams.aweme ?: return
        val comment = publishParams.comment ?: return
        val config = CommentForwardConfig2(
          comment,
          publishParams.bitmap,
          ForwardTarget.POST,
          publishParams.enterMethod,
          publishParams.postTextMode,
          false,
          ExperimentManager.getInstance().getBooleanValue(31744, "inbox_add_as_post_video_style", true, false),
        )
        // The completion lambda replaces the stored bitmap only with a non-null result, so a null
        // result keeps the cover passed in.
        CreativeForwardServiceProxy2.startForward(
          context,
          CommentPostManager.buildForwardMedia(aweme, publishParams.enterFrom ?: ""),
          config,
        ) {
          if (it != null) {
            publishParams.bitmap = it
          }
        }
      } else {
        // The plain path passes the nullable fields through unchecked, leaving null handling to
        // forwardComment.
        CommentPostManager.forwardComment(
          publishParams.aweme,
          publishParams.comment,
          publishParams.context,
          publishParams.enterFrom,
          publishParams.enterMethod,
          publishParams.extra,
          publishParams.bitmap
        )
      }
    }
  }

  /**
   * Evaluated once when the manager is built; a later change of the setting does not affect an
   * existing instance.
   */
  val storyEnabled: Boolean = InboxAddAsPostConfig.isInboxAddAsPostEnabled()
  val introPageEnabled: Boolean =
    ExperimentManager.getInstance().getBooleanValue(31744, "inbox_add_as_post_enable_intro_page", true, false)

  fun handleAction(
    from: Int,
    context: Context,
    comment: Comment,
    aweme: Aweme,
    enterFrom: String?,
    enterMethod: String,
    onResult: Function0<Unit>?,
    fromInbox: Boolean
  ) {
    // Notification entries skip forwarding entirely and only open the linked post.
    if (from == 2) {
      openCommentDetail(context, comment, "notification_page")
      return
    }
    if (from != 0) {
      return
    }
    // Working on a clone keeps the caller's comment text unchanged when the sticker suffix string
    // is appended.
    val clonedComment = comment.clone().apply {
      if (this.stickerStruct != null) {
        this.text = StringBuilder()
          .append(this.text)
          .append(ResourceHelper4.getStringRes(R.string.f5t))
          .toString()
      }
    }
    val publishParams = CommentPublishParams(
      aweme = aweme,
      comment = clonedComment,
      context = context,
      enterFrom = enterFrom,
      enterMethod = enterMethod,
    )
    // Captured so the preview callback lambda below can pass this instance to the companion
    // finishForward.
    val manager = this
    if (introPageEnabled) {
      val activity =
        findHostActivity(context)
      // Without a host activity there is no fragment manager to show the sheet, so the action ends
      // with no forward and no callback.
      val fragmentManager = activity?.supportFragmentManager ?: return

      val forwardMediaProvider =
        CommentPostManager.buildForwardMedia(aweme, enterFrom ?: "")

      val config = CommentForwardConfig2(
        clonedComment,
        preCompressedBitmap = null,
        forwardTarget = ForwardTarget.POST,
        enterMethod = "",
        usePlainTextOnly = false,
        uiConfig = true,
        forbidAnnoUIConfig = false
      )

      // The story flag from the preview is ignored, and a null bitmap means the user leaves
      // without forwarding.
      val previewCallback = PreviewCallbackHolder(
        forwardMediaProvider,
        config,
        fromInbox
      ) { bitmap, _ ->
        if (bitmap != null) {
          finishForward(onResult, publishParams, manager, bitmap)
        }
      }
      // The guard is checked only after the config and callback are built, so a second tap returns
      // here without showing anything.
      if (InboxPopupReporter.isShowing) {
        return
      }
      InboxPopupReporter.isShowing = true
      InboxPopupReporter.enterMethod =
        if (fromInbox) "inbox_activity" else "comment_panel"
      val noticePreviewView = CommentNoticePreviewView(context)
      noticePreviewView.setParams(previewCallback)
      val viewRoot = ViewUtils5.rootOf(noticePreviewView.context)

      ViewUtils5.inflateInto(viewRoot, R.layout.aer, noticePreviewView, true)
      // The avatar loads only when a user and an avatar thumbnail both exist; otherwise the view
      // keeps its layout default.
      val account2 = AccountProxyService.userService().curUser
      account2?.avatarThumb?.let {
        val request = ImageRequestFactory4.fromModel(UrlModelConverter.convert(it))
        request.targetView = noticePreviewView.ivAvatarFromXml
        request.loadSafely()
      }
      // The quick publish button gets a rounded 8dp background and a click listener, then is
      // hidden by the visibility call below.
      val tvQuickPublish: FrameLayout = noticePreviewView.quickPublishFromXml
      val quickPublishRadius = DpConverter2.toPx(8)
      val quickPublishDrawableRes = GradientDrawableBuilder()
      quickPublishDrawableRes.colorAttr = R.attr.bq
      quickPublishDrawableRes.cornerRadius = quickPublishRadius
      tvQuickPublish.background = quickPublishDrawableRes.build(tvQuickPublish.context)
      ViewUtils5.setClick(tvQuickPublish, NoOpClickListenerOne())
      ViewUtils5.setVisibility(8, tvQuickPublish)
      val llStoryNormalQuickPost: LinearLayout = noticePreviewView.storyNormalQuickPostFromXml
      val storyRadius = DpConverter2.toPx(8)
      val storyDrawableRes = GradientDrawableBuilder()
      storyDrawableRes.colorAttr = R.attr.zd
      storyDrawableRes.cornerRadius = storyRadius
      llStoryNormalQuickPost.background =
        storyDrawableRes.build(llStoryNormalQuickPost.context)
      ViewUtils5.setClickAlt(llStoryNormalQuickPost, NoOpClickListenerTwo())

      val statusRadius = DpConverter2.toPx(20)
      val statusDrawableRes = GradientDrawableBuilder()
      statusDrawableRes.colorAttr = R.attr.dx
      statusDrawableRes.cornerRadius = statusRadius
      noticePreviewView.statusViewFromXml.background = statusDrawableRes.build(noticePreviewView.context)

      val dualBallLoadingFromXml: DualBallLoadingView? =
        noticePreviewView.dualBallLoadingFromXml
      // The loading animation starts before the cover exists; producePreviewContainer later fills
      // in the cover.
      dualBallLoadingFromXml?.startAnimation()
      val commentInfo = config.commentInfo
      // Without comment info no cover is generated and no show event is logged, yet the sheet is
      // still shown below.
      if (commentInfo != null) {
        // Cover generation runs on the IO dispatcher; producePreviewContainer switches back to
        // Main to update the view.
        CoroutineScope(Dispatchers.IO).launch {
          producePreviewContainer(context, commentInfo, forwardMediaProvider, noticePreviewView)
        }
        val builder = ParamsBuilder()
        builder.putSanitized("enter_method", InboxPopupReporter.enterMethod)
        builder.putSanitized("action_type", "show")
        EventLogger.logEvent("inbox_popup_add_as_post", builder.params)
      }
      val sheetBuilder =
        SheetConfig7(
          needSecondaryConfirm = false,
            otherProps = 0
        )
      sheetBuilder.sheet.LLJILJIL = noticePreviewView
      sheetBuilder.setState(1)
      val sheetRef = sheetBuilder.sheet
      sheetRef.LLJILLL = true
      sheetRef.LLJJJJ = true
      sheetRef.LLJJJIL = false
      val livePreviewHeightPx = DimensionUtils2.toPx(DpConverter2.toPx(451))
      val sheetRef2 = sheetBuilder.sheet
      sheetRef2.LLJJIJI = livePreviewHeightPx
      sheetRef2.LLILL = InboxPopupDismissListener
      // Cancel only dismisses the sheet, so the preview callback, and with it finishForward, never
      // runs on this path.
      noticePreviewView.setCancelClickLogic { sheetRef2.dismiss() }
      sheetRef2.show(fragmentManager, "comment_notice_preview")
    } else {
      submit(publishParams, onResult)
    }
  }

  /**
   * Reuses a bitmap already on the params, or builds one off the main thread before forwarding.
   */
  fun submit(publishParams: CommentPublishParams, onResult: Function0<Unit>?) {
    if (publishParams.bitmap == null) {
      // The cover target is STORY only when the daily-view check says to switch; otherwise it is
      // POST.
      val forwardTarget =
        if (ForwardPageManager.shouldSwitchToStoryByDailyView()) ForwardTarget.STORY
        else ForwardTarget.POST
      val commentCoverTask =
        CommentCoverTask(
          publishParams.context,
          publishParams.comment,
          publishParams.aweme,
          target = forwardTarget,
        ) { bitmap -> finishForward(onResult, publishParams, this, bitmap) }
      // The cover task runs on the shared executor, and its callback calls finishForward from that
      // task.
      ExecutorHolder11.getExecutor().execute(commentCoverTask)
    } else {
      val bitmap = publishParams.bitmap ?: return
      finishForward(onResult, publishParams, this, bitmap)
    }
  }
}
