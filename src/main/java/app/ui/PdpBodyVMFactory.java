/*
 * Builds the product detail body view model for ViewModelProvider from four collaborators fixed at
 * construction: a repository, the page view model, a product cache and a widget controller. create
 * ignores the requested class and always returns a PdpBodyVM. The overloads that take extras pass
 * this factory to shared default helpers.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyVM;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

public final class PdpBodyVMFactory implements ViewModelProvider.Factory {
   public final PdpRepository repo;
   public final PdpViewModel pdpViewModel;
   public final ProductCache productCache;
   public final WidgetController widgetController;

   @Override
   public final <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) new PdpBodyVM(this.repo, this.pdpViewModel, this.productCache, this.widgetController);
   }

   /**
    * The parameters have the concrete implementation types but are stored under the broader field
    * types, and create passes them on in the same order the PdpBodyVM constructor takes them.
    */
   public PdpBodyVMFactory(PdpRepositoryImpl repo, PdpViewModel pdpViewModel, ProductCacheImpl productCache,
         WidgetControllerImpl widgetController) {
      this.repo = repo;
      this.pdpViewModel = pdpViewModel;
      this.productCache = productCache;
      this.widgetController = widgetController;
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
