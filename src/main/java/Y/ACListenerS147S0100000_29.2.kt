package Y

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View
import app.ui.AbstractAccountFragmentManager
import app.ui.ApiHookTracker
import app.ui.BitmapSaver
import app.ui.CollectionCheckKt
import app.ui.CollectionUtils2
import app.ui.ConfirmDialog
import app.ui.DialogActions
import app.ui.DialogContentBinder
import app.ui.DialogShower3
import app.ui.DialogUtils4
import app.ui.DismissReason7
import app.ui.DisplayHooks
import app.ui.EncodedText
import app.ui.EventTracker43
import app.ui.ExecutorHolder11
import app.ui.FeedAuctionView
import app.ui.FeedProductView
import app.ui.FriendsGuideRecorder
import app.ui.GuideAction
import app.ui.GuideActionPanel
import app.ui.GuideViewHelper
import app.ui.HookCallInfo
import app.ui.ImageRequestFactory4
import app.ui.LiveProductPopCardView
import app.ui.LoadingDialog3
import app.ui.MinisDebugDialogHolder
import app.ui.MinisDebugFlags
import app.ui.MissionReminderView
import app.ui.PanelEventBus
import app.ui.ParamsBuilder
import app.ui.ProgressDialogBuilder
import app.ui.ResourceUtils4
import app.ui.ShareCancelEvent
import app.ui.ShareGlobals
import app.ui.SharePanelController
import app.ui.StringBuilderUtils
import app.ui.Task6
import app.ui.TextSheetBuilder
import app.ui.ToggleViewModel
import app.ui.ToolsLog
import app.ui.ViewDrawer
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFeedVideoGuideAssem
import com.ss.android.ugc.aweme.fe.method.ImageChooseActivity
import com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity
import com.ss.android.ugc.aweme.feed.ui.VideoPlayActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.educate.FriendsTabEducateButtonAssem
import com.ss.android.ugc.aweme.friendstab.educate.GoToFriendsGuideAssem
import com.ss.android.ugc.aweme.friendstab.service.IFriendsFeedService
import com.ss.android.ugc.aweme.live.WelcomeVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.EducationVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.edit.SpotlightImageListPreviewDialogFragment
import com.ss.android.ugc.aweme.minis.debug.ui.MinisDebugSettingFragment
import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment
import com.ss.android.ugc.aweme.view.onboarding.ProfileNaviOnboardingFragment
import com.ss.android.ugc.aweme.view.profileImageEditor.ProfileNaviProfileImageEditorFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS388S0200000_29

class ACListenerS147S0100000_29 : View.OnClickListener {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun `onClick$125`(listener: ACListenerS147S0100000_29, view: View) {
            if ((listener.target as ProfileNaviOnboardingFragment).isWelcomeIntro) {
                val paramsBuilder = ParamsBuilder()
                paramsBuilder.putSanitized("enter_from", AbstractAccountFragmentManager.enterFrom)
                paramsBuilder.putSanitized("enter_method", "click")
                EventTracker43.trackEventAll("exit_avatar_welcome_intro", paramsBuilder.params)
            } else {
                val paramsBuilder2 = ParamsBuilder()
                paramsBuilder2.putSanitized("enter_from", AbstractAccountFragmentManager.enterFrom)
                EventTracker43.trackEventAll("exit_avatar_edit_page", paramsBuilder2.params)
            }
            val activity = (listener.target as ProfileNaviOnboardingFragment).activity
            if (activity != null) {
                activity.finish()
            }
        }

        @JvmStatic
        fun `onClick$126`(listener: ACListenerS147S0100000_29, view: View) {
            val traceStarted = MethodIDManager.beginTrace(72097)
            for (plugin in (listener.target as SkeletonSharePanelFragment).plugins) {
                plugin.onCancel()
            }
            val channelController = ShareGlobals.channelController
            if (channelController != null) {
                channelController.cancel()
            }
            val pageId = TuxSheet._pnsPageId
            PanelEventBus.post(listener.target as SkeletonSharePanelFragment, ShareCancelEvent())
            if (traceStarted) {
                MethodIDManager.endTrace()
            }
        }

