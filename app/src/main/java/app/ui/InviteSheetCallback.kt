/*
 * Declares the callbacks an invite share sheet reports to: item shares, sends, visibility changes
 * and dismissal.
 */
package app.ui

import android.os.Bundle

interface InviteSheetCallback {
    fun onItemSharedWithExtras(key: String, extras: Bundle?)
    fun sendItem(key: String, url: String?, callback: (Boolean) -> Unit): Unit
    fun onSheetHide()
    fun onSheetShow()
    fun onDismiss()
}
