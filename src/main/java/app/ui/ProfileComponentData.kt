/*
 * One profile component with its index and assem tag.
 */
package app.ui

import com.ss.android.ugc.profile.platform.base.data.ProfileComponents

data class ProfileComponentData(
    val index: Int,
    var data: ProfileComponents,
    val assemTag: String,
) : DataModel
