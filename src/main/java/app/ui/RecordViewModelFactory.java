/*
 * View model factory that builds a RecordViewModel from a stored dependency container. The
 * overloads taking a class or host plus extras delegate to ViewModelFactoryDefaults and pass this
 * factory along. The class-only create ignores the requested class and always returns a new
 * RecordViewModel.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.social.creation.record.viewmodel.RecordViewModel;

public final class RecordViewModelFactory implements ViewModelProvider.Factory {

	public final DiContainer container;

	public RecordViewModelFactory(DiContainer container) {
		this.container = container;
	}

	public final ViewModel create(Class modelClass, CreationExtras extras) {
		return ViewModelFactoryDefaults.createForClass(this, modelClass, extras);
	}

	public final ViewModel create(AssemHost host, CreationExtras extras) {
		return ViewModelFactoryDefaults.createForHost(this, host, extras);
	}

	@Override
	public final <T extends ViewModel> T create(Class<T> modelClass) {
		return (T)(new RecordViewModel(this.container));
	}
}
