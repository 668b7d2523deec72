/*
 * Combines context, lifecycle-owner and view-model-store access with a hook for binding a
 * presenter.
 */
package app.ui;

public interface PublishHost extends ContextHolder7, LifecycleOwnerHost, ViewModelStoreHolder3 {
	void bindPresenter(LifecycleAware2 presenter);
}
