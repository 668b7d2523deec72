/*
 * Toggles playback when its view is clicked or when a tap signal is posted on the
 * GestureViewModel; both paths call updatePlayState. On attach it subscribes the observer, wires
 * the click listener and registers playerListener on the current player. onDetach removes the same
 * observer and listener instances, so those fields must stay the same objects.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.mediabox.arch.viewmodel.SimViewModel;
import com.ss.android.ugc.mediabox.playerui.viewmodel.GestureViewModel;

import kotlin.Unit;

/**
 * 点击或轻触时切换播放与暂停的组件。
 */
public final class PlaybackControlComponent extends PlayerComponent {
    public final DeferredValue2 viewModelLazy = LazyFactory2.lazy(
            () -> playerHostContext != null ? playerHostContext.getViewModel(SimViewModel.class) : null);
    /**
     * Created on the first getValue, from onAttach or onDetach; a null host context leaves it null
     * and skips observation.
     */
    public final DeferredValue2 gestureViewModelLazy = LazyFactory2.lazy(
            () -> playerHostContext != null ? playerHostContext.getViewModel(GestureViewModel.class) : null);

    public final RenderCallbackListener playerListener = new RenderCallbackListener(this);

    public final Observer<Unit> observer = unit -> updatePlayState();

    /**
     * Reads the state through session, binder and player; a null anywhere in that chain gives -1,
     * which matches neither branch. Example: state 3 pauses, state 5 resumes, state 0 or -1 leaves
     * playback alone.
     */
    public void updatePlayState() {
        PlayerBinder2 playerIBinder = playerSession != null ? playerSession.getBinder() : null;
        Player4 iPlayer = playerIBinder != null ? playerIBinder.getPlayer() : null;
        PlayState8 playState = iPlayer != null ? iPlayer.getPlayState() : null;

        int state = playState != null ? playState.getState() : -1;
        if (1 == state
                || 2 == state
                || 3 == state
                || 4 == state) {
            // 暂停播放
            if (playerSession != null) {
                // The player is fetched again, so pause goes to whatever player the binder holds
                // at this moment.
                PlayerBinder2 binder = playerSession.getBinder();
                Player4 player = binder != null ? binder.getPlayer() : null;
                if (player != null) {
                    player.pause();
                }
            }
        } else if (5 == state) {
            // 恢复播放
            if (playerSession != null) {
                PlayerBinder2 binder = playerSession.getBinder();
                Player4 player = binder != null ? binder.getPlayer() : null;
                if (player != null) {
                    player.resume();
                }
            }
        }
    }

    /**
     * 组件被添加
     */
    @Override
    public void onAttach(FeedMarker2 visibilityTarget) {
        // Fills playerSession, which the callback registration below and later updatePlayState
        // calls read.
        super.onAttach(visibilityTarget);

        if (visibilityTarget instanceof AttachableComponent) {
            AttachableComponent component = (AttachableComponent) visibilityTarget;
            if (component != null) {
                component.onDetach();
            }
        }

        PlayerHostContext hostContext = playerHostContext;
        if (hostContext != null) {
            // 观察手势轻触事件
            LifecycleOwner lifecycleOwner = hostContext.getLifecycleOwner();
            if (lifecycleOwner != null) {
                GestureViewModel vm = (GestureViewModel) gestureViewModelLazy.getValue();
                if (vm != null && vm.notifyStartPreloadEvent != null) {
                    vm.notifyStartPreloadEvent.observe(lifecycleOwner, observer);
                }
            }
        }

        // viewFinder is read without a null check; only a null view skips the click listener.
        ViewFinder5 finder = viewFinder;
        View.OnClickListener clickListener = v -> updatePlayState();
        View view = finder.view;
        if (view != null) {
            ClickListenerHelper.setOnClickListener(clickListener, view);
        }

        PlayerBinder2 playerIBinder = playerSession != null ? playerSession.getBinder() : null;
        Player4 iPlayer = playerIBinder != null ? playerIBinder.getPlayer() : null;

        // Registration needs a player at attach time; if there is none yet, this method never adds
        // playerListener.
        if (iPlayer != null) {
            iPlayer.addPlayerCallback(playerListener);
        }
    }

    @Override
    public void onDetach() {
        // The player is looked up again, so the callback is removed from whichever player the
        // binder holds now.
        PlayerBinder2 playerIBinder = playerSession != null ? playerSession.getBinder() : null;
        Player4 iPlayer = playerIBinder != null ? playerIBinder.getPlayer() : null;

        if (iPlayer != null) {
            iPlayer.removePlayerCallback(playerListener);
        }

        // 解绑手势轻触事件
        GestureViewModel vm = (GestureViewModel) gestureViewModelLazy.getValue();
        // getValue here may create the view model for the first time if attach never resolved it.
        if (vm != null && vm.notifyStartPreloadEvent != null) {
            vm.notifyStartPreloadEvent.removeObserver(observer);
        }
    }
}
