/*
 * Reacts to a page load state. On LoadSuccess it shows the assem's view, pushes the loaded items
 * into the list, and scans them. The scan records the promotion card's index and pixel extent and
 * the event section's index on the content-list assem. Any other state hides the view.
 * ContentListScrollListener and ScrollToSavedPositionTask read these fields later.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopMainContentListAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopTitleAssem;
import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentListUpdater extends BaseLambda implements Function2 {
    public final OneStopMainContentListAssem $assem;

    public ContentListUpdater(OneStopMainContentListAssem oneStopMainContentListAssem) {
        super(2);
        this.$assem = oneStopMainContentListAssem;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        UIAssem assem = (UIAssem) o;
        LoadState state = (LoadState) o1;
        if (state instanceof LoadSuccess) {
            LiveUtilsKt.setVisible(assem.getView());
            PowerList powerList = this.$assem.recyclerView;
            if (powerList != null) {
                ListState<DiffItem> listState = powerList.getState();
                // Items are set only when both the list view and its state exist; the scan below
                // runs either way.
                if (listState != null) {
                    listState.setItems(((MainPageState) ((LoadSuccess) state).value).items, null);
                }
            }
            OneStopMainContentListAssem oneStopMainContentListAssem = this.$assem;
            List<DiffItem> list = ((MainPageState) ((LoadSuccess) state).value).items;
            oneStopMainContentListAssem.getClass();
            int size = list.size();
            Integer promotionIndex = null;
            Integer eventIndex = null;
            // Only the first PromotionCardItem and the first EventSectionItem count; the null
            // checks skip later ones.
            for (int i = 0; i < size; i++) {
                DiffItem item = (DiffItem) ListProtector.get(list, i);
                if (promotionIndex == null && (item instanceof PromotionCardItem)) {
                    promotionIndex = Integer.valueOf(i); // storing index
                    boolean hasHeader = ((PromotionCardItem) item).header.length() > 0; // if header text isn't empty
                    int contentCount = ((PromotionCardItem) item).contents.size();
                    // Worked example: a non-empty header with two contents gives 20 + 40 + 16 =
                    // 76, plus 2 × 30 = 136, so the value converted is 44 + 136 minus
                    // TITLE_HEIGHT.
                    int cardHeight = hasHeader ? 20 + 40 + 16 : 20;
                    for (int j = 0; j < contentCount; j++) {
                        cardHeight += 30;
                    }
                    oneStopMainContentListAssem.lastVisibleIndex = DensityConverter.convert(
                            (float) (44 + cardHeight) -
                                    OneStopTitleAssem.TITLE_HEIGHT); // card height below the title bar, in pixels
                }
                if (eventIndex == null && (item instanceof EventSectionItem)) {
                    eventIndex = Integer.valueOf(i);
                }
            }
            // With no promotion card, ContentListScrollListener then treats position 0 as the
            // card's position.
            oneStopMainContentListAssem.lastAnchorIndex = promotionIndex != null ? promotionIndex.intValue() : 0; // index of the promotion card, 0 if none
            oneStopMainContentListAssem.lastAnchorOffset = eventIndex != null ? eventIndex.intValue() : 99; // index of the event section, 99 if none
            return Unit.INSTANCE;
        }
        // Any state that is not LoadSuccess hides the view and leaves the list and the stored
        // indices untouched.
        LiveUtilsKt.setGone(assem.getView());
        return Unit.INSTANCE;
    }
}
