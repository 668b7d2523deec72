/*
 * Supplies PackagePageViewModel instances to ViewModelProvider. The Class overload ignores which
 * class is requested and always returns a new PackagePageViewModel. The KClass and CreationExtras
 * overloads hand this factory to ViewModelFactoryHelper.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

import kotlin.reflect.KClass;

public final class PackagePageViewModelFactory implements ViewModelProvider.Factory {
  @Override
  public ViewModel create(KClass kClass, CreationExtras creationExtras) {
    return ViewModelFactoryHelper.createFromAssem(this, kClass, creationExtras);
  }

  @Override
  public <T extends ViewModel> T create(Class<T> cls) {
    // The cast is unchecked, so a request for a different ViewModel type fails only where the
    // result is used.
    return (T) new PackagePageViewModel();
  }

  @Override
  public ViewModel create(Class cls, CreationExtras creationExtras) {
    return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
  }
}
