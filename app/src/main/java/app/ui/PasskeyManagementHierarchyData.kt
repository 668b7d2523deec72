/*
 * Hierarchy data holding a weakly referenced activity and whether a password exists.
 */
package app.ui

import android.app.Activity
import java.lang.ref.WeakReference

data class PasskeyManagementHierarchyData(
    val weakActivity: WeakReference<Activity>,
    val hasPassword: Boolean,
) : HierarchyData
