/*
 * Progress dialog that replaces the platform ProgressDialog layout with a custom one and mirrors
 * the message, title, indeterminate state and percentage into its own views. The setters store
 * values in fields before the dialog exists; onCreate sets created and replays them, so a message
 * set before show() still reaches the custom layout. dismiss runs a task at once on the main
 * thread or posts it to a main-looper handler, and dismissNow releases the custom progress view
 * before the real dismissal through superDismiss. A back-key press is reported as an event
 * carrying the seconds since onCreate.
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

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AVProgressDialog extends ProgressDialog implements DialogInterface.OnKeyListener {

    /**
     * False until onCreate installs the layout; until then the setters only record values, because
     * the custom views do not exist yet.
     */
    public boolean created;
    public CharSequence message;
    public Drawable background;
    public String title;
    /**
     * Stamped at the end of onCreate; onKey measures shown time from this value.
     */
    public long startTime;
    /**
     * No code in this class writes this field, so updatePercentVisibility keeps the percent view
     * visible unless a caller changes it.
     */
    public boolean cancelEnabled = true;
    /**
     * Bound to the main looper so that tasks posted from background threads run on the UI thread.
     */
    public final BPEAHandler bpeaHandler = new BPEAHandler(Looper.getMainLooper());

    public AVProgressDialog(Context context) {
        super(context, 3);
    }

    /**
     * Performs the actual dismissal on the calling thread, ignoring failures.
     */
    public static void dismissNow(AVProgressDialog dialog) {
        // The trace end call sits outside the try, so it still runs when release or dismissal
        // throws.
        TraceHelper.begin("AVProgressDialog@a2e1.dismiss$1L");
        try {
            // The custom progress view is released before the window goes away.
            ActionCallback51 progressView = (ActionCallback51) dialog.findViewById(R.id.l7s);
            if (progressView != null) {
                progressView.release();
            }
            dialog.superDismiss();
        } catch (Exception e) {}
        TraceHelper.end("AVProgressDialog@a2e1.dismiss$1L");
    }

    /**
     * Builds a non-cancelable, determinate dialog with a 0 to 100 range and shows it only when the
     * context resolves to an activity that is not finishing; otherwise the dialog is returned
     * without being shown.
     */
    public static AVProgressDialog create(Context context, String message) {
        AVProgressDialog dialog = new AVProgressDialog(context);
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

        // Set after show(), so on the shown path onCreate has already run and the text goes
        // straight into the custom message view; on the unshown path it is only stored for a later
        // onCreate.
        dialog.setMessage(message);
        // Runs last so that the percent view exists when the dialog was shown; when it is not
        // found, the method returns without changing anything.
        dialog.updatePercentVisibility();
        return dialog;
    }

    /**
     * Visibility 0 and 4 match View.VISIBLE and View.INVISIBLE, so a hidden percent label still
     * keeps its space in the layout.
     */
    public final void updatePercentVisibility() {
        View percentView = this.findViewById(R.id.rii);
        if (percentView == null) {
            return;
        }
        if (this.cancelEnabled) {
            ViewUtils5.setVisibilityOf(0, percentView);
            return;
        }
        ViewUtils5.setVisibilityOf(4, percentView);
    }

    @Override
    public void dismiss() {
        Runnable dismissTask = new ARunnableS100S0100000_15(this, 183);
        // From the main thread the dismissal is synchronous; from any other thread the task is
        // posted, so the dialog is still open when dismiss returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissTask.run();
        } else {
            ViewUtils5.postRunnable(bpeaHandler, dismissTask);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom layout replaces ProgressDialog's own, so every id looked up in this class
        // must exist in it.
        setContentView(R.layout.ft8);
        // created must be true before the stored message is replayed, or setMessage would only
        // store it again.
        this.created = true;
        this.setMessage(this.message);
        // Always forces determinate mode, which also makes the percent text visible.
        this.setIndeterminate(false);
        String titleText = this.title;
        if (this.created) {
            TextView titleView = (TextView) this.findViewById(R.id.x9i);
            // The title is applied only when it is non-empty; otherwise the title view keeps the
            // visibility defined by the layout.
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
                    // The stored background is the bottom layer and the second drawable is drawn
                    // on top of it.
                    container.setBackground(new LayerDrawable(new Drawable[]{drawable,
                            DrawableUtils3.getDrawable(this.getContext(), R.drawable.dil)}));
                }
            }

            this.background = drawable;
        }

        // The dialog listens to its own keys so it can report back presses.
        this.setOnKeyListener(this);
        // Timing starts when the content is built, not when create() was called.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Report how long the dialog was shown when back is pressed
        if (keyCode == 4 && event.getAction() == 0) {
            long now = System.currentTimeMillis();
            JSONObject params = new JSONObject();

            try {
                // Whole seconds, truncated: 2,999 ms shown reports 0 and 3,500 ms reports 3.
                params.put("time", (now - this.startTime) / 1000L);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }

            ServiceLocator30.getInstance().getEventReporter().onEvent("ug_save_video_click_back", params);
        }

        // Returning false leaves the key unconsumed, so back still follows the dialog's normal
        // cancel handling; with setCancelable(false) from create, it does not close the dialog.
        return false;
    }

    @Override
    public final void setIndeterminate(boolean indeterminate) {
        super.setIndeterminate(indeterminate);
        // Before onCreate only the superclass state changes; onCreate then forces false anyway.
        if (this.created) {
            ActionCallback51 progressView = (ActionCallback51) this.findViewById(R.id.l7s);
            if (progressView != null) {
                progressView.setIndeterminate(indeterminate);
            }

            // The percent text is hidden (4) in indeterminate mode and shown (0) otherwise.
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
                // A null or empty message collapses the view (8, GONE) instead of leaving a blank
                // line.
                ViewUtils5.setVisibility(messageView, TextUtils.isEmpty(message) ? 8 : 0);
            }
        }

        // Stored even before creation so that onCreate can replay it.
        this.message = message;
    }

    @Override
    public final void setProgress(int progress) {
        super.setProgress(progress);
        // Unlike the other setters, this one does not check created; before creation the lookups
        // find nothing and only the superclass value changes.
        TextView percentView = (TextView) this.findViewById(R.id.rii);
        if (percentView != null) {
            // For progress 42 the label reads "42%".
            percentView.setText(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(progress).append("%")));
        }

        ActionCallback51 progressView = (ActionCallback51) this.findViewById(R.id.l7s);
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }

    /**
     * Lets the static dismissNow reach ProgressDialog.dismiss directly, bypassing the
     * thread-routing override in this class.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
