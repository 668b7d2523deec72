package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A loading dialog: a spinner over the page while a task runs; its owner hides or dismisses it. */
public class LoadingDialog3 extends Dialog {
    public LoadingDialog3(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
