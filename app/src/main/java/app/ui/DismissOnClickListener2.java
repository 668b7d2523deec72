/*
 * Shared stateless click listener that dismisses the dialog that fired the click, whichever button
 * was pressed.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * 关闭点击监听器
 */
public final class DismissOnClickListener2 implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener2 INSTANCE = new DismissOnClickListener2();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
