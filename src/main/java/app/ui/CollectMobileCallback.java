/*
 * Consent callback bound to a CollectMobileFromTTViewModel: success launches CollectMobileJob in
 * the view model's coroutine scope on the background dispatcher, and failure pushes an error state
 * built from the error code and message.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTViewModel;

public final class CollectMobileCallback implements ConsentCallback {
   public final CollectMobileFromTTViewModel model;

   public CollectMobileCallback(CollectMobileFromTTViewModel model) {
      this.model = model;
   }

   @Override
   public void onSuccess() {
      CollectMobileFromTTViewModel viewModel = this.model;
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.BACKGROUND, null, new CollectMobileJob(viewModel, null), 2);
   }

   @Override
   public void onFailure(int errorCode, String errorMessage) {
      // SetErrorStateFunction turns the current state into ERROR and records the message and the
      // code as text.
      this.model.setState(new SetErrorStateFunction(errorCode, errorMessage));
   }
}
