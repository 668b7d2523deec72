/*
 * Wraps an Android Dialog as a HostData value compared by its dialog.
 */
package app.ui

import android.app.Dialog

data class DialogData(val dialog: Dialog) : HostData
