package Y

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import X.AlertDialogBuilder
import X.AlertDialogWrapper
import X.AvatarColor
import X.AvatarConfig
import X.AvatarEditorRepository
import X.AvatarEventLogger
import X.AvatarPart
import X.Base64Utils
import X.CameraPreviewView
import X.CategoryItem
import X.CategoryUtils
import X.CommonUtils
import X.ContentResolverHelper
import X.DialogHelper
import X.DialogTracker
import X.EditCategory
import X.EditableItem
import X.EventTracker
import X.FileUtils
import X.LiveEvent
import X.LiveEventFactory
import X.ModelFactory
import X.NaviManager
import X.NaviRenderer
import X.OptionsSheet
import X.OverlayView
import X.ParamsBuilder
import X.PhotoCallback
import X.PopupHooks
import X.StringChecks
import X.TempFileManager
import X.TempFileModel
import X.TempFilesResult
import X.ThreadUtils
import X.UriResolver
import X.VisibilityHelper
import com.bytedance.android.livesdk.browser.emote.CropEmoteFragment
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager
import com.ss.android.ugc.aweme.live.livehostimpl.edit.SpotlightImageEditDialogFragment
import com.ss.android.ugc.aweme.pipo.component.nativecamera.NativeCameraPictureTakingFragment
import com.ss.android.ugc.aweme.setting.verification.BlueVerificationActivity
import com.ss.android.ugc.aweme.shoutouts.player.ShoutoutsPlayActivity
import com.ss.android.ugc.aweme.shoutouts.player.ShoutoutsPlayViewModel
import com.ss.android.ugc.aweme.view.customview.ProfileNaviGLSurfaceFragment
import com.ss.android.ugc.aweme.view.editor.ProfileNaviEditorFragment
import com.ss.android.ugc.aweme.view.hub.ProfileNaviHubFragment
import com.ss.android.ugc.aweme.view.hub.ProfileNaviSwitcherBottomSheet
import com.ss.android.ugc.aweme.viewModel.ProfileNaviEditorState
import com.ss.android.ugc.aweme.viewModel.ProfileNaviEditorViewModel
import com.ss.android.ugc.aweme.viewModel.ProfileNaviOnboardingState
import com.ss.android.ugc.tiktok.lite.R
import java.io.IOException
import java.io.OutputStream
import java.util.Date
import kotlin.jvm.internal.AFwS266S0000000_29
import kotlin.jvm.internal.AwS546S0100000_19
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS591S0100000_29

open class ACListenerS147S0100000_29 : View.OnClickListener {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun `onClick$39`(listener: ACListenerS147S0100000_29, view: View) {
            ThreadUtils.runOnMainThread(AwS556S0100000_29(listener.target as NativeCameraPictureTakingFragment, 180))
            (listener.target as NativeCameraPictureTakingFragment).finishCapture()
        }

        @JvmStatic
        fun `onClick$4`(listener: ACListenerS147S0100000_29, view: View) {
            val fragment = listener.target as SpotlightImageEditDialogFragment
            fragment.applyHighlight(fragment.highlightValue)
            val fragment1 = listener.target as SpotlightImageEditDialogFragment
            val event: LiveEvent = LiveEventFactory.createEvent("livesdk_anchor_subscription_highlight_text_click")
            fragment1.bindEvent(event)
            event.addParam(fragment1.entranceFlag, "show_entrance")
            event.send()
        }

        @JvmStatic
        fun `onClick$40`(listener: ACListenerS147S0100000_29, view: View) {
            val captureListener: AwS546S0100000_19? = (listener.target as NativeCameraPictureTakingFragment).onCaptureListener
            if (captureListener != null) {
                captureListener.invoke()
            }
        }

        @JvmStatic
        fun `onClick$41`(listener: ACListenerS147S0100000_29, view: View) {
            val activity = listener.target as BlueVerificationActivity
            val camera: Camera? = activity.camera
            if (camera != null) {
                camera.takePicture(null, null, PhotoCallback(activity))
            }
        }

