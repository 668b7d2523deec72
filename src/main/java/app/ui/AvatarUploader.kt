/*
 * Lets the user pick a new avatar image from an action sheet, routes the picker's activity result
 * to the controller or the listener, and reports upload outcomes to the listener. attach must run
 * first, since every other entry point does nothing without a controller. startUpload saves the
 * params and image path, then posts a task. handleMsg gets that task's result, either an Exception
 * or an AvatarUri. Failed attempts are re-posted from the saved fields with a growing delay.
 */
package app.ui

import Y.ARunnableS15S1200000_12
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Message
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.profile.model.AvatarUri
import com.ss.android.ugc.tiktok.lite.R
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.jvm.internal.AwS114S0201000_27
import kotlin.jvm.internal.AwS581S0100000_19
import kotlin.text.a0

class AvatarUploader : AvatarUploadView, WeakHandler.IHandler, ActivityCallbackHandler {
    /**
     * Set by onAction. handleMsg ignores every message while this is null, and that includes
     * retries.
     */
    @JvmField
    var listener: IProfileEditEventListener? = null

    /**
     * Reused by each retry in handleMsg. Null when startUpload was called with -1.
     */
    @JvmField
    var params: List<QueryParam2>? = null
    /**
     * Set by onActivityResult when a path is resolved. Read both by startUpload and by every
     * retry.
     */
    @JvmField
    var imagePath: String? = null
    /**
     * Reset to 0 by startUpload. A retry is allowed while it is at most 3, so at most four retries
     * happen.
     */
    @JvmField
    var retryCount = 0

    @JvmField
    var uploadMonitor: UploadMonitor? = null

    init {
        WeakHandler(this)
    }

    /**
     * Only sets the controller's state to 2. Does nothing before attach.
     */
    override fun cancel() {
        controller?.setState(2)
    }

    override fun resume() {
    }

    /**
     * Shows the menu for picking a new avatar image.
     */
    override fun showPickMenu(permissionTipsMode: Int, photoActivity: Activity?, buttonName: String?) {
        // Without attach there is no controller, so no menu is shown.
        val state = controller ?: return
        val labels = ResourceStringLoader.getStrings(state.resources, 0.toShort(), 5.toShort())
        val logParams = HashMap<String, String>()
        // btn_name is logged only for a non-empty button name.
        if (StringParser.isNotEmpty(buttonName)) {
            logParams["btn_name"] = buttonName ?: ""
        }
        val cancelCallback = CancelListener6(state, 3)
        val finalMenuItems = arrayOfNulls<SortableItem>(2)
        val primaryItem = SortableItem()
        primaryItem.label = labels.getOrNull(0) ?: ""
        // Both items get the same mode and log params. Each has its own listener.
        primaryItem.setListener(UploadPickListener(permissionTipsMode, photoActivity, state, logParams))
        finalMenuItems[0] = primaryItem
        val secondaryItem = SortableItem()
        secondaryItem.label = labels.getOrNull(1) ?: ""
        secondaryItem.setListener(AwS114S0201000_27(permissionTipsMode, state, logParams, 1))
        finalMenuItems[1] = secondaryItem

        // A mutable copy of the array, so an item can be inserted in front of the two base items.
        val itemList = CollectionUtils.mutableListOf(finalMenuItems)

        // The extra item is skipped for modes 10 and 11, and whenever there is no activity to give
        // its listener.
        if (LocationModule.isAvailable() && permissionTipsMode != 10 && permissionTipsMode != 11 && photoActivity != null) {
            val root: BaseSheetItem = SortableItem()
            root.highlighted = true
            root.setLabelRes(com.ss.android.ugc.tiktok.lite.R.string.e6)
            root.setListener(AwS581S0100000_19(photoActivity, 1023))
            // Index 0 puts this highlighted item above the two base items.
            ListProtector.add(itemList, 0, root)
            CancelableRequest.logEvent("show")
        }

        val builder = ActionSheetBuilder2()
        builder.config.cancelListener = cancelCallback
        builder.addSecondarySection(itemList)
        val dialog: DialogFragment = builder.build()
        SheetTracker.track(dialog, "take_upload_photo_nscreen")
        val fragment = state.fragment
        // The sheet is shown from the fragment's parent manager only while the fragment is added.
        // Otherwise it is shown from a HostActivity. If neither applies, nothing is shown.
        if (fragment != null && fragment.isAdded) {
            dialog.show(fragment.parentFragmentManager, "Click profile Avatar Image")
        } else {
            val activity = state.activity
            if (activity is HostActivity) {
                dialog.show(activity.supportFragmentManager,
                        "Click profile Avatar Image")
            }
        }
    }

