/*
 * Stateless click listener, used through its single INSTANCE, that dismisses the clicked dialog
 * and ignores which button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * 点击后关闭对话框
 */
public final class DismissOnClickListenerAlt implements DialogInterface.OnClickListener {
    public static final DismissOnClickListenerAlt INSTANCE = new DismissOnClickListenerAlt();
    
    @Override
    public final void onClick(DialogInterface dialog, int which) { 
        dialog.dismiss();
    }
}
