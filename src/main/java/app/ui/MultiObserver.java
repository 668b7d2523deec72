/*
 * Adapts one RxObserver class to four uses chosen by kind, each reading holder as a different
 * owner. Kinds 0 and 3 bridge a stream to a suspended coroutine, resuming the continuation in
 * holder with the emitted value, kind 3 with a response's data, or with a failure on error. Kind 1
 * turns a creator verification response into a status string on a BlueVEntranceModel, and kind 2
 * enables a password fragment's submit button; both register their subscription in the holder's
 * disposables so the owner can dispose it.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment;
import com.ss.android.ugc.aweme.setting.creatorverification.CreatorVerificationResponse;
import com.ss.android.ugc.aweme.setting.creatorverification.CreatorVerificationStatus;

import kotlin.Pair;

public class MultiObserver implements RxObserver {
   // Selects which of the merged observer bodies handles the callbacks.
   public final int kind;
   /**
    * A Continuation for kinds 0 and 3, a BlueVEntranceModel for kind 1 and a
    * BaseUpdatePasswordFragment for kind 2; the wrong type throws ClassCastException on first use.
    */
   public Object holder;

   public MultiObserver(Object holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   public static final void onComplete0(MultiObserver observer) {
   }

   public static final void onComplete1(MultiObserver observer) {
   }

   public static final void onComplete2(MultiObserver observer) {
   }

   public static final void onComplete3(MultiObserver observer) {
   }

   public static final void onError0(MultiObserver observer, Throwable error) {
      // The error is handed over wrapped in ResultFailure, so resumeWith receives a failed result
      // rather than a plain value.
      Continuation continuation = (Continuation)observer.holder;
      ResultFailure failure = new ResultFailure(error);
      Result.constructor_impl(failure);
      continuation.resumeWith(failure);
   }

   public static final void onError1(MultiObserver observer, Throwable error) {
   }

   public static final void onError2(MultiObserver observer, Throwable error) {
   }

   public static final void onError3(MultiObserver observer, Throwable error) {
      Continuation continuation = (Continuation)observer.holder;
      ResultFailure failure = new ResultFailure(error);
      Result.constructor_impl(failure);
      continuation.resumeWith(failure);
   }

   public static final void onNext0(MultiObserver observer, Object value) {
      // Resumes on the first item; a continuation can be resumed only once, so the source must
      // emit at most one item or error, and one that completes without emitting leaves the
      // coroutine suspended because onComplete does nothing.
      Continuation continuation = (Continuation)observer.holder;
      Result.constructor_impl(value);
      continuation.resumeWith(value);
   }

   public static final void onNext1(MultiObserver observer, Object value) {
      CreatorVerificationResponse response = (CreatorVerificationResponse)value;
      BlueVEntranceModel model = (BlueVEntranceModel)observer.holder;
      CreatorVerificationStatus status = response.getVerificationStatus();
      String statusName;
      if (status != null) {
         // The mapping array turns the enum ordinal into a case: 1 gives under_assessment, 2
         // verified, -1 unknown and any other entry unverified; a null status is also reported as
         // unknown.
         switch (CreatorVerificationWhenMappings.$SwitchMap$com$ss$android$ugc$aweme$setting$creatorverification$CreatorVerificationStatus[status.ordinal()]) {
            case -1:
               statusName = "unknown";
               break;
            case 1:
               statusName = "under_assessment";
               break;
            case 2:
               statusName = "verified";
               break;
            default:
               statusName = "unverified";
         }
      } else {
         statusName = "unknown";
      }

      model.setStatus(statusName);
   }

   public static final void onNext2(MultiObserver observer, Object value) {
      Pair pair = (Pair)value;
      BaseUpdatePasswordFragment fragment = (BaseUpdatePasswordFragment)observer.holder;
      pair.getSecond();
      TuxButton button = fragment.submitButton;
      if (button != null) {
         // The && short-circuits, so the policy is read only when the first flag is true; the
         // button is enabled only when both hold, and nothing happens if the button is null.
         button.setEnabled((Boolean)pair.getFirst() && ((PasswordPolicy)pair.getSecond()).isSetPasswordAllowed());
      }

   }

   public static final void onNext3(MultiObserver observer, Object value) {
      BaseResponse response = (BaseResponse)value;
      Continuation continuation = (Continuation)observer.holder;
      // Only the response's data is handed back, so the suspended caller never sees the rest of
      // the BaseResponse; null data resumes with null.
      Object data = response.data;
      Result.constructor_impl(data);
      continuation.resumeWith(data);
   }

   public static final void onSubscribe0(MultiObserver observer, Disposable disposable) {
   }

   /**
    * Keeps the subscription in the model's disposables, so disposing them stops this stream.
    */
   public static final void onSubscribe1(MultiObserver observer, Disposable disposable) {
      ((BlueVEntranceModel)observer.holder).disposables.add(disposable);
   }

   /**
    * Same as kind 1, except that the fragment owns the disposable.
    */
   public static final void onSubscribe2(MultiObserver observer, Disposable disposable) {
      ((BaseUpdatePasswordFragment)observer.holder).disposables.add(disposable);
   }

   public static final void onSubscribe3(MultiObserver observer, Disposable disposable) {
   }

   @Override
   public final void onComplete() {
      // None of the four switches has a default branch, so an unknown kind ignores every callback.
      switch(this.kind) {
         case 0:
            onComplete0(this);
            break;
         case 1:
            onComplete1(this);
            break;
         case 2:
            onComplete2(this);
            break;
         case 3:
            onComplete3(this);
      }

   }

   @Override
   public final void onError(Throwable error) {
      switch(this.kind) {
         case 0:
            onError0(this, error);
            break;
         case 1:
            onError1(this, error);
            break;
         case 2:
            onError2(this, error);
            break;
         case 3:
            onError3(this, error);
      }

   }

   @Override
   public final void onNext(Object value) {
      switch(this.kind) {
         case 0:
            onNext0(this, value);
            break;
         case 1:
            onNext1(this, value);
            break;
         case 2:
            onNext2(this, value);
            break;
         case 3:
            onNext3(this, value);
      }

   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      switch(this.kind) {
         case 0:
            onSubscribe0(this, disposable);
            break;
         case 1:
            onSubscribe1(this, disposable);
            break;
         case 2:
            onSubscribe2(this, disposable);
            break;
         case 3:
            onSubscribe3(this, disposable);
      }

   }
}
