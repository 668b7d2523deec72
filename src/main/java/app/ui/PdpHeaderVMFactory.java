/*
 * Builds the product detail header view model around a single repository given at construction.
 * create returns a PdpHeaderVM whatever class is asked for. The overloads that take extras pass
 * this factory to shared default helpers.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.header.PdpHeaderVM;

public final class PdpHeaderVMFactory implements ViewModelProvider.Factory {
   public final PdpRepository pdpRepo;

   public PdpHeaderVMFactory(PdpRepositoryImpl pdpRepo) {
      this.pdpRepo = pdpRepo;
   }

   @Override
   public final <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) new PdpHeaderVM(this.pdpRepo);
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
