/*
 * Runs the email verification-code step: createView inflates the layout, prepares a six-digit
 * numeric code input, a countdown button and a disabled resend button, then either reports an
 * error or posts follow-up work. The code input calls back into this step: onInputStarted reports
 * and tracks typing, onCodeSubmitted shows the spinner and sends the code to TwoStepAuthApi, and
 * onCodeReset clears errors. requestEmailCode asks the server to send a code. Replies from both
 * requests reach EmailResponseCallback on the main executor, and failures end in showError, which
 * clears loading, shows the message and notifies the listener.
 */
package app.ui;

import Y.ClickListenerAdapter;
import Y.RunnableAdapter;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepAuthApi;
import com.ss.android.ugc.tiktok.lite.R;

public final class EmailCodeStep extends AuthStep implements CodeInputCallback {
   public static final int TYPE_CODE = 0;
   public View resendButton;
   public LoadingCircleView loadingCircle;
   public boolean shouldClearCode;
   public CodeInputView codeInput;
   public TextView errorText;
   public CountdownButton2 countdownButton;
   public TextView hintText;
   public View errorContainer;

   @Override
   public final View createView() {
      // A new reporter tagged with the email step type is made on each createView; onInputStarted
      // later uses it to report the start.
      this.reporter = new StepReporter2(StepType.EMAIL);
      // The default layout is set only when the stub has no layout resource (zero or less), so a
      // layout set on the stub beforehand is kept.
      if (viewStub.getLayoutResource() <= 0) {
         viewStub.setLayoutResource(R.layout.wf);
      }

      View view = viewStub.inflate();
      loadingCircle = (LoadingCircleView) view.findViewById(R.id.gk8);
      hintText = (TextView) view.findViewById(R.id.gk4);
      codeInput = (CodeInputView) view.findViewById(R.id.gk7);
      resendButton = view.findViewById(R.id.gk9);
      countdownButton = (CountdownButton2) view.findViewById(R.id.gk_);
      errorContainer = view.findViewById(R.id.gk5);
      errorText = (TextView) view.findViewById(R.id.gk6);
      // The suffix stays empty, so the countdown label is only the number of seconds.
      String suffix = "";
      CountdownButton2 countdown = countdownButton;
      if (countdown == null) {
         countdown = null;
      }

      // 60 second countdown with a one second tick.
      countdown.idleText = "";
      countdown.totalMillis = 60000L;
      countdown.intervalMillis = 1000L;
      StringBuilder builder = new StringBuilder();
      // The initial label is 60000 / 1000 = 60 with the empty suffix appended, so the button first
      // reads "60".
      builder.append(String.valueOf(60000L / 1000L));
      builder.append(suffix);
      countdown.setText(builder.toString());
      countdown = countdownButton;
      (countdown == null ? null : countdown).setCallback(new EmailCountdownCallback(this));
      View resend = resendButton;
      (resend == null ? null : resend).setEnabled(false);
      resend = resendButton;
      View clickTarget = resend;
      if (resend == null) {
         clickTarget = null;
      }

      ViewUtils5.setClickListenerSafe(new ClickListenerAdapter(this, 29), clickTarget);
      CodeInputView input = codeInput;
      (input == null ? null : input).setEnabled(false);
      input = codeInput;
      (input == null ? null : input).prepareInput();
      input = codeInput;
      (input == null ? null : input).setNumericKeyboard();
      input = codeInput;
      (input == null ? null : input).setCallback(this);
      input = codeInput;
      (input == null ? null : input).setInputLength(6);
      // Without json the error path runs at once with the description "JSON is empty" and no work
      // is posted; setupInputState runs in both branches.
      if (json == null) {
         this.showError(null, "JSON is empty");
      } else {
         MainThreadExecutor3.post(new RunnableAdapter(this, 9));
      }

      this.setupInputState();
      return view;
   }

   /**
    * Hides the error block with visibility 8 (View.GONE) and clears the typed code;
    * onCodeSubmitted and onCodeReset both call it, so the field is emptied after a code has been
    * passed on.
    */
   public final void hideError() {
      View container = errorContainer;
      View target = container;
      if (container == null) {
         target = null;
      }

      ViewUtils5.setVisibility(8, target);
      CodeInputView input = codeInput;
      (input == null ? null : input).clearInput();
   }

