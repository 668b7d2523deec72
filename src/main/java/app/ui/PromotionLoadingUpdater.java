/*
 * Keeps the promotion card cell in step with a loading flag. When loading ends, it takes the
 * result from the cell's view-model state and binds the first promotion card found in it. In every
 * case it forwards the flag to each skeleton view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.promotioncard.PromotionCardCell;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromotionLoadingUpdater extends BaseLambda implements Function2 {
    public final PromotionCardCell $cell;

    public PromotionLoadingUpdater(PromotionCardCell promotionCardCell) {
        super(2);
        this.$cell = promotionCardCell;
    }

    @Override
    public final Object invoke(Object list, Object o1) {
        // The first argument is unused, and the second must be a Boolean.
        boolean loading = (Boolean) o1;
        if (!loading) {
            // consume() is called only when loading is false; with no result, no items or no
            // PromotionCardItem, bindCard receives null.
            MainPageState mainPageState = ((ButtonLoadingHolder) this.$cell.getVm().getState()).resultHolder.consume();
            PromotionCardItem promotionCardItem = null;
            if (mainPageState != null) {
                List<DiffItem> items = mainPageState.items;
                if (items != null) {
                    Iterator<DiffItem> it = items.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            DiffItem next = it.next();
                            if (next instanceof PromotionCardItem) {
                                promotionCardItem = (PromotionCardItem) next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            this.$cell.bindCard(promotionCardItem);
        }
        // Runs for both true and false, after any binding, and skips null entries in
        // skeletonViews.
        Iterator it2 = this.$cell.skeletonViews.iterator();
        while (it2.hasNext()) {
            LoadingView loadingView = (LoadingView) it2.next();
            if (loadingView != null) {
                loadingView.setLoading(loading);
            }
        }
        return Unit.INSTANCE;
    }
}
