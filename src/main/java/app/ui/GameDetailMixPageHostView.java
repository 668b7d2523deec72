/*
 * Declares what a game detail mix page exposes: its context, fragment, container and content
 * views, data store, renderer, view type registry, coroutine scope and event center. It also
 * declares hooks to refresh, attach a container, set the type resolver and the event handler, and
 * add or remove listeners and view bindables. It also receives card lifecycle and card event
 * callbacks.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** View-side contract of a game detail mix layout page. */
public interface GameDetailMixPageHostView extends CardLifecycle, CardEventCallback {
    Context getContext();
    Fragment getLifecycleOwner();
    MixPageHost getHost();
    MixPageContainer getView();
    MixDataStore getAdapter();
    MixViewTree getContentView();
    GameDetailCardRenderer getPresenter();
    GameDetailViewTypeRegistry getStateController();
    void setTypeResolver(PriorityProvider provider);
    PriorityProvider getTypeResolver();
    void attachContainer(FrameLayout container);
    void setEventHandler(MixTabListener handler);
    String getPageName();
    String getSourceTag();
    GameDetailCoroutineScope getScopeProvider();
    void refresh();
    TemplateRenderer getGameInfoState();
    ListenerRegistry getEventCenter();
    void addLifecycleListener(GameDetailLifecycleListener listener);
    void removeStateListener(ViewBindable bindable);
    void addViewBindable(ViewBindable bindable);
}
