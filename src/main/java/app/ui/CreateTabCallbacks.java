/*
 * Click callbacks for the create tab of the effect template category fragment. A top banner click
 * reports a create-entry click with the TOP_BANNER source. An AI entrance click launches a
 * coroutine in the bottom button view model's scope that runs the AI entrance click emitter for
 * that view model.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.mvvm.CreateTabBottomBtnViewModel;

public final class CreateTabCallbacks implements ClickCallbacks {
	
	// Fields
	public final EffectTemplateCategoryFragment fragment;
	
	// Constructor
	public CreateTabCallbacks(EffectTemplateCategoryFragment fragment) {
		this.fragment = fragment;
	}
	
	// Methods
	
	@Override
	public final void onTopBannerClick() {
		EffectTemplateCategoryFragment parentFragment = this.fragment;
		parentFragment.reportCreateEntryClick(CreateEntrySource.TOP_BANNER);
	}
	
	@Override
	public final void onAiEntranceClick() {
		EffectTemplateCategoryFragment parentFragment = this.fragment;
		CreateTabBottomBtnViewModel viewModel = parentFragment.getBottomBtnViewModel();
		
		// Calling getClass() on a null view model throws, so a missing view model fails here
		// before anything is launched.
		viewModel.getClass();
		CoroutineLauncher4.launch(
				ViewModelKt.getViewModelScope(viewModel),
				null,
				null,
				new CreateTabAiEntranceClickEmitter(viewModel, null),
				3
		);
	}
}
