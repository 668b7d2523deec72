/*
 * Sets per-item spacing for RecyclerView children, choosing one of 22 offset variants from the
 * type fixed at construction; getItemOffsets dispatches on type, and any other value uses the
 * parent's offsets. Most variants derive offsets from the child's adapter position, an item count
 * and the layout direction, and they write only the sides they need, so untouched sides keep
 * whatever the Rect already held or the parent set. Some variants call the parent first and then
 * override sides, others skip it. Variants 3 and 16 also set the view's translationZ so earlier
 * positions draw above later ones.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

import java.util.List;

public class ItemSpacingDecoration9 extends ItemSpacingDecoration5 {
    // Selects which offset variant this decoration applies.
    public final int type;

    public ItemSpacingDecoration9(int type) {
        super();
        this.type = type;
    }

    /**
     * Only items whose view type equals 1 get spacing: each gets a 12dp left inset, even positions
     * also a 12dp right inset, and positions from 3 onward a 12dp top inset, so position 4 gets
     * left, right and top while position 1 gets only left.
     */
    private void applyOffsets0(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerAdapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            Integer viewType = adapter.getItemViewType(childAdapterPosition);
            if (viewType != null && viewType.intValue() != 0 && viewType.intValue() == 1) {
                rect.left = (int) DisplayUtils3.dpToPx(12.0F);
                if (childAdapterPosition % 2 == 0) {
                    rect.right = (int) DisplayUtils3.dpToPx(12.0F);
                }
                if (childAdapterPosition >= 3) {
                    rect.top = (int) DisplayUtils3.dpToPx(12.0F);
                }
            }
        }
    }

    /**
     * Only the first item gets the first-item left margin, while every item gets the shared right
     * margin; both are read from static fields of SeaPdpSkcListView at call time.
     */
    private void applyOffsets1(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.left = SeaPdpSkcListView.firstItemLeftMargin;
        }
        rect.right = SeaPdpSkcListView.itemRightMargin;
    }

    /**
     * Every item except the first is pushed down by 8dp, converted through DpConverter2 and
     * DimensionUtils2; the first gets a top of 0 so the list starts flush.
     */
    private void applyOffsets10(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        int px;
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            px = 0;
        } else {
            px = DimensionUtils2.toPx(DpConverter2.toDp(8));
        }
        rect.top = px;
    }

    /**
     * Adds a 4dp left gap before each item after the first; position 0 and a view with no adapter
     * position (-1) keep their left side unchanged.
     */
    private void applyOffsets11(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        if (recyclerView.getChildAdapterPosition(view) > 0) {
            rect.left = DimensionUtils2.toPx(DpConverter2.toDp(4));
        }
    }

    /**
     * Same rule as variant 10 but with a 10dp gap, and the parent's offsets are not applied first.
     */
    private void applyOffsets12(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        int px;
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            px = 0;
        } else {
            px = DimensionUtils2.toPx(DpConverter2.toDp(10));
        }
        rect.top = px;
    }

    /**
     * Only the last item, judged by the state's item count, gets a 16dp bottom inset (with 5 items
     * that is position 4); every other item has its bottom forced to 0.
     */
    private void applyOffsets13(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        int px;
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        if (recyclerView.getChildAdapterPosition(view) == recyclerState.getItemCount() - 1) {
            px = DimensionUtils2.toPx(DpConverter2.toDp(16));
        } else {
            px = 0;
        }
        rect.bottom = px;
    }

    /**
     * Applies only when the list is a PowerList whose item list is non-null; positions at or
     * beyond the list size return with the Rect untouched.
     */
    private void applyOffsets14(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        if (recyclerView instanceof PowerList) {
            PowerList powerList = (PowerList) recyclerView;
            List<DiffItem2> listItems = powerList.getListItems();
            if (listItems != null) {
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                if (listItems.size() <= childAdapterPosition) {
                    return;
                }
                Object item = ListProtector.get(listItems, childAdapterPosition);
                // For PoiNearbyV2CellModel items other than the first, the whole Rect is replaced:
                // a 20dp top for content types 50001 and 50002, a 16dp top otherwise, with the
                // other sides zeroed.
                if (item instanceof PoiNearbyV2CellModel) {
                    PoiNearbyV2CellModel poiNearbyV2CellModel = (PoiNearbyV2CellModel) item;
                    if (childAdapterPosition == 0) {
                        return;
                    }
                    if (poiNearbyV2CellModel.getContentType() == 50001 || poiNearbyV2CellModel.getContentType() == 50002) {
                        rect.set(0, DimensionUtils2.toPx(DpConverter2.toDp(20)), 0, 0);
                    } else {
                        rect.set(0, DimensionUtils2.toPx(DpConverter2.toDp(16)), 0, 0);
                    }
                }
            }
        }
    }

    /**
     * Keeps the parent's offsets and sets the right side of every item to the static item margin
     * read from SellingPointsRecyclerView.
     */
    private void applyOffsets15(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        rect.right = SellingPointsRecyclerView.itemRightMargin;
    }

    private void applyOffsets16(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        // translationZ becomes the negative adapter position, so position 0 sits at 0 and position
        // 3 at -3, and earlier items draw above later overlapping ones.
        view.setTranslationZ(-(float) recyclerView.getChildAdapterPosition(view));
    }

    /**
     * Fixed 20-pixel left and right insets for every item, in raw pixels with no dp conversion.
     */
    private void applyOffsets17(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        rect.left = 20;
        rect.right = 20;
    }

    /**
     * Applies only to children carrying ItemLayoutParams inside a WrapGridLayoutManager; other
     * children leave the Rect untouched.
     */
    private void applyOffsets18(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        GridLayoutManager gridLayoutManager;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if ((layoutParams instanceof ItemLayoutParams) && ((ItemLayoutParams) layoutParams) != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if ((layoutManager instanceof WrapGridLayoutManager) && (gridLayoutManager = (GridLayoutManager) layoutManager) != null) {
                // A non-zero remainder of spanIndex modulo LLILL puts a 0.5dp gap on the
                // start-facing side (right in RTL, left otherwise); a zero remainder puts it on
                // the end-facing side instead.
                if (((ItemLayoutParams) layoutParams).spanIndex % gridLayoutManager.LLILL != 0) {
                    if (RtlUtils6.isRtl(view.getContext())) {
                        rect.right = (int) DisplayUtils.dpToPxSystem(0.5F);
                    } else {
                        rect.left = (int) DisplayUtils.dpToPxSystem(0.5F);
                    }
                } else if (RtlUtils6.isRtl(view.getContext())) {
                    rect.left = (int) DisplayUtils.dpToPxSystem(0.5F);
                } else {
                    rect.right = (int) DisplayUtils.dpToPxSystem(0.5F);
                }
                // Every matching item also gets a 1dp bottom gap, whichever side took the
                // horizontal gap.
                rect.bottom = (int) DisplayUtils.dpToPxSystem(1.0F);
            }
        }
    }

    private void applyOffsets19(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        // The parent's result is overwritten on every path below, because each branch replaces the
        // whole Rect.
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        boolean isRtl = RtlUtils6.isRtl(view.getContext());
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // The first item gets 8 on both sides; each later item gets 8 only on its end side, left
        // in RTL and right otherwise.
        if (isRtl) {
            if (childAdapterPosition == 0) {
                rect.set((int) DpConverter3.toPx(8), 0, (int) DpConverter3.toPx(8), 0);
                return;
            } else {
                rect.set((int) DpConverter3.toPx(8), 0, 0, 0);
                return;
            }
        }
        if (childAdapterPosition == 0) {
            rect.set((int) DpConverter3.toPx(8), 0, (int) DpConverter3.toPx(8), 0);
            return;
        }
        rect.set(0, 0, (int) DpConverter3.toPx(8), 0);
    }

    /**
     * Every item after the first takes ImageStripView's static left margin; the first keeps the
     * parent's left.
     */
    private void applyOffsets2(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        if (recyclerView.getChildAdapterPosition(view) > 0) {
            rect.left = ImageStripView.itemLeftMargin;
        }
    }

    private void applyOffsets20(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        // Items after the first get ViewHider.toPx(-8) on the start side, left unless
        // DisplayUtils3 reports RTL and right then; a negative offset makes each item overlap its
        // predecessor.
        if (recyclerView.getChildAdapterPosition(view) > 0) {
            if (!DisplayUtils3.isRtl()) {
                rect.left = ViewHider.toPx(-8);
            } else {
                rect.right = ViewHider.toPx(-8);
            }
        }
    }

    private void applyOffsets21(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        int rtl;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so start means right when rtl is 1 and
        // left otherwise.
        if (recyclerView.getLayoutDirection() == 1) {
            rtl = 1;
        } else {
            rtl = 0;
        }
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = 0;
        // The first item gets only a 12 start gap and returns before the adapter is consulted.
        if (childAdapterPosition == 0) {
            if (rtl != 0) {
                rect.right = DensityConverter.toPx(12.0f);
                return;
            } else {
                rect.left = DensityConverter.toPx(12.0f);
                return;
            }
        }
        // With a null adapter itemCount stays 0, so the last-item case can then match only
        // position -1.
        RecyclerAdapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        // The last item gets 8 on the start side and 12 on the end side; every middle item falls
        // through to a plain 8 start gap.
        if (childAdapterPosition == itemCount - 1) {
            if (rtl != 0) {
                rect.left = DensityConverter.toPx(12.0f);
                rect.right = DensityConverter.toPx(8.0f);
                return;
            } else {
                rect.left = DensityConverter.toPx(8.0f);
                rect.right = DensityConverter.toPx(12.0f);
                return;
            }
        }
        if (rtl != 0) {
            rect.right = DensityConverter.toPx(8.0f);
        } else {
            rect.left = DensityConverter.toPx(8.0f);
        }
    }

    private void applyOffsets3(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        int itemCount;
        int offset;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A view with no adapter position has its translationZ raised by 0.1 on each call rather
        // than set, so repeated passes keep increasing it; positioned views get the negative
        // position.
        if (childAdapterPosition == -1) {
            view.setTranslationZ(view.getTranslationZ() + 0.1f);
        } else {
            view.setTranslationZ(-((float) childAdapterPosition));
        }
        RecyclerAdapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        } else {
            // A null adapter counts as one item, so position 0 is then treated as last and gets no
            // overlap.
            itemCount = 1;
        }
        // Every item but the last gets -11.25dp on its end side (left in RTL, right otherwise), so
        // it overlaps the next one; with 5 items, positions 0 to 3 overlap and position 4 gets 0.
        if (RtlUtils4.isRtl(recyclerView.getContext())) {
            if (childAdapterPosition < itemCount - 1) {
                offset = DimensionUtils2.toPx(DpConverter2.toDp(Double.valueOf(-11.25d)));
            } else {
                offset = 0;
            }
            rect.left = offset;
            return;
        }
        if (childAdapterPosition < itemCount - 1) {
            offset = DimensionUtils2.toPx(DpConverter2.toDp(Double.valueOf(-11.25d)));
        } else {
            offset = 0;
        }
        rect.right = offset;
    }

    private void applyOffsets4(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        boolean z = false;
        // A single-item list gets no offsets at all and keeps whatever the Rect held.
        if (recyclerState.getItemCount() == 1) {
            return;
        }
        if (recyclerView.getLayoutDirection() == 1) {
            z = true;
        }
        // Otherwise the first item gets 16 on the start side, the last 8 start and 16 end, and
        // each middle item 8 start; with 3 items in LTR that gives left 16, then left 8, then left
        // 8 and right 16.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            if (z) {
                rect.right = DimensionUtils2.toPx(DpConverter2.toDp(16));
                return;
            } else {
                rect.left = DimensionUtils2.toPx(DpConverter2.toDp(16));
                return;
            }
        }
        if (recyclerView.getChildAdapterPosition(view) == recyclerState.getItemCount() - 1) {
            if (z) {
                rect.right = DimensionUtils2.toPx(DpConverter2.toDp(8));
                rect.left = DimensionUtils2.toPx(DpConverter2.toDp(16));
                return;
            } else {
                rect.left = DimensionUtils2.toPx(DpConverter2.toDp(8));
                rect.right = DimensionUtils2.toPx(DpConverter2.toDp(16));
                return;
            }
        }
        if (z) {
            rect.right = DimensionUtils2.toPx(DpConverter2.toDp(8));
        } else {
            rect.left = DimensionUtils2.toPx(DpConverter2.toDp(8));
        }
    }

    private void applyOffsets5(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = recyclerState.getItemCount();
        // Direction comes from the locale rather than the view; both branches apply the same rule
        // mirrored, writing start as right in RTL and left otherwise.
        if (LayoutDirectionUtils.isLocaleRtl()) {
            // A single item gets 16 on both sides; for longer lists the first gets 16 start,
            // middle items 6 start, and the last 6 start plus 16 end.
            if (itemCount == 1) {
                rect.left = DimensionUtils2.toPx(DpConverter2.toDp(16));
                rect.right = DimensionUtils2.toPx(DpConverter2.toDp(16));
                return;
            }
            if (childAdapterPosition > 0) {
                if (childAdapterPosition < itemCount - 1) {
                    rect.right = DimensionUtils2.toPx(DpConverter2.toDp(6));
                    return;
                }
            } else if (childAdapterPosition == 0) {
                rect.right = DimensionUtils2.toPx(DpConverter2.toDp(16));
                return;
            }
            if (childAdapterPosition == itemCount - 1) {
                rect.right = DimensionUtils2.toPx(DpConverter2.toDp(6));
                rect.left = DimensionUtils2.toPx(DpConverter2.toDp(16));
                return;
            }
            return;
        }
        if (itemCount == 1) {
            rect.left = DimensionUtils2.toPx(DpConverter2.toDp(16));
            rect.right = DimensionUtils2.toPx(DpConverter2.toDp(16));
            return;
        }
        // Middle positions return here, so only the last position, and position -1 when the count
        // is 0, reaches the final check.
        if (childAdapterPosition > 0) {
            if (childAdapterPosition < itemCount - 1) {
                rect.left = DimensionUtils2.toPx(DpConverter2.toDp(6));
                return;
            }
        } else if (childAdapterPosition == 0) {
            rect.left = DimensionUtils2.toPx(DpConverter2.toDp(16));
            return;
        }
        if (childAdapterPosition == itemCount - 1) {
            rect.left = DimensionUtils2.toPx(DpConverter2.toDp(6));
            rect.right = DimensionUtils2.toPx(DpConverter2.toDp(16));
        }
    }

    /**
     * The whole Rect is replaced with 8 on both sides, except that position 0 gets 6 on its start
     * side and position 5 gets 6 on its end side, in either direction.
     */
    private void applyOffsets6(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        boolean isRtl = LayoutDirectionUtils.isRtl(view.getContext());
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (isRtl) {
            if (childAdapterPosition != 0) {
                if (childAdapterPosition != 5) {
                    rect.set(DimensionUtils2.toPx(DpConverter2.toDp(8)), 0, DimensionUtils2.toPx(DpConverter2.toDp(8)), 0);
                    return;
                } else {
                    rect.set(DimensionUtils2.toPx(DpConverter2.toDp(6)), 0, DimensionUtils2.toPx(DpConverter2.toDp(8)), 0);
                    return;
                }
            }
            rect.set(DimensionUtils2.toPx(DpConverter2.toDp(8)), 0, DimensionUtils2.toPx(DpConverter2.toDp(6)), 0);
            return;
        }
        if (childAdapterPosition != 0) {
            if (childAdapterPosition != 5) {
                rect.set(DimensionUtils2.toPx(DpConverter2.toDp(8)), 0, DimensionUtils2.toPx(DpConverter2.toDp(8)), 0);
                return;
            } else {
                rect.set(DimensionUtils2.toPx(DpConverter2.toDp(8)), 0, DimensionUtils2.toPx(DpConverter2.toDp(6)), 0);
                return;
            }
        }
        rect.set(DimensionUtils2.toPx(DpConverter2.toDp(6)), 0, DimensionUtils2.toPx(DpConverter2.toDp(8)), 0);
    }

    private void applyOffsets7(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        int px;
        // The parent's result is overwritten on every path, because each branch replaces the whole
        // Rect.
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        boolean isRtl = LayoutDirectionUtils.isRtl(view.getContext());
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Every item but the last gets a 24dp gap on its end side only, left in RTL and right
        // otherwise; the last item gets all zeros, and with a null adapter every item gets the
        // gap.
        if (isRtl) {
            RecyclerAdapter adapter = recyclerView.getAdapter();
            if (adapter != null && childAdapterPosition == adapter.getItemCount() - 1) {
                rect.set(0, 0, 0, 0);
                return;
            } else {
                rect.set(DimensionUtils2.toPx(DpConverter2.toDp(24)), 0, 0, 0);
                return;
            }
        }
        RecyclerAdapter adapter2 = recyclerView.getAdapter();
        if (adapter2 == null || childAdapterPosition != adapter2.getItemCount() - 1) {
            px = DimensionUtils2.toPx(DpConverter2.toDp(24));
        } else {
            px = 0;
        }
        rect.set(0, 0, px, 0);
    }

    /**
     * Adds an 8dp top gap to every item, the first included, and leaves the other sides as they
     * were.
     */
    private void applyOffsets8(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        rect.top = DimensionUtils2.toPx(DpConverter2.toDp(8));
    }

    private void applyOffsets9(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        // Every item but the last, judged by the state's count, gets 8 on its end side: left when
        // the layout direction is 1 (RTL), right otherwise.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition != recyclerState.getItemCount() - 1) {
            if (recyclerView.getLayoutDirection() == 1) {
                rect.left = (int) DpConverter3.toPx(8);
            } else {
                rect.right = (int) DpConverter3.toPx(8);
            }
        }
    }

    /**
     * Each case returns right after its variant, so variants never combine; types outside 0 to 21
     * use the parent's offsets.
     */
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        switch (this.type) {
            case 0:
                applyOffsets0(rect, view, recyclerView, recyclerState);
                return;
            case 1:
                applyOffsets1(rect, view, recyclerView, recyclerState);
                return;
            case 2:
                applyOffsets2(rect, view, recyclerView, recyclerState);
                return;
            case 3:
                applyOffsets3(rect, view, recyclerView, recyclerState);
                return;
            case 4:
                applyOffsets4(rect, view, recyclerView, recyclerState);
                return;
            case 5:
                applyOffsets5(rect, view, recyclerView, recyclerState);
                return;
            case 6:
                applyOffsets6(rect, view, recyclerView, recyclerState);
                return;
            case 7:
                applyOffsets7(rect, view, recyclerView, recyclerState);
                return;
            case 8:
                applyOffsets8(rect, view, recyclerView, recyclerState);
                return;
            case 9:
                applyOffsets9(rect, view, recyclerView, recyclerState);
                return;
            case 10:
                applyOffsets10(rect, view, recyclerView, recyclerState);
                return;
            case 11:
                applyOffsets11(rect, view, recyclerView, recyclerState);
                return;
            case 12:
                applyOffsets12(rect, view, recyclerView, recyclerState);
                return;
            case 13:
                applyOffsets13(rect, view, recyclerView, recyclerState);
                return;
            case 14:
                applyOffsets14(rect, view, recyclerView, recyclerState);
                return;
            case 15:
                applyOffsets15(rect, view, recyclerView, recyclerState);
                return;
            case 16:
                applyOffsets16(rect, view, recyclerView, recyclerState);
                return;
            case 17:
                applyOffsets17(rect, view, recyclerView, recyclerState);
                return;
            case 18:
                applyOffsets18(rect, view, recyclerView, recyclerState);
                return;
            case 19:
                applyOffsets19(rect, view, recyclerView, recyclerState);
                return;
            case 20:
                applyOffsets20(rect, view, recyclerView, recyclerState);
                return;
            case 21:
                applyOffsets21(rect, view, recyclerView, recyclerState);
                return;
            default:
                super.getItemOffsets(rect, view, recyclerView, recyclerState);
                return;
        }
    }
}
