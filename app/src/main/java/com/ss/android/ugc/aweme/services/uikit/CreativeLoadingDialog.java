package com.ss.android.ugc.aweme.services.uikit;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/** The creation tools' loading dialog: a spinner over the page while the work it waits for runs. */
public class CreativeLoadingDialog extends Dialog {
    public CreativeLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }
}
