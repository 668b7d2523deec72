/*
 * Supplies UpDowngradePackageViewModel instances to ViewModelProvider. The Class overload ignores
 * the requested class and returns a new UpDowngradePackageViewModel. The KClass and CreationExtras
 * overloads delegate to ViewModelFactoryHelper with this factory.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

import kotlin.reflect.KClass;

public final class PgcUpDowngradePackageViewModelFactory implements ViewModelProvider.Factory {
  @Override
  public ViewModel create(KClass kClass, CreationExtras creationExtras) {
    return ViewModelFactoryHelper.createFromAssem(this, kClass, creationExtras);
  }

  @Override
  public <T extends ViewModel> T create(Class<T> cls) {
    // The cast is unchecked, so a request for a different ViewModel type fails only where the
    // result is used.
    return (T) new UpDowngradePackageViewModel();
  }

  @Override
  public ViewModel create(Class cls, CreationExtras creationExtras) {
    return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
  }
}
