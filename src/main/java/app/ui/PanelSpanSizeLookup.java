/*
 * Computes grid span sizes for a panel list. The variant chooses between the view types reported
 * by a recharge panel list presenter's adapter and the span sizes stored on the items of an item
 * adapter.
 */
package app.ui;

import com.bytedance.android.live.wallet.dialog.RechargePanelListPresenter;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public class PanelSpanSizeLookup extends SpanSizeBase {
    // Selects which source decides the span sizes
    public final int variant;
    public Object presenter;

    public PanelSpanSizeLookup(Object presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (this.variant) {
            case 0: {
                int itemViewType = ((RechargePanelListPresenter) this.presenter).getListAdapter().getItemViewType(position);
                // Types -2, -1, 3, 4, 6, 8, 9 and 10 all span 3 cells and every other type spans
                // 1; the nested branches below reduce to that rule.
                if (itemViewType == -2 || itemViewType == -1 || itemViewType == 3 || itemViewType == 4) {
                    return 3;
                }
                if (itemViewType != 6) {
                    if (!(itemViewType == 8 || itemViewType == 9)) {
                        switch (itemViewType) {
                            case 10:
                                break;
                            default:
                                return 1;
                        }
                    }
                    return 3;
                }
                return 3;
            }
            case 1: {
                // In this variant the presenter field holds the item adapter. A null adapter, a
                // null items list or a null entry at the position all give one cell.
                SpanItemAdapter spanItemAdapter = (SpanItemAdapter) this.presenter;
                if (spanItemAdapter != null) {
                    List list = spanItemAdapter.items;
                    if (list != null) {
                        SpanItem spanItem = (SpanItem) ListProtector.get(list, position);
                        if (spanItem != null) {
                            // Each item decides its own width; its span size is returned
                            // unchanged.
                            return spanItem.getSpanSize();
                        }
                    }
                }
                return 1;
            }
            default:
                return super.getSpanSize(position);
        }
    }
}
