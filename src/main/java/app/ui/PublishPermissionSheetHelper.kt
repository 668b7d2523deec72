/*
 * Builds and shows the bottom sheet that hosts PublishDefaultPermissionFragment, wiring the
 * selection callback, the done action and the dialog listeners. It then logs a viewer-range click
 * event with the configure's enter method. PermissionCheckTask and PublishPrivacyPresenter both
 * open the sheet through this one call.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.publish.privacy.PermissionConfigure
import com.ss.android.ugc.aweme.publish.privacy.PostBtnConfigure
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.PublishDefaultPermissionFragment
import com.ss.android.ugc.tiktok.lite.R

object PublishPermissionSheetHelper {

    @JvmStatic
    fun showPermissionSheet(
        configure: PermissionConfigure,
        activity: FragmentActivity,
        function: (Int) -> Unit,
        function1: (() -> Unit)?,
        dismissListener: DialogInterface.OnDismissListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        // Null when the callback is built but assigned before show, so a selection calls function
        // and then dismisses this sheet.
        var sheetHolder: TuxSheet? = null
        val callback = { permission: Int ->
            function(permission)
            sheetHolder?.dismiss()
        }
        // Mutates the caller's configure: a missing post-button config becomes
        // PostBtnConfigure(true, "") only when a done action is given; otherwise it stays null.
        if (configure.postBtnConfigure == null) {
            configure.postBtnConfigure = if (function1 != null) PostBtnConfigure(true, "") else null
        }
        val fragment = PublishDefaultPermissionFragment()
        val bundle = Bundle()
        BundleUtils.putExtra(bundle, "extra_permission_configure", configure)
        bundle.putBoolean("is_auto_pop", false)
        fragment.arguments = bundle
        fragment.resultCallback = callback
        fragment.dismissAction = function1
        val builder = SheetBuilder(false, 0)
        builder.sheet.contentFragment = fragment
        builder.sheet.backgroundColor =
            ThemeAttrResolver.resolveColor(R.attr.yz, activity)
        builder.setState(1)
        val sheetDismissListener = DialogInterface.OnDismissListener { dialog ->
            dismissListener?.onDismiss(dialog)
        }
        val sheet = builder.sheet
        sheet.dismissListener = sheetDismissListener
        // Set only when non-null, so a null argument leaves the sheet's own cancel listener in
        // place.
        if (cancelListener != null) {
            sheet.cancelListener = cancelListener
        }
        sheetHolder = sheet
        sheet.show(activity.supportFragmentManager, "PublishPermissionSheet")
        val enterMethod = configure.enterMethod
        EventTracker.trackEventAll(
            "video_privacy_setting_viewer_range_click",
            mapOf("enter_method" to enterMethod),
        )
    }
}
