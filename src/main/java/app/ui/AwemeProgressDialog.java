/*
 * Progress dialog with a custom layout that buffers its message, title and background in fields
 * and writes them into its own views once onCreate has set created. The create factory shows the
 * dialog only for a live activity, then applies the message and sets percent visibility from the
 * final cancelEnabled flag. dismiss runs a task directly on the main thread or hands it to
 * ThreadUtils4.runOnMainThread from other threads, and dismissNow releases the ProgressBar2 before
 * calling the superclass dismissal. A back-key press logs an event through EventLogger24 with the
 * seconds since onCreate.
 */
package app.ui;

import Y.ARunnableS100S0100000_15;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class AwemeProgressDialog extends ProgressDialog implements DialogInterface.OnKeyListener {

    /**
     * Set only in onCreate; the setters touch the custom views only after this is true, and store
     * their values before that.
     */
    public boolean created;
    public CharSequence message;
    public Drawable background;
    public String title;
    public long startTime;
    /**
     * Final and always true after construction, so the invisible branch in create cannot be taken
     * for dialogs built here.
     */
    public final boolean cancelEnabled;

    public AwemeProgressDialog(Context context) {
        super(context, 3);
        cancelEnabled = true;
    }

    /**
     * Performs the actual dismissal on the calling thread, ignoring failures.
     */
    public static void dismissNow(AwemeProgressDialog dialog) {
        // The trace end runs after the try, so it is reached even when release or dismissal
        // throws.
        TraceHelper.begin("AwemeProgressDialog@d6c.dismiss$1L");
        try {
            // The progress view is released before the window is torn down.
            ProgressBar2 progressView = (ProgressBar2) dialog.findViewById(R.id.l7s);
            if (progressView != null) {
                progressView.release();
            }
            dialog.superDismiss();
        } catch (Exception e) {}
        TraceHelper.end("AwemeProgressDialog@d6c.dismiss$1L");
    }

    /**
     * Non-cancelable, determinate, range 0 to 100; show() and the monitoring calls happen only
     * when the context leads to an activity that is not finishing.
     */
    public static AwemeProgressDialog create(Context context, String message) {
        AwemeProgressDialog dialog = new AwemeProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        Activity activity = TuxDialogHelper.findActivity(context);
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
            DialogUtils4.afterShow(dialog);
            PopupMonitorServiceImpl.monitorDialog(dialog);
            DialogTracker.track(dialog);
        }

        // After show(), onCreate has run, so the message reaches the custom view at once; if the
        // dialog was not shown it is only stored.
        dialog.setMessage(message);
        // Percent visibility is set inline: 4 (INVISIBLE) when cancel is disabled and 0 (VISIBLE)
        // otherwise, and nothing happens when the view is absent.
        View percentView = dialog.findViewById(R.id.rii);
        if (percentView != null) {
            if (!dialog.cancelEnabled) {
                ViewUtils5.setVisibilityOf(4, percentView);
                return dialog;
            }
            ViewUtils5.setVisibilityOf(0, percentView);
        }
        return dialog;
    }

    @Override
    public final void dismiss() {
        Runnable dismissTask = new ARunnableS100S0100000_15(this, 178);
        // The main thread dismisses synchronously; other threads only schedule the task, so the
        // dialog may still be showing when this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissTask.run();
        } else {
            ThreadUtils4.runOnMainThread(dismissTask);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later findViewById depends on ids in this layout.
        setContentView(R.layout.d7f);
        // Must precede the replays below, or they would only store values again.
        this.created = true;
        this.setMessage(this.message);
        // Forces determinate mode, which also shows the percent text.
        this.setIndeterminate(false);
        String titleText = this.title;
        if (this.created) {
            TextView titleView = (TextView) this.findViewById(R.id.x9i);
            // A null or empty title leaves the title view as the layout defines it.
            if (titleView != null && !StringUtils7.isEmpty(titleText)) {
                titleView.setText(titleText);
                ViewVisibility4.setVisibility(0, titleView);
            }
        }

        this.title = titleText;
        Drawable drawable = this.background;
        if (drawable != null) {
            if (this.created) {
                View container = this.findViewById(R.id.t2f);
                if (container != null) {
                    // The stored drawable becomes the bottom layer with the second drawable drawn
                    // over it.
                    container.setBackground(new LayerDrawable(new Drawable[]{drawable,
                            DrawableUtils3.getDrawable(this.getContext(), R.drawable.ajc)}));
                }
            }

            this.background = drawable;
        }

        this.setOnKeyListener(this);
        // The shown-time measurement in onKey starts here.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Report how long the dialog was shown when back is pressed
        if (keyCode == 4 && event.getAction() == 0) {
            long now = System.currentTimeMillis();
            JSONObject params = new JSONObject();

            try {
                // Truncated to whole seconds: 1,800 ms gives 1.
                params.put("time", (now - this.startTime) / 1000L);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }

            // The event is logged through EventLogger24, with the same name as the other progress
            // dialogs use.
            EventLogger24.onEvent("ug_save_video_click_back", params);
        }

        // The key is not consumed, so normal back handling still applies.
        return false;
    }

    @Override
    public final void setIndeterminate(boolean indeterminate) {
        super.setIndeterminate(indeterminate);
        // Before creation only the superclass state changes.
        if (this.created) {
            ProgressBar2 progressView = (ProgressBar2) this.findViewById(R.id.l7s);
            if (progressView != null) {
                progressView.setIndeterminate(indeterminate);
            }

            // Indeterminate hides the percent text (4) and keeps its space; determinate shows it
            // (0).
            ViewUtils5.setVisibility((TextView) this.findViewById(R.id.rii), indeterminate ? 4 : 0);
        }
    }

    @Override
    public final void setMessage(CharSequence message) {
        super.setMessage(message);
        if (this.created) {
            TextView messageView = (TextView) this.findViewById(R.id.nnx);
            if (messageView != null) {
                messageView.setText(message);
                // A null or empty message is GONE (8), not blank.
                ViewUtils5.setVisibility(messageView, TextUtils.isEmpty(message) ? 8 : 0);
            }
        }

        // Kept so onCreate can replay a message set before the dialog existed.
        this.message = message;
    }

    @Override
    public final void setProgress(int progress) {
        super.setProgress(progress);
        // There is no created check; before creation the lookups return nothing, and for 75 the
        // label reads "75%".
        TextView percentView = (TextView) this.findViewById(R.id.rii);
        if (percentView != null) {
            percentView.setText(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(progress).append("%")));
        }

        ProgressBar2 progressView = (ProgressBar2) this.findViewById(R.id.l7s);
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }

    /**
     * Gives the static dismissNow access to ProgressDialog.dismiss without going through the
     * override above.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
