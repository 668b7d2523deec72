/*
 * HierarchyData carrying one non-null View; equality and hashing use that View's own methods.
 */
package app.ui

import android.view.View

data class ProfileEditHierarchyData(
    val bioTuxCell: View,
):HierarchyData
