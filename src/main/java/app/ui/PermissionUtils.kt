/*
 * Checks and requests runtime permissions and shows a permission sheet for EcTakePhotoActivity.
 * Every check goes through hasAllPermissions, which needs each listed permission granted.
 * requestPermissions passes the array to PermissionRequest5 with a callback adapter, and
 * showPermissionDialog builds a cancelable text sheet wrapped in CoinTaskDialog. Because
 * dialogShown lives on this singleton object, it is shared by all callers.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity

object PermissionUtils {

    // Set once the permission dialog has been shown; further requests are skipped
    private var dialogShown = false
    /**
     * Built on first use. Android 13 and later check images and videos separately, while older
     * versions use the single external storage permission.
     */
    private val lazyPermissions by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }
    }

    /**
     * The user-selected media permission is only checked from Android 14. Below that, and for a
     * null context, the answer is false.
     */
    fun hasVisualMediaPermission(context: Context?): Boolean {
        if (context == null) return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            hasAllPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED))
        } else {
            false
        }
    }

    fun hasLazyPermissions(context: Context): Boolean {
        return hasAllPermissions(context, lazyPermissions)
    }

    fun hasCameraPermission(context: Context): Boolean {
        return hasAllPermissions(context, arrayOf(Manifest.permission.CAMERA))
    }

    private fun hasAllPermissions(
        context: Context,
        permissions: Array<String>,
    ): Boolean {
        // An empty array skips the loop and returns true. The first permission not granted returns
        // false.
        permissions.indices.forEach {
            val permission = permissions.getOrNull(it) ?: return false
            if (PermissionChecker8.checkPermission(
                    context,
                    permission,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        requestSource: TokenCert,
        callback: (List<Permission4>, Boolean) -> Unit,
    ) {
        // When skipped, the callback is never invoked.
        if (dialogShown) return
        PermissionRequest5.instance
            .create(activity, requestSource).request(
                *permissions,
            ).start(
                GameCastPermissionCallback(callback, 2),
            )
    }

    fun showPermissionDialog(
        activity: EcTakePhotoActivity,
        title: String,
        message: String,
        actionCallback: () -> Unit = { },
        confirmCallback: () -> Unit = { },
        dismissCallback: () -> Unit = { },
        cancelCallback: () -> Unit = { activity.finish() },
    ) {
        TextSheetBuilder(activity).apply {
            setTitle2(title)
            setMessage(message)
            cancelable = true
            // Confirm runs confirmCallback and any other action runs cancelCallback, which by
            // default finishes the activity. actionCallback runs after either one.
            DialogHelper.setActions(this) { confirmed: Boolean ->
                if (confirmed) {
                    confirmCallback()
                } else {
                    cancelCallback()
                }
                actionCallback()
            }
            setOnDismiss {
                dismissCallback()
            }
        }.let {
            CoinTaskDialog(it)
        }.run {
            SheetTracker.track(this, "673")
            show()
            // Nothing in this object resets the flag, so it lasts as long as the object does.
            dialogShown = true
        }
    }
}
