/*
 * Runs one of several location actions when a dialog button is clicked; the action is chosen by
 * the `kind` fixed at construction. `target` is cast to the type that kind needs: a `Context` for
 * kinds 0, 1, 4 and 5, and an `ActionCallback` for kinds 2 and 3. A target of the wrong type
 * throws a ClassCastException inside `onClick`. Any other kind does nothing.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesVM
import com.ss.android.ugc.tiktok.lite.R

class LocationDialogClickHandler(var target: Any?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // Kind 0 checks the coarse location permission first. It then stores the fixed
                // result and click strings in the view model's `resultMap` under its result and
                // click keys.
                LocationPermissionHelper.checkPermission(target as Context, Manifest.permission.ACCESS_COARSE_LOCATION)
                // If `viewModelRef` is null, or `get()` returns null, the two strings are not
                // stored, but the permission check has already run.
                val vm = LocationServicesManager.viewModelRef?.get() as LocationServicesVM?
                if (vm != null) {
                    vm.resultMap.put(vm.resultKey, "system_location_setting_off_result")
                    vm.resultMap.put(vm.clickKey, "click_gps_never")
                }
            }
            1 -> {
                val context = target as Context
                // Kind 1 sends the same two strings with the value 1 through
                // `EnterMethodReporter`, passing the permission check as a lambda. It then
                // dismisses the dialog; a null dialog is skipped.
                EnterMethodReporter.report("system_location_setting_off_result", "click_gps_never", 1) {
                    LocationPermissionHelper.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                }
                dialog?.dismiss()
            }
            // Kinds 2 and 3 act the same way: they run the callback, and a null target makes them
            // do nothing.
            2 -> {
                (target as ActionCallback?)?.execute()
            }
            3 -> {
                (target as ActionCallback?)?.execute()
            }
            4 -> {
                // Kinds 4 and 5 act the same way. They store a true flag under "location", keyed
                // by a string resource of the context, before the permission check, so the flag is
                // set even if the check fails.
                ExperimentManager.instance.sharedStore().putFlag("location", (target as Context).resources.getString(R.string.d6_), true)
                LocationPermissionHelper.checkPermission(target as Context, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
            5 -> {
                ExperimentManager.instance.sharedStore().putFlag("location", (target as Context).resources.getString(R.string.d6_), true)
                LocationPermissionHelper.checkPermission(target as Context, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
            else -> {}
        }
    }
}