        @JvmStatic
        fun `onClick$127`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as SkeletonSharePanelFragment).dismissPanel()
        }

        @JvmStatic
        fun `onClick$128`(listener: ACListenerS147S0100000_29, view: View) {
            val fragment = listener.target as SkeletonSharePanelFragment
            if (fragment.isPanelShown) {
                for (plugin in fragment.plugins) {
                    plugin.onPanelClick()
                }
            }
        }

        @JvmStatic
        fun `onClick$129`(listener: ACListenerS147S0100000_29, view: View) {
            val hostDialog = (listener.target as SkeletonSharePanelFragment).hostDialog
            if (hostDialog != null) {
                hostDialog.dismissAllowingStateLoss()
            }
        }

        @JvmStatic
        fun `onClick$13`(listener: ACListenerS147S0100000_29, view: View) {
            val multiUploader = ImageChooseActivity.multiUploader
            if (multiUploader != null) {
                multiUploader.cancelMultiUpload()
            }
            (listener.target as ImageChooseActivity).finish()
            val imageChooseActivity = listener.target as ImageChooseActivity
            val paramsBuilder3 = ParamsBuilder()
            paramsBuilder3.putSanitized("enter_from", imageChooseActivity.enterFrom)
            EventTracker43.trackEventAll("cancel_image_choose", paramsBuilder3.params)
        }

        @JvmStatic
        fun `onClick$130`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as SkeletonSharePanelFragment).dismissPanel()
        }

        @JvmStatic
        fun `onClick$131`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as VideoPlayActivity).finish()
        }

        @JvmStatic
        fun `onClick$132`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as VideoPlayActivity).exit(true)
        }

        @JvmStatic
        fun `onClick$133`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as VideoPlayActivity).exit(true)
        }

        @JvmStatic
        fun `onClick$134`(listener: ACListenerS147S0100000_29, view: View) {
            EventTracker43.trackEventAll("submit_set_avatar_profile", ParamsBuilder().params)
            val fragment = listener.target as ProfileNaviProfileImageEditorFragment
            var bitmap = Bitmap.createBitmap(
                fragment.avatarView.width,
                fragment.avatarView.height,
                Bitmap.Config.ARGB_8888
            )
            ToolsLog.d(
                "ORLA",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("profile navi bitmap image size = w").append(bitmap.width)
                        .append(" x h").append(bitmap.height)
                )
            )
            val canvas = Canvas(bitmap)
            val avatarView = fragment.avatarView
            if (avatarView != null) {
                ViewDrawer.draw(canvas, avatarView)
            }
            // Scale the avatar down to at most 512 px wide
            if (bitmap.width > 512) {
                val scale = 512.toFloat() / bitmap.width
                val width = bitmap.width
                val height = bitmap.height
                val matrix = Matrix()
                matrix.preScale(scale, scale)
                val scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
                scaled == bitmap
                bitmap = scaled
                if (scaled == null) {
                    return
                }
            }
            val localFile = BitmapSaver.save(fragment.context, bitmap)
            if (localFile != null) {
                val avatarImageView = SmartAvatarImageView(fragment.context)
                val request = ImageRequestFactory4.load(localFile)
                request.targetView = avatarImageView
                DisplayHooks.display(request)
                val context = fragment.context
                if (context != null) {
                    val builder = TextSheetBuilder(context)
                    builder.setTitle(R.string.dr2)
                    builder.setMessage(R.string.dr0)
                    DialogContentBinder.setCustomView(builder, avatarImageView, AFwS225S0000000_5.`get$arr$`(442))
                    builder.cancelable = true
                    DialogActions.setConfirmAction(builder, AwS388S0200000_29(fragment, localFile, 56))
                    ConfirmDialog(builder).show()
                    EventTracker43.trackEventAll("show_set_avatar_profile_confirmation_popup", ParamsBuilder().params)
                }
            }
        }

        @JvmStatic
        fun `onClick$135`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as ProfileNaviProfileImageEditorFragment).cancelEdit()
        }

        @JvmStatic
        fun `onClick$136`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as GuideActionPanel).onAction.invoke(2)
        }

        @JvmStatic
        fun `onClick$137`(listener: ACListenerS147S0100000_29, view: View) {
            val closeClickListener = (listener.target as MissionReminderView).closeClickListener
            if (closeClickListener != null) {
                closeClickListener.onClick(view)
            }
        }

        @JvmStatic
        fun `onClick$138`(listener: ACListenerS147S0100000_29, view: View) {
            val closeClickListener = (listener.target as FeedProductView).closeClickListener
            if (closeClickListener != null) {
                closeClickListener.onClick(view)
            }
        }

        @JvmStatic
        fun `onClick$139`(listener: ACListenerS147S0100000_29, view: View) {
            val checkedState = (listener.target as ToggleViewModel).checkedState
            checkedState.value = checkedState.value != true
        }

        @JvmStatic
        fun `onClick$14`(listener: ACListenerS147S0100000_29, view: View) {
            val imageChooseActivity = listener.target as ImageChooseActivity
            if (!CollectionCheckKt.isNullOrEmpty(imageChooseActivity.selectedImages)) {
                // Guards against handling the confirm click twice
                val uploader = imageChooseActivity.uploader
                if (uploader != null) {
                    if (uploader.consumed) {
                        return
                    }
                    uploader.consumed = true
                }
                val loadingDialog = imageChooseActivity.loadingDialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                    DialogUtils4.onDismiss(loadingDialog)
                }
                val data = Intent()
                val selectedImages = imageChooseActivity.selectedImages
                val newArrayList = ArrayList<String>(CollectionUtils2.collectionSizeOrDefault(selectedImages, 10))
                for (imageItem in selectedImages) {
                    newArrayList.add(imageItem.path)
                }
                data.putExtra("images", newArrayList.toTypedArray())
                val encodedText = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOytLZLLyDqfCkRyUPw9XQpOY/hzdLn8h4lBcJuo", null)
                // setResult is routed through the API hook tracker
                val apiHookTracker = ApiHookTracker()
                val args = arrayOf<Any>(41312, data)
                val hookCallInfo = HookCallInfo(false, "(ILandroid/content/Intent;)V", encodedText)
                if (apiHookTracker.preInvoke(
                        11071, "com/ss/android/ugc/aweme/fe/method/ImageChooseActivity", "setResult",
                        imageChooseActivity, args, "void", hookCallInfo
                    ).intercepted
                ) {
                    apiHookTracker.postInvoke(
                        11071, "com/ss/android/ugc/aweme/fe/method/ImageChooseActivity", "setResult",
                        null, args, imageChooseActivity, hookCallInfo, false
                    )
                } else {
                    imageChooseActivity.setResult(41312, data)
                    apiHookTracker.postInvoke(
                        11071, "com/ss/android/ugc/aweme/fe/method/ImageChooseActivity", "setResult",
                        null, args, imageChooseActivity, hookCallInfo, true
                    )
                }
                imageChooseActivity.finish()
                return
            }
        }

        @JvmStatic
        fun `onClick$140`(listener: ACListenerS147S0100000_29, view: View) {
            val closeClickListener = (listener.target as FeedAuctionView).closeClickListener
            if (closeClickListener != null) {
                closeClickListener.onClick(view)
            }
        }

        @JvmStatic
        fun `onClick$141`(listener: ACListenerS147S0100000_29, view: View) {
            val closeClickListener = (listener.target as LiveProductPopCardView).closeClickListener
            if (closeClickListener != null) {
                closeClickListener.onClick(view)
            }
        }

        @JvmStatic
        fun `onClick$142`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as EcSearchNoCartFeedVideoGuideAssem).dismissGuide(GuideAction.CLICK_SHADOW)
        }

        @JvmStatic
        fun `onClick$143`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as EducationVideoPlayerDialogFragment).reportClose()
            (listener.target as EducationVideoPlayerDialogFragment).dismiss()
            val dismissListener = (listener.target as EducationVideoPlayerDialogFragment).dismissListener
            if (dismissListener != null) {
                dismissListener.onDismiss()
            }
            (listener.target as EducationVideoPlayerDialogFragment).onDestroy()
        }

        @JvmStatic
        fun `onClick$144`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as EducationVideoPlayerDialogFragment).dismiss()
            val dismissListener = (listener.target as EducationVideoPlayerDialogFragment).dismissListener
            if (dismissListener != null) {
                dismissListener.onDismiss()
            }
            (listener.target as EducationVideoPlayerDialogFragment).onDestroy()
        }

        @JvmStatic
        fun `onClick$145`(listener: ACListenerS147S0100000_29, view: View) {
            val controller = listener.target as SharePanelController
            if (!controller.isDismissing) {
                val panel = controller.panel
                val contentView = panel!!.contentView
                if (contentView != null && contentView.visibility == View.VISIBLE) {
                    (listener.target as SharePanelController).hidePanel(true)
                    return
                }
            }
            (listener.target as SharePanelController).host.dialog.cancel()
        }

        @JvmStatic
        fun `onClick$146`(listener: ACListenerS147S0100000_29, view: View) {
            val action = listener.target as Function0<*>?
            if (action != null) {
                action.invoke()
            }
        }

        @JvmStatic
        fun `onClick$15`(listener: ACListenerS147S0100000_29, view: View) {
            val multiUploader = ImageChooseUploadActivity.multiUploader
            if (multiUploader != null) {
                multiUploader.cancelMultiUpload()
            }
            (listener.target as ImageChooseUploadActivity).finish()
            val imageChooseUploadActivity = listener.target as ImageChooseUploadActivity
            val paramsBuilder4 = ParamsBuilder()
            paramsBuilder4.putSanitized("enter_from", imageChooseUploadActivity.enterFrom)
            EventTracker43.trackEventAll("cancel_image_choose", paramsBuilder4.params)
        }

        @JvmStatic
        fun `onClick$16`(listener: ACListenerS147S0100000_29, view: View) {
            val imageChooseUploadActivity = listener.target as ImageChooseUploadActivity
            if (!CollectionCheckKt.isNullOrEmpty(imageChooseUploadActivity.selectedImages)) {
                val uploader = imageChooseUploadActivity.uploader
                if (uploader != null) {
                    if (uploader.consumed) {
                        return
                    }
                    uploader.consumed = true
                }
                val loadingDialog = imageChooseUploadActivity.loadingDialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                    DialogUtils4.onDismiss(loadingDialog)
                }
                val lVar = LoadingDialog3(imageChooseUploadActivity)
                lVar.setMessageRes(R.string.yeg)
                imageChooseUploadActivity.loadingDialog = lVar
                DisplayHooks.showDialog(lVar)
                Task6.submit(ACallableS419S0100000_29(imageChooseUploadActivity, 14))
            }
        }

        @JvmStatic
        fun `onClick$17`(listener: ACListenerS147S0100000_29, view: View) {
            val assem = listener.target as FriendsTabEducateButtonAssem
            val context = assem.hostContext
            if (context != null) {
                ServiceManager.get().getService(IFriendsFeedService::class.java).onGuideClicked()
                val route = SmartRouter.buildRoute(context, "//friends_tab")
                route.withParam("insert_ids", assem.insertIds)
                route.withParam("insert_asc", true)
                route.withParam("enter_method", "click_fyp_enter_guide")
                route.open()
            }
            FriendsGuideRecorder.recordButtonClick()
            assem.isGuideShowing = false
            GuideViewHelper.hide(assem.contentView)
            GuideViewHelper.hide(assem.shadowView)
            Task6.submit(ACallableS69S1100000_29("click_button", assem, 0))
        }

        @JvmStatic
        fun `onClick$18`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as GoToFriendsGuideAssem).dismissGuide()
            FriendsGuideRecorder.recordShadowClick()
            val assem = listener.target as GoToFriendsGuideAssem
            Task6.submit(ACallableS69S1100000_29("click_shadow", assem, 1))
        }

        @JvmStatic
        fun `onClick$19`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as GoToFriendsGuideAssem).openFriendsTab()
        }

        @JvmStatic
        fun `onClick$2`(listener: ACListenerS147S0100000_29, view: View) {
            val spotlightImageListPreviewDialogFragment = listener.target as SpotlightImageListPreviewDialogFragment
            spotlightImageListPreviewDialogFragment.exitType = DismissReason7.DONE
            if (spotlightImageListPreviewDialogFragment.emoteRenderer == null) {
                val builder = ProgressDialogBuilder(spotlightImageListPreviewDialogFragment.context)
                builder.title = ResourceUtils4.getStringResource(R.string.vvv)
                spotlightImageListPreviewDialogFragment.emoteRenderer = builder.build()
            }
            val dialog = (listener.target as SpotlightImageListPreviewDialogFragment).emoteRenderer
            if (dialog != null) {
                DialogShower3.show(dialog)
            }
            ExecutorHolder11.requestCheckupPermission().execute(
                ARunnableS114S0100000_29(listener.target as SpotlightImageListPreviewDialogFragment, 2)
            )
        }

        @JvmStatic
        fun `onClick$20`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as GoToFriendsGuideAssem).openFriendsTab()
        }

        @JvmStatic
        fun `onClick$21`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as WelcomeVideoPlayerDialogFragment).dismiss()
            (listener.target as WelcomeVideoPlayerDialogFragment).onDestroy()
        }

        @JvmStatic
        fun `onClick$22`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as WelcomeVideoPlayerDialogFragment).dismiss()
            (listener.target as WelcomeVideoPlayerDialogFragment).onDestroy()
        }

        @JvmStatic
        fun `onClick$23`(listener: ACListenerS147S0100000_29, view: View) {
            val callback = (listener.target as MinisDebugSettingFragment).callback
            if (callback != null) {
                val debugMode = MinisDebugFlags.mode
                val dialog = MinisDebugDialogHolder.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
                MinisDebugDialogHolder.dialog = null
                val host = callback.host
                if (host != null) {
                    host.refresh()
                }
            }
        }
    }
}
