/*
 * Adapts the pager container fragment to the search edit bar interface. The edit text comes from
 * the fragment, and showing or hiding acts on three of its views together.
 */
package app.ui;

import android.widget.EditText;

import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment;

public final class PagerBottomBarController implements SearchEditBar {

    public final EcSearchMiddlePagerContainerFragment containerFragment;

    public PagerBottomBarController(EcSearchMiddlePagerContainerFragment fragment) {
        this.containerFragment = fragment;
    }

    @Override
    public EditText getEditText() {
        // Fields are read on each call rather than captured, so the views the fragment holds at
        // that moment are used.
        return this.containerFragment.editText;
    }

    @Override
    public void show() {
        // The three views are always shown or hidden as a set, so this controller never leaves
        // them with mixed visibility.
        ViewUtils.show(this.containerFragment.firstView);
        ViewUtils.show(this.containerFragment.secondView);
        ViewUtils.show(this.containerFragment.thirdView);
    }

    @Override
    public void hide() {
        ViewUtils.hide(this.containerFragment.firstView);
        ViewUtils.hide(this.containerFragment.secondView);
        ViewUtils.hide(this.containerFragment.thirdView);
    }
}
