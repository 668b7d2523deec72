/*
 * Handles caption pager selection: it resets every page that was not selected, updates the view
 * model's edit flag, logs entry into translation editing and closes any open tab popup. Scroll
 * callbacks are ignored; only onPageSelected does any work, walking the fragment list it was
 * given.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditFragment;
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditViewModel;

import java.util.List;

public final class CaptionPageChangeListener implements LiveRoomPageListener {
    public final List<FragmentInfo> fragments;
    public final CaptionEditController translationTracker;
    public final CaptionTabHolder tabHolder;
    public final NewCreatorCaptionEditViewModel viewModel;

    public CaptionPageChangeListener(List<FragmentInfo> list, CaptionTabHolder tabHolder, NewCreatorCaptionEditViewModel viewModel, CaptionEditController translationTracker) {
        this.fragments = list;
        this.tabHolder = tabHolder;
        this.viewModel = viewModel;
        this.translationTracker = translationTracker;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        // index holds each fragment's position as the loop walks the list; the negative check
        // catches the counter overflowing past Integer.MAX_VALUE.
        int index = 0;
        for (FragmentInfo info : this.fragments) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            // Every page other than i is rewound to time 0 and scrolled to its first subtitle
            // without animation, so it starts from the top when shown again. With 3 pages and i =
            // 1, pages 0 and 2 are reset.
            if (index != i) {
                NewCreatorCaptionEditFragment newCreatorCaptionEditFragment = info.fragment;
                newCreatorCaptionEditFragment.getPlayer().seekTo(0.0f);
                newCreatorCaptionEditFragment.scrollToSubtitle(0, false);
            }
            // canEdit depends only on the selected page i, so each pass stores the same value:
            // true when that page is not in original mode. An empty list leaves canEdit unchanged.
            boolean canEdit = !ListProtector.get(this.fragments, i).fragment.isOriginalMode();
            this.viewModel.canEdit = canEdit;
            // The event fires once per selection, on the pass where index equals i, and only when
            // the selected page is editable.
            if (canEdit && index == i) {
                CaptionEditController tracker = this.translationTracker;
                tracker.getClass();
                ParamsBuilder builder = new ParamsBuilder();
                tracker.addCommonParams(builder);
                EventTracker43.trackEventAll("enter_edit_translation_captions", builder.params);
            }
            // Only the first pass can dismiss anything; after it the popup is null, so later
            // passes do nothing here.
            CaptionTabHolder captionTabHolder = this.tabHolder;
            if (captionTabHolder != null) {
                Popup2 popup2 = captionTabHolder.popup;
                if (popup2 != null) {
                    popup2.dismiss();
                }
                captionTabHolder.popup = null;
            }
            index = nextIndex;
        }
    }
}
