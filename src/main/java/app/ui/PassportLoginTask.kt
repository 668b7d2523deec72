/*
 * Sends the login request through the shared service held by PassportHelper.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.compliance.repository.dto.PassportLoginResponse

suspend fun passportLoginTask(): PassportLoginResponse? {
    return PassportHelper.ecApiService.requestLogin()
}
