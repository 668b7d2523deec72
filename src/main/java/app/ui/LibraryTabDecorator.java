/*
 * Tab callback for the library screen that labels each tab as it is handled. Index 0 gets string
 * p2y and every other index gets p2z, both read through the fragment's content view context. It
 * then sets the title's typeface weight to 500 when the tab's title view is a TextView.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.effect.karaoke.view.library.KaraokeLibraryFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class LibraryTabDecorator implements IndexedSelectionListener {

    public final KaraokeLibraryFragment fragment;

    public LibraryTabDecorator(KaraokeLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(TabLayoutItem tab, int index) {
        String defaultTabName;
        LibraryTab libraryTab = (LibraryTab) ListProtector.get(this.fragment.pagerAdapter.tabs, index);
        if (index == 0) {
            defaultTabName = this.fragment.contentView.getContext().getResources().getString(R.string.p2y);
        } else {
            defaultTabName = this.fragment.contentView.getContext().getResources().getString(R.string.p2z);
        }

        tab.setText(defaultTabName);
        View titleView;
        titleView = tab.tabView.getTitleView();
        // Any other view type leaves the typeface unchanged.
        titleView = titleView instanceof TextView ? (TextView) titleView : null;
        if (titleView != null) {
            TextStyleHelper.applyTypeface(500, (TextView) titleView);
        }
    }
    }
