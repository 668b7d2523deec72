/*
 * Immutable view state for a profile block request; every field defaults to null or 0.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.BlockStruct

data class ProfileBlockState(
    val blockUserID: String? = null,
    val blockStruct: BlockStruct? = null,
    val exception: Exception? = null,
    val blockSource: Int = 0
) : ViewState
