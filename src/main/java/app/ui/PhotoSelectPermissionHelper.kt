/*
 * Decides, on API 34 and above, whether the album should ask for partial photo access, and builds
 * the click listener or direct request that asks for it. isOptimizeEnabled reads the optimize
 * flag, cached or fresh depending on the experiment switch, and accepts only 1 or 2.
 * shouldRequestPermission and shouldUseOptimizedPicker test the same condition: no full media
 * storage permission, plus partial access, a non-empty selection with the optimized album picker,
 * or a pending selection check. Below API 34 both request builders throw.
 */
package app.ui

import android.os.Build
import com.bytedance.bpea.cert.token.TokenCert

object PhotoSelectPermissionHelper {

    @JvmField
    var permissionRequested = false

    /**
     * 检查无媒体权限优化开关是否开启
     */
    @JvmStatic
    fun isOptimizeEnabled(): Boolean {
        // With the switch on, the first read is reused; otherwise settings are read again on each
        // call.
        val optimizeFlag = if (ExperimentSwitch.isEnabled()) {
            NoMediaPermissionOptimizeHolder.optimizeFlagLazy.value
        } else {
            NoMediaPermissionOptimizeHolder.getOptimizeFlag()
        }
        return optimizeFlag in 1..2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    }

    /**
     * 需要申请权限时返回true，其余返回false
     */
    @JvmStatic
    fun shouldRequestPermission(isClickInit: Boolean): Boolean {
        // A logged-in account never gets the request, whatever the permission state.
        if (ServiceLocator.get().accountService.isLoggedIn) return false
        if (permissionRequested) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // A click-initiated entry skips the request even when the permission condition holds.
            if (isClickInit) return false
            return !PhotoSelectService.hasMediaStoragePermission() &&
                (PhotoSelectService.hasPartialMediaAccess() ||
                    (SelectionState.selectedItems.isNotEmpty() && NoMediaPermissionCheck.isAlbumPickerOptimized()) ||
                    SelectionCheck.isCheckNeeded())
        }
        return false
    }

    @JvmStatic
    fun createSelectPhotosAction(
        c: HostActivity,
        request: SelectRequest,
        tokenId: String? = "bpea-creative_tools_album_select_photos",
        callback: (() -> Unit)? = null,
    ): SelectPhotosClickListener {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return SelectPhotosClickListener(c, request, tokenId, callback)
        } else {
            throw RuntimeException("Unsupported operations, call requestSelectPhotosAction requires API level >= 34, current API level=${Build.VERSION.SDK_INT}")
        }
    }

    fun requestSelectPhotos(
        c: HostActivity,
        request: SelectRequest,
        callback: (() -> Unit)?,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val activity = requireNotNull(ActivityResolver.resolve(c))
            // This path always uses the fixed cert name, while createSelectPhotosAction uses the
            // caller's tokenId.
            PhotoSelectService.requestPartialMediaAccess(activity, request, TokenCert("bpea-creative_tools_album_select_photos"), {
                callback?.invoke()
            })
        } else {
            throw RuntimeException("Unsupported operations, call requestSelectPhotosAction requires API level >= 34, current API level=${Build.VERSION.SDK_INT}")
        }
    }

    @JvmStatic
    fun shouldUseOptimizedPicker(list: List<MediaItemPresenter>): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On top of the shared permission condition, the presenter list must be empty; for
            // example, partial access with an empty list gives true.
            !PhotoSelectService.hasMediaStoragePermission() &&
                (PhotoSelectService.hasPartialMediaAccess() ||
                    (SelectionState.selectedItems.isNotEmpty() && NoMediaPermissionCheck.isAlbumPickerOptimized()) ||
                    SelectionCheck.isCheckNeeded()) &&
                list.isEmpty()
        } else {
            false
        }
    }
}
