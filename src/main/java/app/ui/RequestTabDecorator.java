/*
 * Tab callback for the request tab screen that acts on any tab other than the one currently
 * selected. It stores the matching category id from the singer adapter as the tab's tag, and gives
 * the tab a custom layout and a title: p2y for index 0, p2m otherwise. Tabs 0 and 1 are also kept
 * on the fragment as creatorTab and viewerTab.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeRequestTabFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class RequestTabDecorator implements IndexedSelectionListener {

    public final KaraokeRequestTabFragment fragment;

    public RequestTabDecorator(KaraokeRequestTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(TabLayoutItem tab, int index) {
        String defaultTabName;
        if (index != this.fragment.tabLayout.getSelectedTabPosition()) {
        tab.tag = ListProtector.get(this.fragment.singerAdapter.categoryIds, index);
        tab.setCustomView(R.layout.dip);
        if (index == 0) {
            defaultTabName = this.fragment.tabLayout.getContext().getResources().getString(R.string.p2y);
        } else {
            defaultTabName = this.fragment.tabLayout.getContext().getResources().getString(R.string.p2m);
        }

        tab.setText(defaultTabName);
        if (index == 0) {
            this.fragment.creatorTab = tab;
        } else if (index == 1) {
            this.fragment.viewerTab = tab;
            }
        }
    }
    }
