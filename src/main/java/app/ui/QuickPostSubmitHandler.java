/*
 * Adds a submitted tag to the fragment's tag list unless an equal item is already there, so
 * repeated submissions are not duplicated.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.LiveQuickPostFragment;

/**
 * 快捷发布标签提交回调：标签不在列表中时加入。
 */
public final class QuickPostSubmitHandler implements TagSubmitListener {
    public final LiveQuickPostFragment fragment;

    public QuickPostSubmitHandler(LiveQuickPostFragment liveQuickPostFragment) {
        this.fragment = liveQuickPostFragment;
    }

    @Override
    public final void onSubmit(String tag) {
        PostTagItem postTagItem = new PostTagItem(tag);
        TagListView value = (TagListView) this.fragment.tagList.getValue();
        if (value != null) {
            ListState11<DiffItem2> state = value.getState();
            // Containment uses PostTagItem equality against the current items; the raw tag is used
            // here, with no # stripping.
            if (state != null && !state.getItems().contains(postTagItem)) {
                // The list view and its state are fetched a second time before adding; if either
                // is null, the tag is dropped.
                TagListView value2 = (TagListView) this.fragment.tagList.getValue();
                if (value2 != null) {
                    ListState11<DiffItem2> state2 = value2.getState();
                    if (state2 != null) {
                        ListState11.add(state2, postTagItem);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
    }
}