    /**
     * The monitor is created before the controller because the controller is given it.
     */
    override fun attach(photoActivity: Activity?, photoFragment: Fragment?, mSceneId: Int, logMap: HashMap<String, String>) {
        this.uploadMonitor = UploadMonitorFactory.create(mSceneId, logMap)
        // The controller gets a WeakHandler wrapping this object, which makes it the handler that
        // handleMsg is written for.
        controller = AvatarChooserState(photoActivity, photoFragment, WeakHandler(this), this, mSceneId, uploadMonitor)
    }

    @JvmField
    var controller: AvatarChooserState? = null

    override fun onAction(listener: IProfileEditEventListener) {
        this.listener = listener
    }

    fun startUpload(uploadKey: Int) {
        // -1 means no source param. Any other key becomes a single "source" param, for example 7
        // becomes source=7.
        if (uploadKey != -1) {
            var params = ArrayList<QueryParam2>()
            params.add(QueryParam2("source", uploadKey.toString() + ""))
            var imagePath = imagePath
            // Stored in the fields so that handleMsg can rebuild the same task for a retry.
            this.params = params
            controller?.let {
                val view = it.view
                // The controller's view is treated as an AvatarUploader, so the counter reset
                // applies to that object.
                if (view != null) {
                    (view as AvatarUploader).retryCount = 0
                }
                // Posted with a delay of 0. Retries use the same constructor, which keeps every
                // attempt alike.
                TaskScheduler.postDelayed(ARunnableS15S1200000_12(it, params, imagePath, 3), 0)
            }
        } else {
            var imagePath = imagePath
            this.params = null
            controller?.let {
                val view = it.view
                if (view != null) {
                    (view as AvatarUploader).retryCount = 0
                }
                TaskScheduler.postDelayed(ARunnableS15S1200000_12(it, null, imagePath, 3), 0)
            }
        }
    }

