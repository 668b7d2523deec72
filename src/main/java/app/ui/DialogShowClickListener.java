/*
 * Handles taps on a pressable text span by building a light-themed, title-less dialog over the
 * tips holder's controller, inflating its content layout, adjusting its window, wiring its close
 * icon to a DialogDismissListener, and handing the dialog to ViewUtils5.showDialog.
 */
package app.ui;

import app.lambda.DialogDismissListener;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class DialogShowClickListener extends PressableSpan2 {
    public final TipsViewHolder tipsViewHolder;

    public DialogShowClickListener(int color, TipsViewHolder tipsViewHolder) {
        super(color, color);
        this.tipsViewHolder = tipsViewHolder;
    }

    @Override
    public void onClick(View widget) {
        // The holder's controller serves as the dialog's context, so a new dialog is built on
        // every tap.
        HostActivity hostActivity = tipsViewHolder.controller;
        Dialog dialog = new Dialog(hostActivity, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(R.layout.erx);

        Window window = dialog.getWindow();
        // getWindow can return null, so each window adjustment is guarded separately.
        if (window != null) {
            window.setSoftInputMode(16);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setLayout(-1, -1);
        }
        // The close view can only be found after setContentView, because findViewById searches the
        // content that call installed.
        TuxIconView closeBtn = dialog.findViewById(R.id.be7);
        ViewUtils5.setClickListener(closeBtn, new DialogDismissListener(dialog, 113));
        ViewUtils5.showDialog(dialog);
    }
}
