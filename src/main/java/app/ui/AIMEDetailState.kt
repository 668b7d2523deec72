/*
 * View state holding the AIME detail load status, which starts uninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.aime.model.AIMEDetailModel

data class AIMEDetailState(
    val aimeDetail: LoadState3<AIMEDetailModel> = AsyncUninitialized
): ViewState
