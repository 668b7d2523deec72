/*
 * AlertDialog with a custom progress layout that records message and progress in fields and pushes
 * them to cached views once ready is set. onCreate inflates the layout, caches the views, wires
 * the close button, sets ready and then replays the message, the indeterminate flag, the maximum,
 * the progress and the close button visibility in that order. dismiss releases the progress view
 * before the standard dismissal.
 */
package app.ui;

import Y.ACListenerS134S0100000_15;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

@StrategyMarker
public final class ProgressAlertDialog extends AlertDialog {

  /**
   * False until onCreate has cached the views; updateProgress and setMessage check it so that
   * early calls only store values.
   */
  public boolean ready;
  public View container;
  public TextView messageView;
  public ActionCallback51 progressView;
  public ImageView closeButton;
  public TextView percentView;

  /**
   * Default maximum, pushed to the progress view during onCreate.
   */
  public int maxProgress = 100;
  public int progressValue;

  public CharSequence message;
  public boolean closeButtonVisible;
  public boolean indeterminate;

  public Refreshable3 refreshable;

  public ProgressAlertDialog(HostActivity activity){
    super(activity, 3);
  }

  public final void updateProgress(int progress){
    if (ready){
      TextView target = (percentView == null ? null : percentView);
      target.setText(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(progress).append('%')));
      ActionCallback51 progressTarget = progressView == null ? null : progressView;
      progressTarget.setProgress(progress);
    }
    // Stored whether or not ready is set, so a value given before show is replayed by onCreate.
    progressValue = progress;
  }

  @Override public final void dismiss(){
    ActionCallback51 progressTarget = progressView == null ? null : progressView;
    // The progress view is released before the window is dismissed.
    progressTarget.release();
    super.dismiss();
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dcz);
    container = findViewById(R.id.t2f);
    messageView = (TextView) findViewById(R.id.nnx);
    progressView = (ActionCallback51) findViewById(R.id.l7s);
    closeButton = (ImageView) findViewById(R.id.d06);
    percentView = (TextView) findViewById(R.id.rii);

    ViewUtils5.setOnClickListener(closeButton == null ? null : closeButton,
        new ACListenerS134S0100000_15(this, 0));

    boolean isIndeterminate;
    int max;
    // ready flips before the replays below so that each one writes into the cached views.
    ready = true;
    setMessage(message);
    isIndeterminate = indeterminate;
    if (ready){
      ActionCallback51 progressTarget = progressView == null ? null : progressView;
      progressTarget.setIndeterminate(isIndeterminate);

      TextView target = (percentView == null ? null : percentView);
      // Indeterminate mode hides the percent text (4) and keeps its space; determinate mode shows
      // it (0).
      ViewUtils5.setVisibility((View)target, isIndeterminate ? 4 : 0);
    }
    indeterminate = isIndeterminate;

    max = maxProgress;
    if (ready) {
      ActionCallback51 progressTarget = progressView == null ? null : progressView;
      progressTarget.setMaxProgress(max);
    }

    maxProgress = max;
    // Progress is replayed after the maximum, so the view already has its range; progress 30 with
    // maximum 100 shows "30%".
    updateProgress(progressValue);
    setCanceledOnTouchOutside(false);

    boolean visible = closeButtonVisible;
    if (ready) {
      ImageView closeTarget = closeButton == null ? null : closeButton;
      // The close button is GONE (8) unless closeButtonVisible was set to true before creation.
      ViewUtils5.applyVisibility(!visible ? 8 : 0, (View) closeTarget);
    }
    closeButtonVisible = visible;
  }

  @Override
  public final void setMessage(CharSequence message){
    if (ready){
      TextView target = (messageView == null ? null : messageView);
      target.setText(message);
      TextView target2 =(messageView == null ? null : messageView);
      int status = TextUtils.isEmpty(message)? View.GONE : View.VISIBLE;
      ViewUtils5.setVisibility((View) target2, status);
    }

    // Kept so that onCreate can replay a message set before the views existed.
    this.message = message;
  }
}
