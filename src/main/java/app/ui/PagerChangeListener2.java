/*
 * Routes page-change callbacks to one of three hosts picked by the kind code: an effect discover
 * panel (0), a sticker button panel (1) or an interaction fragment (2). On selection, kind 0 shows
 * the panel's page view and binds the current item, kind 1 reloads stickers, and kind 2 selects
 * the matching tab and may disable swipe-right-to-close on the input panel. Scroll-state changes
 * matter only for kind 0, which hides the page view while the pager moves and shows it when it
 * settles; every scroll-progress callback is ignored. The host field must hold the type its kind
 * expects.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.panel.EffectDiscoverPanel;
import com.ss.android.ugc.aweme.detail.panel.StickerButtonPanel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.now.interaction.ui.InteractionFragment;

import java.util.LinkedList;
import java.util.List;

public class PagerChangeListener2 implements PageChangeCallback {
    public final int kind;
    public Object host;

    public PagerChangeListener2(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                selectedForEffectPanel((PagerChangeListener2) this, position);
                break;
            case 1:
                selectedForStickerPanel((PagerChangeListener2) this, position);
                break;
            case 2:
                selectedForInteraction((PagerChangeListener2) this, position);
                break;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            case 0:
                scrolledNoop0((PagerChangeListener2) this, position, positionOffset, positionOffsetPixels);
                break;
            case 1:
                scrolledNoop1((PagerChangeListener2) this, position, positionOffset, positionOffsetPixels);
                break;
            case 2:
                scrolledNoop2((PagerChangeListener2) this, position, positionOffset, positionOffsetPixels);
                break;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (kind) {
            case 0:
                scrollStateForEffectPanel((PagerChangeListener2) this, state);
                break;
            case 1:
                scrollStateNoop1((PagerChangeListener2) this, state);
                break;
            case 2:
                scrollStateNoop2((PagerChangeListener2) this, state);
                break;
        }
    }

    public static final void selectedForEffectPanel(PagerChangeListener2 self, int position) {
        // When the panel has no current item nothing happens, so the page view keeps whatever
        // visibility it had.
        Aweme aweme = ((EffectDiscoverPanel) self.host).currentAweme();
        if (aweme != null) {
            EffectDiscoverPanel panel = (EffectDiscoverPanel) self.host;
            // 0 is View.VISIBLE; the view is shown before the item is bound to it.
            ViewUtils2.setViewVisibility(0, panel.pageView);
            panel.bindAweme(aweme);
        }
    }

    public static final void scrolledNoop0(PagerChangeListener2 self, int position, float positionOffset, int positionOffsetPixels) {
    }

    public static final void scrollStateForEffectPanel(PagerChangeListener2 self, int state) {
        // State 0 is the idle scroll state, so the page view is visible only at rest; 4 is
        // View.INVISIBLE, which hides it during dragging or settling but keeps its layout space.
        if (state == 0) {
            ViewUtils2.setViewVisibility(0, ((EffectDiscoverPanel) self.host).pageView);
        } else {
            ViewUtils2.setViewVisibility(4, ((EffectDiscoverPanel) self.host).pageView);
        }
    }

    public static final void selectedForStickerPanel(PagerChangeListener2 self, int position) {
        ((StickerButtonPanel) self.host).reloadStickers();
    }

    public static final void scrolledNoop1(PagerChangeListener2 self, int position, float positionOffset, int positionOffsetPixels) {
    }

    public static final void scrollStateNoop1(PagerChangeListener2 self, int state) {
    }

    public static final void selectedForInteraction(PagerChangeListener2 self, int position) {
        InteractionFragment fragment = (InteractionFragment) self.host;
        // The tab is selected before any bounds check, so this runs for every position, with an
        // empty string as the last argument.
        fragment.selectTab(fragment.tabId, position, "");
        InteractionFragment fragment2 = (InteractionFragment) self.host;
        if (fragment2.adapter != null) {
            List<Integer> list = fragment2.pageIds;
            // A null page list counts as size 0, so no position passes; with 3 page ids, positions
            // 0 to 2 disable swipe-right-to-close and position 3 leaves it unchanged. This handler
            // never sets it back to true.
            if (position < (list != null ? ((LinkedList) list).size() : 0)) {
                InputPanelView inputPanel = fragment2.inputPanel;
                if (inputPanel != null) {
                    inputPanel.setEnableSwipeRightToClose(false);
                }
            }
        }
    }

    public static final void scrolledNoop2(PagerChangeListener2 self, int position, float positionOffset, int positionOffsetPixels) {
    }

    public static final void scrollStateNoop2(PagerChangeListener2 self, int state) {
    }
}
