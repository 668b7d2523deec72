/*
 * Plain holder for an optional username and avatar URL, kept from code shrinking.
 */
package app.ui

import androidx.annotation.Keep

@Keep
data class SOTLServerLoginInfo(
        val username: String?,
        val avatarUrl: String?)
