/*
 * Forwards page-change callbacks to one of several hosts, with kind deciding which object target
 * is cast to and which callbacks react. Kinds 0 and 2 reset a refresher's state to false both when
 * the scroll state changes and when a page is selected. Kind 1 tells a contact selector sheet's
 * bottom-sheet behaviour about page changes, and kind 3 reacts only to scrolling by re-showing
 * tabs of a TabHost2. Callbacks a kind does not handle fall through to PageChangeListener8.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.sheet.LiveBottomSheetBehavior;
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveVisibleScopeContactSelectorSheet;
import com.ss.android.ugc.aweme.live.root.tab.wrapper.TabWrapperFragment;

import java.lang.ref.Reference;

public class PageChangeListener4 extends PageChangeListener8 {

    public final int kind;

    public Object target;

    public PageChangeListener4(Object obj, int i) {

        this.kind = i;

        this.target = obj;

    }


    @Override
    public final void onPageScrollStateChanged(int i) {

        switch (kind) {

            case 0:

                ((PageRefresher2) this.target).updateState(false);

                return;

            case 2:

                ((PageRefresher) this.target).updateRefreshState(false);

                return;

            default:

                super.onPageScrollStateChanged(i);

                return;

        }

    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {

        TabWrapperFragment tabWrapperFragment;

        // Switching on 3 - kind makes case 0 match kind 3 only; every other kind reaches the
        // default.
        switch (3 - kind) {

            case 0:

                // Acts only when position is 0 with a nonzero offset, that is, partway off the
                // first page.
                if (i == 0 && f != 0.0F) {

                    // Entries are References that may be null or cleared. Each live
                    // TabWrapperFragment, at index 1 and then index 0, gets showCurrentTab().
                    Reference reference = (Reference) ((TabHost2) this.target).adWebEfficiencyComponentBarView.get(1);

                    if (!(reference == null || (tabWrapperFragment = (TabWrapperFragment) reference.get()) == null)) {

                        tabWrapperFragment.showCurrentTab();

                    }

                    Reference reference2 = (Reference) ((TabHost2) this.target).adWebEfficiencyComponentBarView.get(0);

                    if (!(reference2 == null || (tabWrapperFragment = (TabWrapperFragment) reference2.get()) == null)) {

                        tabWrapperFragment.showCurrentTab();

                    }

                    return;

                }

                return;

            default:

                super.onPageScrolled(i, f, i2);

                return;

        }

    }

    @Override
    public final void onPageSelected(int i) {

        switch (kind) {

            case 0:

                ((PageRefresher2) this.target).updateState(false);

                return;

            case 1:

                // The sheet behaviour is notified only when a container is found for the sheet's
                // view, the sheet is a LiveSheetFragment and its sheetBehavior is set; otherwise
                // the selection is ignored.
                if (FragmentNavigator3.findContainer(((LiveVisibleScopeContactSelectorSheet) this.target).getView()) != null) {

                    LiveVisibleScopeContactSelectorSheet liveVisibleScopeContactSelectorSheet = (LiveVisibleScopeContactSelectorSheet) this.target;

                    if (liveVisibleScopeContactSelectorSheet instanceof LiveSheetFragment) {

                        LiveBottomSheetBehavior<View> liveBottomSheetBehavior = ((LiveSheetFragment) liveVisibleScopeContactSelectorSheet).sheetBehavior;

                        if (liveBottomSheetBehavior != null) {

                            liveBottomSheetBehavior.onPageChanged();

                            return;

                        }

                        return;

                    }

                    return;

                }

                return;

            case 2:

                ((PageRefresher) this.target).updateRefreshState(false);

                return;

            default:

                super.onPageSelected(i);

                return;

        }

    }

}