    override fun handleMsg(msg: Message) {
        // With no listener, the message is dropped before any reporting or retrying.
        listener ?: return
        if (HandlerHook.getMessageObj(msg.obj) is Exception) {
            ViewUtils5.report(HandlerHook.getMessageObj(msg.obj) as Exception)

            val error = HandlerHook.getMessageObj(msg.obj) as Exception
            controller?.let {
                val curCount = retryCount;
                // Server API errors, missing files and null pointer errors go straight to the
                // failure path. Other errors may be retried.
                if (error !is ApiServerException2 && error !is FileNotFoundException && error !is NullPointerException &&
                        curCount <= 3) {
                    val errorMsg = error.message ?: ""
                    // A message mentioning Content-Length, or mentioning both "expected" and
                    // "received", is not retried.
                    if (errorMsg.contains("Content-Length") || (errorMsg.contains("expected") && errorMsg.contains("received"))) {
                        // these failures are not retried
                    } else {
                        val shiftRetryCount = ++retryCount
                        // The delay is the new count shifted left once, times 1000. Retries 1 to 4
                        // therefore get 2000, 4000, 6000 and 8000.
                        TaskScheduler.postDelayed(ARunnableS15S1200000_12(it, params, imagePath, 3), (shiftRetryCount shl 1) * 1000)
                        return
                    }
                }
            }

            val eventParams = EventParams6().apply {
                params.put("errorDesc", if (error is ApiServerException2) error.getErrorMsg() else error.message)
                // Only API errors carry a real code. Any other error is recorded as -1.
                params.put("errorCode", if (error is ApiServerException2) (error as BaseApiException).errorCode.toString() + "" else "-1")
                params.put("imageUrl", imagePath)
            }
            // A final failure counts 1 toward the error rate, and a success (below) counts 0.
            StatusMonitor.monitorStatusRate("aweme_avartar_upload_error_rate", 1, eventParams.toJson())

            uploadMonitor?.onError(error)

            ErrorReporter5.logError(HandlerHook.getMessageObj(msg.obj) as Throwable)
            listener?.onUploadError(HandlerHook.getMessageObj(msg.obj) as Exception)
        } else if (HandlerHook.getMessageObj(msg.obj) is AvatarUri) {
            listener?.onUploadSuccess(HandlerHook.getMessageObj(msg.obj) as AvatarUri)
            StatusMonitor.monitorStatusRate("aweme_avartar_upload_error_rate", 0, null)

            uploadMonitor?.onSuccess()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // A false return covers having no controller, a result that is not OK, and unknown request
        // codes.
        val ctrl = controller ?: return false
        if (resultCode != Activity.RESULT_OK) {
            return false
        }
        // Codes in this group need an intent whose URI is accessible. Otherwise a toast is shown
        // and false is returned.
        if (intArrayOf(10003, 10008, 10006, 10010, 10015, 10016, 10020, 10019, 10031).contains(requestCode)) {
            data ?: return false
            val pickedUri = data.data
            if (!MediaStoreHelper.isAccessible(ctrl.activity, pickedUri)) {
                // if uri is inaccessible, show toast here
                val toast = ToastBuilder6(ctrl.activity)
                toast.setBackgroundRes(2130970456)
                toast.setText(R.string.mml)
                toast.show()
                return false
            }
            var oriPath: String? = null
            var adjusted = false
            when (requestCode) {
                // The optional path_mode extra is read. The result is then delivered as request
                // 10003 with adjusted set to true.
                10015 -> {
                    try {
                        oriPath = data.getStringExtra("path_mode")
                    } catch (e: Exception) {
                        // ignore
                    }
                    adjusted = true
                    ctrl.deliverResult(pickedUri, false, 10003, data, adjusted, oriPath)
                }
                10020 -> {
                    if (pickedUri != null) {
                        val fragment = ctrl.fragment
                        val context: Context? = if (fragment != null) fragment.context else ctrl.activity
                        // only an image behind a content uri is delivered
                        if (context != null && context.contentResolver != null) {
                            val type = context.contentResolver.getType(pickedUri)
                            // Only a content-scheme URI whose MIME type passes the image check is
                            // delivered, again as 10003. Anything else is dropped silently, yet
                            // the method still returns true.
                            if (type != null && a0.LJJIIJZLJL(type, "image", false) && "content" == pickedUri.scheme) {
                                try {
                                    ctrl.deliverResult(pickedUri, false, 10003, data, false, null)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
                else -> {
                    ctrl.deliverResult(pickedUri, false, requestCode, data, adjusted, oriPath)
                }
            }
            return true
        }
        // These codes skip the controller. They store the resolved path and notify the listener,
        // and they return false even on success.
        if (requestCode == 10007 || requestCode == 10014) {
            if (data != null) {
                val uri = data.data
                val path = UriResolver.resolvePath(ctrl.activity, uri)
                if (StringUtils7.isBlank(path)) {
                    // the path could not be resolved
                    val toast = ToastBuilder6(ctrl.activity)
                    toast.setBackgroundRes(2130970456)
                    toast.setText(R.string.mml)
                    toast.show()
                    return false
                }
                val photo = LocalFile(path)
                if (!photo.exists()) {
                    // the source file does not exist
                    val toast = ToastBuilder6(ctrl.activity)
                    toast.setBackgroundRes(2130970456)
                    toast.setText(R.string.mml)
                    toast.show()
                    return false
                }
                val view = ctrl.view
                if (view != null) {
                    val uploader = view as AvatarUploader
                    uploader.imagePath = path
                    uploader.listener?.onImageSelected(path)
                    return false
                }
            }
            return false
        }
        // Here the URI comes from the controller's current path, not from the intent. A failure
        // while building or delivering it returns false.
        if (intArrayOf(10004, 10009, 10011, 10017, 10018, 10030).contains(requestCode)) {
            try {
                ctrl.deliverResult(ctrl.toUri(ctrl.currentPath()), true, requestCode, data, false, null)
            } catch (e: Exception) {
                return false
            }
        } else if (requestCode == 10002) {
            // Code 10002 needs a resolvable path to a file that exists, and it checks the image
            // size before selecting it.
            var photoPath: String? = null
            val uri = data?.data ?: return false
            photoPath = UriResolver.resolvePath(ctrl.activity, uri)
            if (photoPath == null) return false
            val photo = LocalFile(photoPath)
            if (!photo.exists()) // the source file does not exist
                return false
            photoPath = photo.absolutePath
            var tooSmall = false
            var fs: CacheFileInputStream? = null
            try {
                fs = CacheFileInputStream(photoPath)
                // With inJustDecodeBounds set, only the width and height are read, so no pixels
                // are loaded.
                val o = BitmapFactory.Options()
                o.inJustDecodeBounds = true
                BitmapFactory.decodeStream(fs, null, o)
                // Both sides must be at least 250. For example, 300x200 is rejected as too small.
                if (250 <= o.outWidth && 250 <= o.outHeight) {
                    // large enough
                } else {
                    // too small image
                    tooSmall = true
                }
            } catch (e: FileNotFoundException) {
                // A missing file is only reported. tooSmall stays false, so selection goes on
                // below.
                ViewUtils5.report(e)
            } finally {
                try {
                    if (fs != null)
                        fs.close()
                } catch (e: IOException) {
                    // ignore
                }
            }
            // A too-small image shows a toast and returns true, without selecting anything.
            if (tooSmall) {
                val toast = ToastBuilder6(ctrl.activity)
                toast.setText(com.ss.android.ugc.tiktok.lite.R.string.mq8)
                toast.show()
                return true
            }
            // The absolute path is stored and sent to the listener, just as codes 10007 and 10014
            // do.
            val view = ctrl.view
            if (view != null) {
                val absolutePath = photo.absolutePath
                val uploader = view as AvatarUploader
                uploader.imagePath = absolutePath
                uploader.listener?.onImageSelected(absolutePath)
            }
        } else {
            // Any request code not handled above is left unconsumed.
            return false
        }
        return true
    }

}