   /**
    * Stops the spinner, then hides it with visibility 8 (View.GONE).
    */
   public final void hideLoading() {
      LoadingCircleView circle = loadingCircle;
      (circle == null ? null : circle).stopSpinning();
      circle = loadingCircle;
      ViewUtils5.setViewVisibility(circle == null ? null : circle, 8);
   }

   @Override
   public final void onCodeReset() {
      // The field is wiped only while shouldClearCode is set, and the flag is reset so the wipe
      // happens once; the error is hidden in every case.
      if (shouldClearCode) {
         CodeInputView input = codeInput;
         (input == null ? null : input).setText("");
         shouldClearCode = false;
      }

      this.hideError();
   }

   @Override
   public final void onInputStarted() {
      // Start is reported only when hasText is true, but the typing event below is sent on every
      // call.
      if (this.hasText()) {
         StepReporter2 stepReporter = this.reporter;
         (stepReporter == null ? null : stepReporter).reportStart();
      }

      EventParams20 eventParams = new EventParams20();
      eventParams.put("enter_from", "signup_panel");
      eventParams.put("enter_method", "idv_auto_trigger");
      eventParams.put("page", "signup_idv");
      eventParams.put("send_type", "code_and_link");
      EventTracker43.trackEventAll("start_email_code_typing", eventParams.params);
   }

   /**
    * The numbers passed to sendEmailCode are sent as they stand; the reply is handled on the main
    * executor by an EmailResponseCallback built with this step, the email and 1.
    */
   public final void requestEmailCode(String email) {
      String token = sessionToken;
      TwoStepAuthApi.getInstance().sendEmailCode(token, 24, 2).continueWith(new EmailResponseCallback(this, email, 1), TaskExecutor9.MAIN_EXECUTOR, null);
   }

   @Override
   public final void onCodeSubmitted(String code, String extra) {
      // Resetting the flag here means a later onCodeReset will not wipe the field unless something
      // sets the flag again.
      this.shouldClearCode = false;
      LoadingCircleView circle = loadingCircle;
      // Visibility 0 is View.VISIBLE; the spinner stays until hideLoading runs, which showError
      // does.
      ViewUtils5.setViewVisibility(circle == null ? null : circle, 0);
      circle = loadingCircle;
      (circle == null ? null : circle).startSpinning();
      this.hideError();
      String token = sessionToken;
      int type = CastIntegerProtector.parseInt(StringNormalizer.normalize(""));
      // The verification reply goes on the main executor to an EmailResponseCallback built with
      // extra and 0, where requestEmailCode passes 1.
      TwoStepAuthApi.getInstance().verifyEmailCode(1, StringNormalizer.normalize(null), StringNormalizer.normalize(code), type, token).continueWith(new EmailResponseCallback(this, extra, 0), TaskExecutor9.MAIN_EXECUTOR, null);
   }

   /**
    * Shared failure path: errorCode may be null, as in createView. It ends loading, hides the
    * spinner, shows the built message in the error block, refocuses the input and calls onError
    * only if a listener is set.
    */
   public final void showError(Integer errorCode, String description) {
      this.setLoading(false);
      this.hideLoading();
      String message = this.buildErrorMessage(errorCode, description);
      View container = errorContainer;
      View target = container;
      if (container == null) {
         target = null;
      }

      ViewUtils5.setVisibility(0, target);
      TextView text = errorText;
      (text == null ? null : text).setText(message);
      CodeInputView input = codeInput;
      (input == null ? null : input).focusInput();
      LoginStepListener stepListener = this.listener;
      if (stepListener != null) {
         stepListener.onError();
      }

   }

   /**
    * Only forwards to AuthStep; the view fields stay null until createView runs.
    */
   public EmailCodeStep(ActivityHost2 host, ViewStub stub, LoginStepListener stepListener) {
      super(host, stub, stepListener);
   }
}
