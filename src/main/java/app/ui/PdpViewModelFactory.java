/*
 * ViewModelProvider.Factory that builds a new PdpViewModel on each create call. Every instance
 * shares the three dependencies given to the constructor.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

public final class PdpViewModelFactory implements ViewModelProvider.Factory {

  public final BcmTracker repository;
  public final PdpDispatcherSet dispatchers;
  public final PdpLogger logger;

  public PdpViewModelFactory(
      BcmTracker repository,
      PdpDispatcherSet dispatchers,
      PdpLoggerSource logger
  ) {
    this.repository = repository;
    this.dispatchers = dispatchers;
    this.logger = logger;
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // modelClass is not consulted. Callers must request PdpViewModel or one of its supertypes, or
    // their use of the unchecked result throws ClassCastException.
    return (T) new PdpViewModel(repository, dispatchers, logger);
  }
}
