/*
 * ViewModel factory that builds an EditUILayerViewModel from a dependency container and a layer
 * controller. The two overloads that take creation data hand off to helpers. The class-only
 * overload resolves the toolbar component from the container and uses its view model as the
 * controller, substituting a shared inert controller when either lookup yields null.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.social.creation.edit.uiviewmodel.EditUILayerViewModel;

public final class EditUILayerViewModelFactory implements ViewModelProvider.Factory {
	public final DiContainer diContainer;
	/**
	 * Shared by every factory instance and used whenever no controller is available.
	 */
	public static final EmptyEditUILayerController EMPTY_CONTROLLER = new EmptyEditUILayerController();

	public EditUILayerViewModelFactory(DiContainer diContainer) {
		this.diContainer = diContainer;
	}

	@Override // androidx.lifecycle.ViewModelProvider.Factory
	public final ViewModel create(AssemType assemType, CreationExtras creationExtras) {
		return ViewModelFactoryHelper.create(this, assemType, creationExtras);
	}

	@Override // androidx.lifecycle.ViewModelProvider.Factory
	public final <T extends ViewModel> T create(Class<T> modelClass) {
		DiContainer diContainer = this.diContainer;
		ToolbarComponentApi toolbarComponentApi = (ToolbarComponentApi) diContainer.resolve(null, ToolbarComponentApi.class);
		EditUILayerController controller;
		// Fall back to an inert controller when no toolbar component provides one
		if (toolbarComponentApi == null || (controller = toolbarComponentApi.getViewModel()) == null) {
			controller = EMPTY_CONTROLLER;
		}
		return (T) new EditUILayerViewModel(diContainer, controller);
	}

	@Override // androidx.lifecycle.ViewModelProvider.Factory
	public final ViewModel create(Class modelClass, CreationExtras extras) {
		return ViewModelFactoryHelper.createWithCreationExtras(this, modelClass, extras);
	}
}
