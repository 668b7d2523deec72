/*
 * Runs the password step: createView inflates the layout into its ViewStub, attaches a
 * PasswordTextWatcher that enables the submit button only while text is present, and sets the
 * button's click handler. If the inherited json is null it shows an error at once; otherwise it
 * posts follow-up work to the main thread. showError ends loading, writes the built message to the
 * tip view, updates the button and notifies the listener.
 */
package app.ui;

import Y.ClickListenerAdapter;
import Y.RunnableAdapter;

import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.tiktok.lite.R;

public final class PasswordStep extends AuthStep {
   public static final int stepId = 0;
   public LoadingButton loadingButton;
   public AgeGateInputView inputView;
   public TipView3 tipView;

   @Override
   public final View createView() {
      this.reporter = new StepReporter2(StepType.PASSWORD);
      // The default layout is used only when the stub has no layout resource (zero or less), so a
      // preset layout is kept.
      if (viewStub.getLayoutResource() <= 0) {
         viewStub.setLayoutResource(R.layout.wg);
      }

      View view = viewStub.inflate();
      loadingButton = (LoadingButton) view.findViewById(R.id.pgu);
      inputView = (AgeGateInputView) view.findViewById(R.id.pgw);
      tipView = (TipView3) view.findViewById(R.id.pgx);
      AgeGateInputView input = inputView;
      (input == null ? null : input).setTextWatcher(new PasswordTextWatcher(this));
      LoadingButton button = loadingButton;
      (button == null ? null : button).setEnabled(false);
      button = loadingButton;
      ViewUtils5.setClickListener(button == null ? null : button, new ClickListenerAdapter(this, 33));
      // A null json shows "JSON is empty" and skips the posted work; setupInputState runs either
      // way.
      if (json == null) {
         this.showError(null, "JSON is empty");
      } else {
         MainThreadExecutor3.post(new RunnableAdapter(this, 11));
      }

      this.setupInputState();
      return view;
   }

   /**
    * errorCode may be null, as in createView; onError is called only when a listener is set.
    */
   public final void showError(Integer errorCode, String description) {
      this.setLoading(false);
      String message = this.buildErrorMessage(errorCode, description);
      TipView3 tip = tipView;
      (tip == null ? null : tip).setMessage(message);
      LoadingButton button = loadingButton;
      (button == null ? null : button).setLoading(true);
      LoginStepListener stepListener = this.listener;
      if (stepListener != null) {
         stepListener.onError();
      }

   }

   public PasswordStep(ActivityHost2 host, ViewStub stub, LoginStepListener stepListener) {
      super(host, stub, stepListener);
   }
}
