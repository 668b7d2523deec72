/*
 * Supplies the pgcsubscription PackagePageViewModel to ViewModelProvider. The Class overload
 * returns a new instance whatever class is asked for. The KClass and CreationExtras overloads pass
 * this factory to ViewModelFactoryHelper.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

import kotlin.reflect.KClass;

public final class PgcPackagePageViewModelFactory implements ViewModelProvider.Factory {
  @Override
  public ViewModel create(KClass kClass, CreationExtras creationExtras) {
    return ViewModelFactoryHelper.createFromAssem(this, kClass, creationExtras);
  }

  @Override
  public <T extends ViewModel> T create(Class<T> cls) {
    // The cast is unchecked, so requesting another ViewModel type fails only where the result is
    // used.
    return (T) new PackagePageViewModel();
  }

  @Override
  public ViewModel create(Class cls, CreationExtras creationExtras) {
    return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
  }
}
