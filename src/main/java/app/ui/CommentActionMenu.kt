package app.ui

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.lambda.CallbackRunnable
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.api.LimitRootAbility
import com.ss.android.ugc.aweme.comment.commentlist.managementv2.IManagementTitleAbility
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.comment.model.PhotoToStickerExtra
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.comment.model.getSessionId
import com.ss.android.ugc.aweme.comment.model.isAIImageComment
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentActionMenuVM
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.upvote.CarrierType
import com.ss.android.ugc.aweme.forward.statistics.ForwardStatisticsServiceImpl
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishExtraData
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishMobParam
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS111S0400000_22
import kotlin.jvm.internal.AwS40S0500000_24
import kotlin.jvm.internal.AwS551S0100000_24

class CommentActionMenuBase(
	val fragmentRef: WeakReference<Fragment>,
	val source: CommentContextSource?,
	val commentItem: CommentItem,
	val viewModel: CommentActionMenuVM,
	val fragment: Fragment?,
	val listState: ListState<CommentListData>,
	val aweme: Aweme?,
	val fromLongPressPanel: Boolean,
	val translator: CommentTranslatable?,
	val replyTranslator: CommentTranslatable?,
	pendingAction: DefaultCommentMenuAction?
) : CommentActionSheetListener {

	val pendingAction: CommentMenuAction? = pendingAction

	override fun copy() {
		val fragment = fragmentRef.get() ?: return
		val viewModel = viewModel
		val aweme = aweme
		val dialogItem = commentItem.comment
		val cert = findCert("bpea-221", 1476399116)
		val eventType = source.eventType()
		val context = fragment.context ?: return

		val contextSource = viewModel.contextSource
		val enterFrom = contextSource.enterFrom()
		val authorUid = Comment.getAuthorUid(dialogItem)
		val cid = dialogItem.cid
		val sessionId = contextSource.getSessionId()
		val sortType = contextSource?.currSortType
		val enterMethod = contextSource.enterMethod()
		val fypParams = contextSource?.commonModel?.fypExposedCommentMobParams
		AFwS257S0000000_24.`get$arr$`(607)

		val params = EventParamsBuilder()
		val rootCommentId = if (dialogItem.commentType == 2) dialogItem.rootCommentId else null
		params.putAll(ForwardStatisticsServiceImpl.getInstance().buildForwardParams(aweme, enterFrom))
		params.putString("comment_id", cid)
		params.putString("to_user_id", authorUid)
		params.putString("user_id", (AccountProxy.userService() as IAccountUserService).curUserId)
		params.putInt(0, "is_recommendation")
		params.putString("author_id", aweme?.getAuthorUid())
		params.putInt(if (UserUtils.isCurrentUser(aweme?.getAuthorUid())) 1 else 0, "is_video_author")
		AwemeMobHelper.appendAwemeParams(params, aweme, null, null, null, null)
		params.putString("enter_method", enterMethod)
		params.put("message_type", CommentMessageType.of(dialogItem))
		if (StringChecks.isNotEmpty(sessionId)) {
			params.put("session_id", sessionId)
		}
		params.putCommonParams(CommonParamsProvider.instance.commonParams())
		params.put("channel", SortTypeMapper.toChannel(sortType))

		// Translation state of the copied comment
		if (TranslationMobSettings.isEnabled()) {
			val translation = CommentTranslationManager.instance
			val translated = if (translation.isTranslated(dialogItem, TranslationOverwriteState.NOT_OVERWRITTEN)) 1 else 0
			val autoTranslated = if (AutoTranslateRecorder.get().isAutoTranslated(dialogItem.awemeId) && translated != 0) 1 else 0
			val isTargetLanguage = translation.isTargetLanguage(dialogItem.commentLanguage)
			val translatable = if (translation.isTranslatable(dialogItem)) 1 else 0
			val iconShown = if (translatable != 0 && !isTargetLanguage && TranslationIconSettings.isEnabled()) 1 else 0
			val everStarted = if (TranslationHistory.get().hasStartedTranslation(dialogItem.awemeId, dialogItem.cid)) 1 else 0
			val everReal = if (TranslationHistory.get().hasRealTranslated(dialogItem.awemeId, dialogItem.cid)) 1 else 0
			params.put("llm_variant", translation.llmVariantProvider().variantOf(dialogItem))
			params.put("comment_source_language", dialogItem.commentLanguage)
			params.put("target_language", translation.targetLanguage())
			params.putInt(iconShown, "is_translation_icon_shown")
			params.putInt(autoTranslated, "is_auto_translated")
			params.putInt(translatable, "is_comment_translatable")
			params.putInt(translated, "is_comment_translated")
			params.putInt(everReal, "is_ever_real_translated")
			params.putInt(everStarted, "is_ever_start_translation")
		}
		if (StringChecks.isNotEmpty(rootCommentId)) {
			params.put("parent_comment_id", rootCommentId)
		}
		CommentEventTracker.appendFypParams(params, fypParams, enterFrom)
		params.putInt(if (dialogItem.isTakoGenerated) 1 else 0, "is_tako_comment")
		params.put("is_at_tako", TakoMentionHelper.isAtTako(dialogItem))
		CommentEventTracker.appendCommentParams(params, dialogItem)
		CommentEventTracker.sendEvent(params, "copy_comment")

		if (HapticSettings.isEnabled()) {
			HapticFeedbackHelper(context).perform(2)
		}

		try {
			val copiedText = StringBuilderUtils.build(
				StringBuilderUtils.newBuilder()
					.append(context.getString(R.string.ffz, UserNameFormatter.formatName(dialogItem.user, eventType, true, true)))
					.append(dialogItem.text)
			)
			val label = "copy_label"
			ClipboardHelper.copyText(label, copiedText, context, cert)
		} catch (f: Exception) {
			// Copy failures are ignored
		}
	}

	override fun delete() {
		val isPhotoDetail = BooleanExt.isTrue(source?.commonModel?.isInPhotoCommentDetailPage)
		var eventType = ""

		if (isPhotoDetail) {
			fragmentRef.get()?.activity?.finish()
			val deleteEvent = PhotoCommentDeleteEvent()
			deleteEvent.commentItem = commentItem
			source?.commonModel?.eventType?.let { eventType = it }
			deleteEvent.channelId = CommentChannelMapper.toChannelId(eventType)
			EventBusUtils.post(deleteEvent)
			return
		}

		source?.commonModel?.eventType?.let { eventType = it }
		val channelId = CommentChannelMapper.toChannelId(eventType)
		fragmentRef.get()?.let { host ->
			viewModel.abilityProvider?.let { provider ->
				AbilityLookup.findDeleteAbility(fragment, provider)?.deleteComment(
					channelId,
					host,
					listState,
					source,
					commentItem
				)
			}
		}
	}

	override fun onVisible() {
		val fragment = fragmentRef.get() ?: return

		val yPS = commentItem
		val aweme = aweme
		val overSourcePref = source
		val context = fragment.activity ?: return

		val imageList = yPS.comment.imageList
		val imageUrlModel = if (imageList != null) {
			ListProtector.get(CommentImageUtils.urlModels(imageList), 0) as UrlModel?
		} else {
			null
		}
		val displayId = if (TextUtils.isEmpty(yPS.comment.user?.uniqueId)) {
			yPS.comment.user?.shortId ?: ""
		} else {
			yPS.comment.user?.uniqueId ?: ""
		}
		val isAiImageComment = yPS.comment.isAIImageComment == true

		val analyticsAction = AwS111S0400000_22(fragment, aweme, overSourcePref, yPS, 16)

		if (imageUrlModel != null) {
			val saveAction = SaveImageAction(context, imageUrlModel, displayId, analyticsAction, isAiImageComment)
			// Storage permissions depend on the platform version
			val sdkInt = Build.VERSION.SDK_INT
			val permissions: Array<String>
			val cert: Cert?
			if (sdkInt < 33) {
				permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
				cert = findCert("bpea-comment_photo_save_request_storage", 1476788226)
			} else if (sdkInt < 34) {
				permissions = arrayOf("android.permission.READ_MEDIA_IMAGES")
				cert = findCert("bpea-comment_photo_save_request_storage_target_33", 1476788227)
			} else {
				permissions = arrayOf(
					"android.permission.READ_MEDIA_IMAGES",
					"android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
				)
				cert = findCert("bpea-comment_photo_save_request_storage_target_33", 1476788227)
			}
			for (permission in permissions) {
				if (PermissionUtils.isGranted(context, permission)) {
					saveAction.invoke(true)
					return
				}
				if (PermissionUtils.isPermanentlyDenied(context, permission, false)) {
					val guideAction = CallbackRunnable(saveAction, 98)
					val host = ActivityUtils.toFragmentActivity(context)
					if (host != null) {
						PopupManager.LJIJ(PermissionGuidePopup(host, permission, guideAction), true)
					}
					saveAction.invoke(null)
					return
				}
			}
			PermissionRequester.instance.with(context, cert).permissions(*permissions)
				.request(PermissionResultCallback(saveAction, 3))
			return
		}
		analyticsAction.invoke(false)
	}

	override fun onSelect() {
		val view = fragment!!.view
		commentItem.comment
		val stickerStruct = commentItem.comment.stickerStruct
		val overSourcePref = source?.enterFrom() ?: ""
		val viewModel = viewModel
		val aweme = aweme

		StickerLogReporter.onCommentStickerClick(
			view,
			stickerStruct,
			false,
			overSourcePref,
			viewModel.toCommentInfo(commentItem.comment, aweme, source.enterMethod()),
			StickerPanelType.COMMENT_LONG_PRESS_PANEL.value
		)

		if (fromLongPressPanel) {
			(viewModel.longPressPanelHolder?.get() as Fragment?)?.let {
				val context = it.context
				if (context != null) {
					PanelHelper.dismissLongPanelWithFeedBack(context)
				}
			}
		}
	}

	override fun onAfterDismiss() {
		val viewGroup = fragment!!.view
		commentItem.comment
		val stickerStruct = commentItem.comment.stickerStruct
		val contextSource = source

		val overSourcePref = contextSource?.enterFrom() ?: ""

		val viewModel = viewModel
		val aweme = aweme
		val enterMethod = contextSource.enterMethod()

		val commentInfo = viewModel.toCommentInfo(commentItem.comment, aweme, enterMethod)

		StickerLogReporter.onCommentStickerClick(
			viewGroup,
			stickerStruct,
			true,
			overSourcePref,
			commentInfo,
			StickerPanelType.COMMENT_LONG_PRESS_PANEL.value
		)

		if (fromLongPressPanel) {
			(viewModel.longPressPanelHolder?.get() as Fragment?)?.let { fragment ->
				val context = fragment.context
				if (context != null) {
					PanelHelper.dismissLongPanelWithFeedBack(context)
				}
			}
		}
	}

	override fun onDetail() {
		val action = pendingAction ?: return

		fragmentRef.get()?.let { host ->
			viewModel.abilityProvider?.let { provider ->
				AbilityLookup.findListAbility(fragment, provider)?.let { ability ->
					ability.showReportDialog(action, host)
				}
			}
		}
	}

	override fun onSetTop() {
		val pendingAction: CommentMenuAction = this.pendingAction ?: return

		this.fragmentRef.get()?.let {
			viewModel.abilityProvider?.let { provider ->
				val ability = AbilityLookup.findListAbility(fragment, provider)
				ability?.showShareDialog(pendingAction, it)
			}
		}
	}

	override fun onNotInterested() {
		val fragment = fragmentRef.get() ?: return
		val yPS = commentItem
		CommentEventTracker.trackLongPress(CountGate.getPressSource(), "comment_press")

		val viewModelClass = CommentPublishViewModel::class
		val keyFactory = AwS551S0100000_24(viewModelClass, 4)
		val defaultArguments = AFwS257S0000000_24.`get$arr$`(0)
		val publishViewModel = if (ViewModelLazySettings.isEnabled()) {
			lazy(AwS40S0500000_24(fragment, viewModelClass, keyFactory, defaultArguments, null, 46))
		} else {
			lazy(AwS40S0500000_24(fragment, viewModelClass, keyFactory, defaultArguments, null, 47))
		}
		(publishViewModel.value as CommentPublishViewModel).submitComment(yPS.comment, "comment_press", fragment.requireContext())
	}

	override fun onDismiss() {
		// No-op
	}

	override fun onBatchManage() {
		val cid = commentItem.comment.cid
		val enterFrom = source.enterFrom()
		val params = EventParamsBuilder()
		params.putString("comment_id", cid ?: "")
		params.putString("enter_from", enterFrom)
		CommentEventTracker.sendEvent(params, "comment_long_press_popup_batch_ck")

		val provider = viewModel.abilityProvider ?: return
		var host: Fragment? = fragment
		var titleAbility: Any? = null
		val found = AbilityRegistry.find(provider, IManagementTitleAbility::class.java, null)
		if (host == null) {
			// Test builds report a missing fragment with its stack trace
			if (AppBuildInfo.channel == "local_test") {
				try {
					throw NullPointerException("fragment is null")
				} catch (e: Throwable) {
					CommentDebugLog.error("limitRootAbility", "fragment is null trace = " + Log.getStackTraceString(e))
					val currentActivity = ActivityStackProvider.get()?.currentActivity()
					if (currentActivity != null) {
						val dialogActivity = ActivityUtils.unwrap(currentActivity)
						if (dialogActivity != null) {
							val builder = DebugDialogBuilder(dialogActivity)
							builder.setMessage(
								"limitRootAbility (debug) error (contact jordan.lee): " + Log.getStackTraceString(e)
							)
							DebugDialog(builder).show()
						}
					}
				}
			}
			titleAbility = found
		} else if (found is LimitRootAbility && found.isLimitRootEnabled()) {
			if (LimitRootSettings.get().shouldLimitRootAbility) {
				val context = host.context
				val activity = if (context != null) getActivityFromContext(context) else null
				var safFragment: SafFragment? = null
				val safEnabled = if (SafSettings.isEnabled()) {
					activity is SafActivity
				} else {
					activity is SafActivity && activity.enableSAF
				}
				if (safEnabled) {
					// Nearest SAF fragment up the parent chain
					while (host != null) {
						if (host is SafFragment) {
							safFragment = host
							break
						}
						host = host.parentFragment
					}
				}
				if (!RootAbilityUtils.shouldBlock(safFragment, false, false)) {
					titleAbility = found
				}
			} else {
				titleAbility = found
			}
		} else {
			titleAbility = found
		}
		(titleAbility as IManagementTitleAbility?)?.enterBatchManagement()
	}

	override fun openRecord(type: CommentVideoModel.Type?, comment: Comment?) {
		val fragment = fragmentRef.get() ?: return
		val viewModel = viewModel
		val aweme = aweme
		val ysr = commentItem
		val service = pluggableSpi(IMSAdaptionService::class.java)

		if (service != null && service.isUnavailable(fragment.requireContext())) {
			PlatformCalls.showToast(Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.hh7), 0))
			return
		}

		viewModel.sendReplyEvent(aweme, "comment_press", type, ysr.comment, fragment.requireActivity(), null)
	}

	override fun collect() {
		viewModel.reportCommentClick(1, 1, R.string.iu7, R.raw.icon_tick_fill, R.attr.zs, commentItem.comment, fragment, fromLongPressPanel)
	}

	override fun uncollect() {
		viewModel.reportCommentClick(0, 0, R.string.iu9, 0, 0, commentItem.comment, fragment, fromLongPressPanel)
	}

	override fun report() {
		val fragment = fragmentRef.get()
		fragment?.let {
			viewModel.reportComment(aweme, commentItem.comment, it, fromLongPressPanel)
		}
	}

	override fun translate() {
		CommentLog.info(
			StringBuilderUtils.build(
				StringBuilderUtils.newBuilder().append("CommentActionMenuVM onTranslation, aid: ").append(commentItem.comment.awemeId).append(", cid: ").append(commentItem.comment.cid)
			)
		)

		translator?.translate()
		replyTranslator?.translate()

		val indexOfComment = viewModel.abilityProvider?.let { provider ->
			AbilityLookup.findListAbility(fragment, provider)
		}?.let { listAbility ->
			listAbility.getCommentPosition(commentItem.comment.cid)
		} ?: -1

		// Report translate click event
		CommentEventTracker.reportTranslateClick(
			commentItem.comment,
			source?.enterFrom(),
			indexOfComment + 1,
			aweme,
			source?.getSessionId(),
			source?.commonModel?.fypExposedCommentMobParams,
			source?.currSortType,
			AFwS257S0000000_24.`get$arr$`(608)
		)

		source?.eventModel?.setTranslationClicked(true)
	}

	override fun resetTranslate() {
		CommentLog.info(
			StringBuilderUtils.build(
				StringBuilderUtils.newBuilder().append("CommentActionMenuVM onResetTranslation, aid: ").append(commentItem.comment.awemeId).append(", cid: ").append(commentItem.comment.cid)
			)
		)
		translator?.resetTranslate()
		replyTranslator?.resetTranslate()
		val position = viewModel.abilityProvider?.let { provider ->
			AbilityLookup.findListAbility(fragment, provider)?.getCommentPosition(commentItem.comment.cid)
		} ?: -1

		// Report reset translate event
		CommentEventTracker.reportTranslate(commentItem.comment, source?.enterFrom(), position + 1, aweme)
	}

	override fun share() {
		val fragment = fragmentRef.get() ?: return
		val viewModel = viewModel
		val yPS = commentItem
		val aweme = aweme
		val comment = yPS.comment
		val itemCommentModel = source?.commonModel?.fypExposedCommentMobParams

		val activity = fragment.requireActivity()
		val contextSource = viewModel.contextSource
		val enterFrom = contextSource?.enterFrom() ?: ""
		val sessionId = contextSource?.getSessionId()
		val sortType = contextSource?.currSortType
		val enterGraphicDetail = contextSource?.eventModel?.isEnterGraphicDetail ?: false
		val canShareToChat = if (ShareCommentHelper.restrictionChecker.isRestricted(comment)) {
			false
		} else {
			CommentShareUtils.isShareable(comment, aweme)
		}
		val bundle = Bundle()
		PlatformCalls.putString("enter_method", "icon", bundle)
		PlatformCalls.putString("enter_from", enterFrom, bundle)
		ShareCommentHelper.shareService.shareComment(
			activity,
			aweme,
			comment,
			bundle,
			CommentShareUtils.isShareable(comment, aweme),
			canShareToChat,
			ShareCommentCallback(aweme, comment, enterFrom, sortType, enterGraphicDetail)
		)

		val params = EventParamsBuilder()
		if (aweme != null) {
			params.put("group_id", aweme.aid)
			params.put("author_id", aweme.getAuthorUid())
		}
		if (comment != null) {
			val commentLength = if (!TextUtils.isEmpty(comment.text)) comment.text.length else 0
			params.put("comment_id", comment.cid)
			params.put("comment_author_id", comment.user.uid)
			params.put("comment_author_uid", comment.user.uid)
			params.put("enter_button_name", "share_comment")
			params.put("enter_method", "icon")
			params.putInt(0, "is_recommendation")
			params.putInt(commentLength, "comment_length")
			params.put("enter_from", enterFrom)
			params.putInt(if (UserUtils.isCurrentUser(aweme?.getAuthorUid())) 1 else 0, "is_video_author")
			if (StringChecks.isNotEmpty(sessionId)) {
				params.put("session_id", sessionId)
			}
			val messageType = CommentMessageType.of(comment)
			params.put("message_type", if (!StringChecks.isNotEmpty(messageType)) "text_comment" else messageType)
			val stickerSetName = comment.stickerStruct?.setId?.toString()
			if (StringChecks.isNotEmpty(stickerSetName)) {
				params.put("sticker_set_name", stickerSetName)
			}
			val stickerId = comment.stickerStruct?.id
			if (StringChecks.isNotEmpty(stickerId)) {
				params.put("sticker_id", stickerId)
			}
			val stickerType = StickerTypeMapper.toMobValue(comment.stickerStruct?.stickerType)
			if (StringChecks.isNotEmpty(stickerType)) {
				params.put("sticker_type", stickerType)
			}
			if (enterFrom == "homepage_hot") {
				CommentEventTracker.appendFypParams(params, itemCommentModel, enterFrom)
			}
			if (sortType != null) {
				params.put("comment_channel", SortTypeMapper.toChannel(sortType))
			}
			params.putCommonParams(CommonParamsProvider.instance.commonParams())
		}
		CommentEventTracker.sendEvent(params, "click_share_comment_button")
	}

	override fun onCancel() {
		val overSourcePref = source.enterFrom()
		val toPlay = if (commentItem.comment.aliasAweme != null) 1 else 0

		val screenState = fromLongPressPanel

		val params = EventParamsBuilder()
		params.put("enter_from", overSourcePref)
		params.put("enter_method", if (screenState) "comment_long_press_panel" else "click_blank")
		params.put("is_video", if (toPlay != 0) "1" else "0")
		CommentEventTracker.sendEvent(params, "close_comment_tab")
	}

	override fun upvote() {
		val fragment = this.fragmentRef.get() ?: return
		val yPS = commentItem
		val eventTrackContext = source

		aweme?.let {
			val awemeId = it.aid ?: return
			val comment = yPS.comment
			val allCommentId = comment.cid
			val upvoteInfo = yPS.upvoteState.upvoteInfo
			val upvoteService = UpvoteServiceProxy.INSTANCE
			val downvoteEnabled = upvoteService.isUpvoteAllowed(awemeId)
			val upvoteList = upvoteService.getUpvoteListByAweme(awemeId)
			val upvoteCount = upvoteList?.commentUpvotes?.size ?: 0

			val user = comment.user
			val formattedUser = UserMobFormatter.formatUser(user)
			val enterFrom = eventTrackContext?.enterFrom() ?: ""
			val authorId = it.getAuthorUid() ?: ""
			val followStatus = it.author?.followStatus?.toString() ?: ""
			val authorUid = user?.uid
			val commentChannel = if (downvoteEnabled) "comment" else "video_comment"
			val contentType = it.awemeType.toString()

			val upvotePublishMobParam = UpvotePublishMobParam(
				enterFrom,
				"comment_long_press",
				awemeId,
				authorId,
				followStatus,
				null,
				"comment_long_press",
				false,
				null,
				contentType,
				false,
				null, null, null, null, 0.0, false,
				null, null, null, 0,
				null, null, null,
				false, null, null, null,
				null, null, null,
				authorUid, allCommentId, upvoteCount, commentChannel, formattedUser,
				-4640, 1023
			)

			val upvotePublishExtraData = UpvotePublishExtraData(it, 2, 0)

			if (upvoteInfo != null && upvoteInfo.enabled) {
				upvoteService.publishUpvote(
					awemeId,
					upvotePublishMobParam,
					true,
					null,
					null,
					CarrierType.COMMENT,
					upvoteInfo.sourceUrl,
					allCommentId,
					true
				)
			} else {
				val hasUpvoted = upvoteService.hasUpvoted(awemeId)
				if (hasUpvoted) {
					val maxVotes = 15
					val maxVotesStr = fragment.requireContext().resources?.getQuantityString(
						R.plurals.ps,
						maxVotes,
						maxVotes.toString()
					)

					val toastBuilder = ToastBuilder(fragment.requireActivity())
					toastBuilder.setText(maxVotesStr)
					toastBuilder.show()
				} else {
					upvoteService.sendUpvoteComment(
						comment,
						CarrierType.COMMENT,
						null,
						upvotePublishExtraData,
						upvotePublishMobParam,
						0,
						awemeId,
						null,
						allCommentId,
						null,
						null,
						AFwS202S0000000_24.`get$arr$`(496),
						true
					)
				}
			}
		}
	}

	override fun onPhotoToSticker(userDefinedComment: Comment?, extra: PhotoToStickerExtra?) {
		val activity = fragmentRef.get()?.activity
		PhotoToStickerHelper.saveAsSticker(userDefinedComment, activity, extra)
	}
}
