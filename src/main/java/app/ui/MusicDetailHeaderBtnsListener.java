/*
 * Works like the header-button listener, but for MusicDetailHeaderBtnsAssem. On each child add or
 * remove, it hides the content view when buttonContainer is empty and shows it otherwise, then
 * posts a ViewPostRunnable on that container.
 */
package app.ui;

import runnables.ViewPostRunnable;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.music.v2.assem.button.MusicDetailHeaderBtnsAssem;

/**
 * 可以监听MusicDetailHeaderBtnsAssem子组件中itemView的变化
 */
public final class MusicDetailHeaderBtnsListener implements ViewGroup.OnHierarchyChangeListener {

    public final MusicDetailHeaderBtnsAssem assem;

    public MusicDetailHeaderBtnsListener(MusicDetailHeaderBtnsAssem musicDetailHeaderBtnsAssem) {
        assem = musicDetailHeaderBtnsAssem;
    }

    @Override
    public final void onChildViewAdded(View parent, final View child) {
        final MusicDetailHeaderBtnsAssem btnsAssem = assem;
        // The field is read once into a local, so the null check and every later use see the same
        // container.
        final ViewGroup container = btnsAssem.buttonContainer;
        // Without a container there is nothing to count or post to, so the callback does nothing.
        if (container == null) {
            return;
        }
        final View contentView = btnsAssem.getContentView();
        // The same rule is written the other way round: zero children gives 8 (GONE), and any
        // other count gives 0 (VISIBLE).
        ViewUtils5.setVisibility(container.getChildCount() == 0 ? 8 : 0, contentView);
        // Code 31 marks the added path and 32 the removed path for the same runnable type.
        HandlerHook.viewPost(container, new ViewPostRunnable(assem, container, 31));
    }

    @Override
    public final void onChildViewRemoved(View parent, final View child) {
        final MusicDetailHeaderBtnsAssem btnsAssem = assem;
        final ViewGroup container = btnsAssem.buttonContainer;
        if (container == null) {
            return;
        }
        final View contentView = btnsAssem.getContentView();
        ViewUtils5.setVisibility(container.getChildCount() == 0 ? 8 : 0, contentView);
        HandlerHook.viewPost(container, new ViewPostRunnable(assem, container, 32));
    }
}