        @JvmStatic
        fun `onClick$42`(listener: ACListenerS147S0100000_29, view: View) {
            val activity = listener.target as BlueVerificationActivity
            val previewImage: ImageView? = activity.previewImage
            if (previewImage != null) {
                CommonUtils.setViewVisibility(8, previewImage)
            }
            val cameraPreview: CameraPreviewView? = activity.cameraPreview
            if (cameraPreview != null) {
                val visibility = cameraPreview.visibility
                cameraPreview.visibility = 0
                VisibilityHelper.onVisibilityChanged(visibility, 0, cameraPreview)
            }
            val overlay: OverlayView? = activity.overlayView
            if (overlay != null) {
                overlay.maskPaint.color = -1291845632
                overlay.invalidate()
            }
            (listener.target as BlueVerificationActivity).restartPreview()
            val captureLayout: ConstraintLayout? = (listener.target as BlueVerificationActivity).captureLayout
            if (captureLayout != null) {
                CommonUtils.setLayoutVisibility(0, captureLayout)
            }
            val confirmLayout: ConstraintLayout? = (listener.target as BlueVerificationActivity).confirmLayout
            if (confirmLayout != null) {
                CommonUtils.setLayoutVisibility(4, confirmLayout)
            }
        }

        // Saves the captured photo rotated by 90 degrees and hands it back as a temp file.
        @JvmStatic
        fun `onClick$43`(listener: ACListenerS147S0100000_29, view: View) {
            val activity = listener.target as BlueVerificationActivity
            val pictureData: ByteArray? = activity.pictureData
            if (pictureData != null) {
                val bitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.size)
                val matrix = Matrix()
                matrix.postRotate(90.0f)
                val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                val stream: OutputStream? = try {
                    var uri: Uri? = activity.outputUri
                    if (uri == null) {
                        uri = TempFileManager.createTempUri(activity)
                        if (uri == null) {
                            return
                        }
                    }
                    ContentResolverHelper.openOutputStream(activity.contentResolver, uri)
                } catch (e: Exception) {
                    CommonUtils.logException(e)
                    return
                }
                if (stream != null) {
                    try {
                        stream.use {
                            rotated.compress(Bitmap.CompressFormat.JPEG, 95, it)
                            it.flush()
                        }
                    } catch (e: Exception) {
                        CommonUtils.logException(e)
                        return
                    }
                }
                val tempFilePath: String = TempFileManager.tempFilePath
                val tempFile = ModelFactory.create(TempFileModel::class.java, null) as TempFileModel
                tempFile.setTempFilePath(tempFilePath)
                tempFile.setSize(pictureData.size)
                val path: String? = UriResolver.getPath(activity, UriProtector.parse(tempFilePath))
                var base64Data = ""
                try {
                    base64Data = Base64Utils.encode(FileUtils.readBytes(path ?: ""))
                } catch (e: IOException) {
                    // an unreadable file leaves the Base64 data empty
                }
                tempFile.setBase64Data(base64Data)
                val block = TempFileManager.completionBlock
                if (block != null) {
                    val model: XBaseModel = ModelFactory.create(TempFilesResult::class.java, null)
                    (model as TempFilesResult).setTempFiles(tempFile)
                    block.onSuccess(model as XBaseResultModel, "")
                }
                activity.finish()
            }
        }

        @JvmStatic
        fun `onClick$44`(listener: ACListenerS147S0100000_29, view: View) {
            val model: ShoutoutsPlayViewModel = (listener.target as ShoutoutsPlayActivity).getViewModel()
            DownloadServiceManager.INSTANCE.getDownloadService().cancel(model.downloadId)
        }

        @JvmStatic
        fun `onClick$45`(listener: ACListenerS147S0100000_29, view: View) {
            val model: ShoutoutsPlayViewModel = (listener.target as ShoutoutsPlayActivity).getViewModel()
            DownloadServiceManager.INSTANCE.getDownloadService().cancel(model.downloadId)
            model.setState(AFwS266S0000000_29.`get$arr$`(109))
        }

        @JvmStatic
        fun `onClick$46`(listener: ACListenerS147S0100000_29, view: View) {
            val editCategory: EditCategory? = ((listener.target as ProfileNaviEditorFragment).getEditorViewModel().DG2() as ProfileNaviEditorState)
                .editCategory
            val item: CategoryItem? = if (editCategory != null) editCategory.item else null
            (listener.target as ProfileNaviEditorFragment).getEditorViewModel()
            val avatar: AvatarConfig? = AvatarEditorRepository.currentAvatar
            val key: String?
            if (item != null && avatar != null) {
                val groupId: String? = if (StringChecks.isNotEmpty(item.groupId)) {
                    item.groupId
                } else {
                    item.key
                }
                key = if (avatar.findPart(groupId) != null) {
                    avatar.findPart(groupId).key
                } else if (avatar.findColor(groupId) != null) {
                    avatar.findColor(groupId).id
                } else {
                    null
                }
            } else {
                key = null
            }
            val params = ParamsBuilder()
            params.appendParam("item_id", key)
            params.appendParam("item_tab", item?.key)
            EventTracker.log("cancel_edit_avatar_detail", params.params)
            (listener.target as ProfileNaviEditorFragment).commitEdits()
            val model = (listener.target as ProfileNaviEditorFragment).getEditorViewModel()
            for (editableItem: EditableItem in CategoryUtils.getItems((model.bG2() as ProfileNaviEditorState).editCategory!!.item)) {
                model.setStateImmediate(AwS591S0100000_29(editableItem, 239))
            }
            model.setStateImmediate(AFwS266S0000000_29.`get$arr$`(215))
        }

        @JvmStatic
        fun `onClick$47`(listener: ACListenerS147S0100000_29, view: View) {
            val tab = (listener.target as ProfileNaviEditorFragment).currentTab()
            val params = ParamsBuilder()
            params.appendParam("item_tab", tab)
            EventTracker.log("click_exit_avatar", params.params)
            val fragment = listener.target as ProfileNaviEditorFragment
            val exitAction = AwS556S0100000_29(fragment, 247)
            val model = fragment.getEditorViewModel()
            fragment.requireActivity()
            if ((model.DG2() as ProfileNaviEditorState).hasEdited) {
                val dialogBuilder = AlertDialogBuilder(fragment.requireActivity())
                dialogBuilder.setTitle(R.string.dqy)
                dialogBuilder.setMessage(R.string.dqw)
                dialogBuilder.cancelable = true
                DialogHelper.setConfirmAction(dialogBuilder, AwS564S0100000_2(exitAction, 1170))
                AlertDialogWrapper(dialogBuilder).show()
                EventTracker.log("show_exit_avatar_confirmation_popup", ParamsBuilder().params)
                return
            }
            exitAction.invoke()
        }

        @JvmStatic
        fun `onClick$48`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as ProfileNaviEditorFragment).commitEdits()
            val editCategory: EditCategory? = ((listener.target as ProfileNaviEditorFragment).getEditorViewModel().DG2() as ProfileNaviEditorState)
                .editCategory
            (listener.target as ProfileNaviEditorFragment).getEditorViewModel()
            val avatar: AvatarConfig? = AvatarEditorRepository.currentAvatar
            val item: CategoryItem?
            val key: String?
            if (editCategory != null) {
                item = editCategory.item
                if (item != null && avatar != null) {
                    val groupId: String? = if (StringChecks.isNotEmpty(item.groupId)) {
                        item.groupId
                    } else {
                        item.key
                    }
                    key = if (avatar.findPart(groupId) != null) {
                        avatar.findPart(groupId).key
                    } else if (avatar.findColor(groupId) != null) {
                        avatar.findColor(groupId).id
                    } else {
                        null
                    }
                } else {
                    key = null
                }
            } else {
                item = null
                key = null
            }
            val detailCategories: String?
            val detailValues: String?
            if (editCategory != null) {
                val categoryBuilder = StringBuilder()
                val valueBuilder = StringBuilder()
                for (entry in editCategory.detailValues.entries) {
                    categoryBuilder.append(entry.key)
                    valueBuilder.append((entry.value as Number).toInt())
                    categoryBuilder.append(",")
                    valueBuilder.append(",")
                }
                detailCategories = categoryBuilder.toString()
                detailValues = valueBuilder.toString()
            } else {
                detailCategories = null
                detailValues = null
            }
            val params = ParamsBuilder()
            params.appendParam("item_id", key)
            params.appendParam("item_tab", item?.key)
            params.appendParam("detail_category", detailCategories)
            params.appendParam("value", detailValues)
            EventTracker.log("submit_avatar_detail", params.params)
            val model: ProfileNaviEditorViewModel = (listener.target as ProfileNaviEditorFragment).getEditorViewModel()
            model.setStateImmediate(AwS591S0100000_29(model, 242))
        }

        @JvmStatic
        fun `onClick$49`(listener: ACListenerS147S0100000_29, view: View) {
            val value = (listener.target as ProfileNaviEditorFragment).editorFlowViewModel.value
            value.setStateImmediate(AFwS266S0000000_29.`get$arr$`(240))
            (listener.target as ProfileNaviEditorFragment).getEditorViewModel()
            val avatar: AvatarConfig? = AvatarEditorRepository.currentAvatar
            val avatarId: String? = avatar?.avatarId
            val templateId: Long
            if (avatarId != null) {
                templateId = CastLongProtector.parseLong(avatarId)
            } else {
                val starterAvatarId: Int? = ((listener.target as ProfileNaviEditorFragment).onboardingViewModel
                    .value.DG2() as ProfileNaviOnboardingState).starterAvatarId
                templateId = if (starterAvatarId != null) starterAvatarId.toLong() else -1L
            }
            val autoCreate: Int = if (((listener.target as ProfileNaviEditorFragment).getEditorViewModel().DG2() as ProfileNaviEditorState).fromAutoCreation) {
                1
            } else if (((listener.target as ProfileNaviEditorFragment).onboardingViewModel
                    .value.DG2() as ProfileNaviOnboardingState).starterAvatarId != null) {
                0
            } else {
                -1
            }
            val tab = (listener.target as ProfileNaviEditorFragment).currentTab()
            (listener.target as ProfileNaviEditorFragment).getEditorViewModel()
            val currentAvatar: AvatarConfig? = AvatarEditorRepository.currentAvatar
            val surfaceFragment: ProfileNaviGLSurfaceFragment = listener.target as ProfileNaviEditorFragment
            surfaceFragment.getEditorViewModel()
            val isNew: Int
            if (AvatarEditorRepository.currentAvatar != null) {
                surfaceFragment.getEditorViewModel()
                isNew = if (StringChecks.isNotEmpty(AvatarEditorRepository.currentAvatar.avatarId)) 0 else 1
            } else {
                isNew = 1
            }
            val endTime = Date().time.toString()
            val builder = StringBuilder()
            if (currentAvatar != null) {
                for (part: AvatarPart in currentAvatar.parts.values) {
                    builder.append(part.key)
                    builder.append(",")
                }
                for (color: AvatarColor in currentAvatar.colors.values) {
                    builder.append(color.id)
                    builder.append(",")
                }
            }
            val params = ParamsBuilder()
            params.appendParam("enter_from", AvatarEventLogger.enterFrom)
            params.appendInt(isNew, "is_new")
            params.appendParam("last_item_tab", tab)
            params.appendParam("item_list", builder.toString())
            params.appendParam("end_time", endTime)
            params.appendValue(templateId, "template_id")
            params.appendValue(autoCreate, "is_autocreate")
            EventTracker.log("save_avatar", params.params)
            val editorFragment = listener.target as ProfileNaviEditorFragment
            editorFragment.naviRenderer.setCamera(false)
            val renderer: NaviRenderer? = editorFragment.naviRenderer
            if (renderer != null) {
                val rendererNaviManager: NaviManager? = renderer.naviManager
                if (rendererNaviManager != null) {
                    rendererNaviManager.sendMessage(66670, 1, 1, "")
                }
            }
            val naviManager: NaviManager? = (listener.target as ProfileNaviEditorFragment).naviRenderer.naviManager
            if (naviManager != null) {
                naviManager.save()
            }
            val delayedFragment: ProfileNaviGLSurfaceFragment = listener.target as ProfileNaviEditorFragment
            val runnable = ARunnableS114S0100000_29(delayedFragment, 76)
            delayedFragment.handler.removeCallbacksAndMessages(null)
            CommonUtils.postDelayed(1000L, delayedFragment.handler, runnable)
        }

        @JvmStatic
        fun `onClick$5`(listener: ACListenerS147S0100000_29, view: View) {
            val resultCallback = (listener.target as CropEmoteFragment).resultCallback
            if (resultCallback != null) {
                resultCallback.invoke("", 1)
            }
            (listener.target as CropEmoteFragment).dismiss()
        }

        @JvmStatic
        fun `onClick$50`(listener: ACListenerS147S0100000_29, view: View) {
            val params = ParamsBuilder()
            params.appendParam("enter_from", "avatar_hub")
            EventTracker.log("click_metami_avatar_hub", params.params)
            val fragment: Fragment = listener.target as ProfileNaviHubFragment
            if (fragment.activity != null) {
                val fragmentManager: FragmentManager? = fragment.fragmentManager
                if (fragmentManager != null) {
                    ProfileNaviSwitcherBottomSheet().show(fragmentManager, "navi")
                }
            }
        }

        @JvmStatic
        fun `onClick$51`(listener: ACListenerS147S0100000_29, view: View) {
            val params = ParamsBuilder()
            params.appendParam("enter_from", "avatar_hub")
            EventTracker.log("edit_avatar_hub", params.params)
            val value = (listener.target as ProfileNaviHubFragment).hubViewModel.value
            value.setStateImmediate(AFwS266S0000000_29.`get$arr$`(209))
            value.setStateImmediate(AFwS266S0000000_29.`get$arr$`(211))
        }

        @JvmStatic
        fun `onClick$52`(listener: ACListenerS147S0100000_29, view: View) {
            val params = ParamsBuilder()
            params.appendParam("enter_from", "avatar_hub")
            EventTracker.log("more_option_avatar_hub", params.params)
            val sheet: OptionsSheet = (listener.target as ProfileNaviHubFragment).moreOptionsSheet.value
            sheet.show()
            PopupHooks.onShown(sheet)
            PopupMonitorServiceImpl.onPopupShown(sheet)
            DialogTracker.onShow(sheet)
        }

        @JvmStatic
        fun `onClick$53`(listener: ACListenerS147S0100000_29, view: View) {
            val params = ParamsBuilder()
            params.appendParam("enter_from", "avatar_hub")
            EventTracker.log("exit_avatar_hub", params.params)
            val value = (listener.target as ProfileNaviHubFragment).hubViewModel.value
            value.setStateImmediate(AFwS266S0000000_29.`get$arr$`(216))
            value.setStateImmediate(AFwS266S0000000_29.`get$arr$`(218))
        }

        @JvmStatic
        fun `onClick$54`(listener: ACListenerS147S0100000_29, view: View) {
            val params = ParamsBuilder()
            params.appendParam("enter_from", "avatar_hub")
            EventTracker.log("set_avatar_profile", params.params)
            val value = (listener.target as ProfileNaviHubFragment).profileViewModel.value
            value.setStateImmediate(AFwS266S0000000_29.`get$arr$`(235))
            value.setStateImmediate(AFwS266S0000000_29.`get$arr$`(237))
        }
    }
}
