package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import androidx.lifecycle.LifecycleOwner;

/**
 * Page contract that also exposes a lifecycle owner, presenter state, config and presenter
 * binding.
 */
public interface PageHost extends PageContract {
    LifecycleOwner getLifecycleOwner();
    ListConfig3 getPresenterState();
    UserCardConfig getConfig();
    void bindPresenter(UserCardPage presenter);

    String getPageKey();

    Map<String, String> getPageParams();

    PageLifecycleDelegate getContainer();

    Object getParam(String key, ValueGetter block);

    void addResultCallback(KeyEventListener listener);

    void removeCallback(KeyEventListener listener);

    void addCallback(KeyEventListener listener);

    ClearScreenHost getPageManager();

    boolean isLoading();

    int findPage(LivePlayDataGetter getter);

    boolean isVisibleToUser();

    LiveRoomController getCurrentSession();

    void setTargetRequest(int request, ResultListener block);

    void removeListener(ActivityResultListener listener);

    void addPageListener(ActivityResultListener listener);

    void requestRefresh(boolean forceRefresh, ResultListener block);

    /**
     * The block's three type arguments match requestCode, resultCode and intent in order.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent intent, ActivityResultDelegate<Integer, Integer, Intent> block);

    void handleResumeReady();

    void setPageRequest(ResultListener listener);

    void postNow(Runnable runnable);

    void postIdle(Runnable runnable);

    void postOnceIdle(Runnable runnable);

    void postOnDraw(Runnable runnable);

    void postAfterLayout(Runnable runnable);

    void postToMain(Runnable runnable);

    void postWithFlag(Runnable runnable, boolean flag);

    void postAfterLoad(Bundle bundle, Runnable runnable);

    /**
     * The result is a boxed Boolean, so it may be null, and callers that unbox it must handle
     * that.
     */
    Boolean onKeyEvent(int keyCode, KeyEvent event, KeyEventFunction<Integer, KeyEvent, Boolean> block);

    boolean shouldIntercept(LivePlayActivityGetter block);

    void setActivityResultListener(ActivityResultCallback listener);

    <VALUE_TYPE> void putValue(TopLiveStateHolder<VALUE_TYPE> holder, VALUE_TYPE value, ValueAcceptor<VALUE_TYPE> block);

    void onEvent(BroadcastEvent event);

    void setUserVisible(boolean visible);

    void clearCache();

    void onEnter();

    void onExit();

    View createView(LayoutInflater inflater, ViewGroup viewGroup);

    void saveState(Bundle outState, ValueAcceptor<Bundle> block);

    void restoreState(Bundle state, ValueAcceptor<Bundle> block);

    void handlePause();

    void getPageType();

    void getBtmPageCode();

    void release();
}
