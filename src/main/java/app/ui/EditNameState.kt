/*
 * Holds the load states of a name check request and a name change request, both starting
 * uninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.mix.api.response.CheckPlayResponse
import com.ss.android.ugc.aweme.mix.api.response.ManageResponse

data class EditNameState(
  val checkNameRequest: LoadState3<CheckPlayResponse> = AsyncUninitialized,
  val changeNameRequest: LoadState3<ManageResponse> = AsyncUninitialized
) : ViewState
