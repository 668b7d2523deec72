/*
 * View state that holds the detail page's load state, which starts as Uninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailModel

data class CreativeToolDetailState(
    val pageDetail: LoadState<CreativeToolDetailModel> = Uninitialized
) : ViewState
