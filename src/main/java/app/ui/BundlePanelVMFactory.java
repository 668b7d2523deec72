/*
 * Creates the bundle panel view model for ViewModelProvider around a repository given at
 * construction. The plain create ignores the requested class and always builds a BundlePanelVM.
 * The two overloads that take extras pass this factory to shared default helpers.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelVM;

public final class BundlePanelVMFactory implements ViewModelProvider.Factory {
   public final BundlePanelRepo bundleRepo;

   public BundlePanelVMFactory(BundlePanelRepo bundleRepo) {
      this.bundleRepo = bundleRepo;
   }

   @Override
   public final <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) new BundlePanelVM(this.bundleRepo);
   }

   @Override
   public final ViewModel create(ViewModelClassRef classRef, ViewModelExtras extras) {
      return ViewModelFactoryDefaults.createFromClassRef(this, classRef, extras);
   }

   @Override
   public final ViewModel create(Class modelClass, ViewModelExtras extras) {
      return ViewModelFactoryDefaults.createWithExtras(this, modelClass, extras);
   }
}
