/*
 * Keeps a HeaderBtnsAssem's content view in step with its button container. Each time a child view
 * is added or removed, the content view is shown only if the container still has children. A
 * follow-up runnable is then posted to the container.
 */
package app.ui;

import runnables.HeaderViewPostRunnable;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.detail.prefab.HeaderBtnsAssem;

/**
 * 可以监听HeaderBtnsAssem子组件中itemView的变化
 */
public final class HeaderBtnsListener implements ViewGroup.OnHierarchyChangeListener {

    public final HeaderBtnsAssem assem;

    public HeaderBtnsListener(HeaderBtnsAssem headerBtnsAssem) {
        assem = headerBtnsAssem;
    }

    @Override
    public final void onChildViewAdded(View parent, final View child) {
        final View contentView = assem.getContentView();
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so an empty container hides the whole
        // content view.
        ViewUtils5.setVisibility(assem.getButtonContainer().getChildCount() > 0 ? 0 : 8, contentView);
        // The added and removed paths pass different codes to the same runnable type: 25 here and
        // 26 below.
        HandlerHook.viewPost(assem.getButtonContainer(), new HeaderViewPostRunnable(assem, 25));

    }

    @Override
    public final void onChildViewRemoved(View parent, final View child) {
        final View contentView = assem.getContentView();
        ViewUtils5.setVisibility(assem.getButtonContainer().getChildCount() > 0 ? 0 : 8, contentView);
        HandlerHook.viewPost(assem.getButtonContainer(), new HeaderViewPostRunnable(assem, 26));
    }
}
