/*
 * Tab observer that applies the caption tab typefaces again when a tab is selected; reselect and
 * unselect are ignored.
 */
package app.ui;

public final class CaptionTabSelectListener implements FriendsTabObserver {
    public final CaptionTabLayout tabLayout;

    public CaptionTabSelectListener(CaptionTabLayout captionTabLayout) {
        this.tabLayout = captionTabLayout;
    }

    @Override
    public final void onTabReselected(TabItem10 tab) {
    }

    @Override
    public final void onTabUnselected(TabItem10 tab) {
    }

    @Override
    public final void onTabSelected(TabItem10 tab) {
        // A single restyle pass covers both the new tab and the old one, because it reads each
        // tab's selected state.
        this.tabLayout.applyTabTypefaces();
    }
}
