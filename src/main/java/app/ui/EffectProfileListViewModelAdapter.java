/*
 * Adapts an EffectProfileListViewModel to EffectProfileListHost, exposing the view model's app
 * context, its view-model coroutine scope and its current-user flag.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel;

public final class EffectProfileListViewModelAdapter
    implements EffectProfileListHost {
  public final EffectProfileListViewModel viewModel;

  @Override
  public final Context context() {
    return viewModel.appContext;
  }

  @Override
  public final CoroutineContextHolder scope() {
    return ViewModelKt.getViewModelScope(viewModel);
  }

  @Override
  public final boolean isCurrentUser() {
    return viewModel.isCurrentUser;
  }

  @Override
  public final String getCurrentUserId() {
    EffectProfileListViewModel model = this.viewModel;
    // For the current user the id comes from ServiceLocator rather than the model; otherwise a
    // null model userId is returned as an empty string.
    if (model.isCurrentUser) {
      return ServiceLocator.get().getCurUserId();
    } else {
      String userId = model.userId;
      return userId != null ? userId : "";
    }
  }

  /**
   * There is nothing to prepare, because every value is read from the view model on each call.
   */
  @Override
  public final void init() {
    // No-op.
  }

  public EffectProfileListViewModelAdapter(EffectProfileListViewModel viewModel) {
    super();
    this.viewModel = viewModel;
  }
}
