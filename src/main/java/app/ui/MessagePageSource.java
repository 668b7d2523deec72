/*
 * Page source for a message view model. Load-latest launches LoadHistoryCoroutine on the view
 * model scope with the default dispatcher and passes it the continuation. Load-more does nothing.
 * Refresh resumes at once with a success result.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel;

public final class MessagePageSource extends BasePageSource
{
	public final MessageViewModel viewModel;

	public MessagePageSource(MessageViewModel messageViewModel, ListConfig3 listConfig3) {
		super(listConfig3);
		this.viewModel = messageViewModel;
	}

	@Override
	public final void onLoadLatest(Continuation continuation, Object key) {
		MessageViewModel messageViewModel = this.viewModel;
		// getClass() throws NullPointerException early if the view model is null.
		messageViewModel.getClass();
		CoroutineScopeFactory6.launch$default(ViewModelKt.getViewModelScope(messageViewModel), Dispatchers2.defaultDispatcher, null, new LoadHistoryCoroutine(messageViewModel, continuation, null), 2);
	}

	@Override
	public final void onLoadMore(Continuation continuation, Object key) {}

	@Override
	public final void onRefresh(Continuation continuation) {
		// Builds a result wrapping Boolean.TRUE with the other two arguments null, then resumes
		// the caller immediately without loading anything.
		Object result = MixResultFactory.createWithDefaults(ApiResult.companion, Boolean.TRUE, null, null, 6);
		Result2.constructor_impl(result);
		continuation.resumeWith(result);
	}
}
