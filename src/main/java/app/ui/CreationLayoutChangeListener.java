/*
 * Resizes an editor view once, after the first layout of the view this listener is attached to, so
 * that it fills the container below the status bar and above a bottom margin taken from the
 * fragment's layout config. The kind chosen at construction decides how the fragment and holder
 * fields are cast and which handler onLayoutChange calls. Both handlers take the same steps:
 * unregister, read the navigation bar height, build match-parent params and apply them.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment;
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment;

public class CreationLayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * 0 pairs a StoryThoughtCreationFragment with an AvatarThoughtViewHolder, 1 pairs a
     * StoryThoughtAvatarCreationFragment with a CreationViewHolder; any other value makes
     * onLayoutChange do nothing.
     */
    public final int kind;
    public Object fragment;
    public Object holder;

    public CreationLayoutChangeListener(Object fragment, Object holder, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.holder = holder;
    }

    public static final void onLayoutChangeAvatarFragment(CreationLayoutChangeListener listener, View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        // Removing the listener first makes it one-shot: setLayoutParams below starts another
        // layout pass, which would otherwise run this handler again.
        view.removeOnLayoutChangeListener(listener);
        int navigationBarHeight = ScreenUtils.getNavigationBarHeight(((StoryThoughtAvatarCreationFragment)listener.fragment).getContext());
        View view2 = ((CreationViewHolder)listener.holder).editorState;
        HostActivity activity;
        // Height is the container height minus the status bar height (0 when the fragment has no
        // activity) minus the bottom margin, e.g. 2000 - 80 - 120 = 1800 px; width -1 means match
        // parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, ((CreationViewHolder)listener.holder).deleteContainer.getHeight() - ((activity = ((StoryThoughtAvatarCreationFragment)listener.fragment).getActivity()) != null ? StatusBarHelper.getStatusBarHeight(activity) : 0) - ((StoryThoughtAvatarCreationFragment)listener.fragment).getViewModel().layoutConfig.backgroundViewMarginBottom(navigationBarHeight));
        // The margin equals the amount subtracted above, so status bar, view height and margin add
        // up to the container height.
        layoutParams.bottomMargin = ((StoryThoughtAvatarCreationFragment)listener.fragment).getViewModel().layoutConfig.backgroundViewMarginBottom(navigationBarHeight);
        ViewAttachTracker.track(view2);
        view2.setLayoutParams(layoutParams);
    }

    public static final void onLayoutChangeFragment(CreationLayoutChangeListener listener, View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        view.removeOnLayoutChangeListener(listener);
        int navigationBarHeight = ScreenUtils.getNavigationBarHeight(((StoryThoughtCreationFragment)listener.fragment).getContext());
        View view2 = ((AvatarThoughtViewHolder)listener.holder).thoughtEditor;
        HostActivity activity;
        // Same formula as the avatar handler, but measured from rootContainer and using the prompt
        // view model's layout config.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, ((AvatarThoughtViewHolder)listener.holder).rootContainer.getHeight() - ((activity = ((StoryThoughtCreationFragment)listener.fragment).getActivity()) != null ? StatusBarHelper.getStatusBarHeight(activity) : 0) - ((StoryThoughtCreationFragment)listener.fragment).getPromptViewModel().layoutConfig.backgroundViewMarginBottom(navigationBarHeight));
        layoutParams.bottomMargin = ((StoryThoughtCreationFragment)listener.fragment).getPromptViewModel().layoutConfig.backgroundViewMarginBottom(navigationBarHeight);
        ViewAttachTracker.track(view2);
        view2.setLayoutParams(layoutParams);
    }

    @Override
    public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        switch (this.kind) {
            case 0: {
                onLayoutChangeFragment(this, view, n, n2, n3, n4, n5, n6, n7, n8);
                return;
            }
            case 1: {
                onLayoutChangeAvatarFragment(this, view, n, n2, n3, n4, n5, n6, n7, n8);
                return;
            }
        }
    }
}
