/*
 * Every field defaults to null, so PipoAuthState() is a ViewState2 with no status, error or
 * result.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.auth.PipoAuthResponse

data class PipoAuthState(
    val authStatus: ErrorKind? = null,
    val errorContent: String? = null,
    val logId: String? = null,
    val authResult: PipoAuthResponse? = null
) : ViewState2
