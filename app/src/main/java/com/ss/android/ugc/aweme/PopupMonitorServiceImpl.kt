package com.ss.android.ugc.aweme

import android.app.Dialog
import android.util.Log
import android.widget.PopupWindow

/** Notes each dialog and popup window that the app shows, by its class, in the log. */
object PopupMonitorServiceImpl {
    private const val TAG = "PopupMonitor"

    @JvmStatic
    fun monitorDialog(dialog: Dialog?) {
        if (dialog != null) Log.i(TAG, "dialog shown: " + dialog.javaClass.name)
    }

    @JvmStatic
    fun monitorPopupWindow(popupWindow: PopupWindow?) {
        if (popupWindow != null) Log.i(TAG, "popup shown: " + popupWindow.javaClass.name)
    }
}
