/*
 * Lays out a container card's child cards in a GridLayout. bindData sets the column count and
 * container padding, then builds each child through CardFactory4 with the same cardInfo, gives it
 * an equal column width, its own margins plus item spacing, and adds it in list order; empty views
 * then pad the last row. Children with no model or no view are skipped but still occupy their list
 * index in the row and column arithmetic.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pipo.stellar.base.model.CardDO;
import com.bytedance.pipo.stellar.base.model.ContainerCardDO;
import com.bytedance.pipo.stellar.base.model.LayoutParamDO;
import com.bytedance.pipo.stellar.base.model.MarginDO;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GridCardBinder extends BaseCardHolder {
    @Override
    public final void bindData(View view, Object obj, final CardTheme cardTheme) {
        // The cast means obj must be a ContainerCardDO; any other model throws before anything is
        // laid out.
        super.bindData(view, (ContainerCardDO) obj, cardTheme);
        // A view of another type becomes null, and everything below is skipped after the base
        // binding.
        if (!(view instanceof GridLayout)) {
            view = null;
        }
        GridLayout gridLayout = (GridLayout) view;
        if (gridLayout != null) {
            ViewUtils5.resetContainer(gridLayout);
            // 0 is GridLayout.HORIZONTAL, so children fill a row across all columns before
            // wrapping to the next row, which the index arithmetic below relies on.
            gridLayout.setOrientation(0);
            int i;
            LayoutParamDO layoutParam = ((ContainerCardDO) obj).getLayoutParam();
            Integer columnCount;
            // A missing layout param or column count falls back to 1, giving one item per row.
            if (layoutParam == null || (columnCount = layoutParam.getColumnCount()) == null) {
                i = 1;
            } else {
                i = columnCount;
            }

            gridLayout.setColumnCount(i);
            layoutParam = ((ContainerCardDO) obj).getLayoutParam();
            MarginDO padding;
            String str;
            Integer paddingStart;
            // Each side is read on its own; if the layout param, padding or side string is
            // missing, that side is passed as null. Start and end are converted as widths, top and
            // bottom as heights.
            if (layoutParam == null || (padding = layoutParam.getPadding()) == null
                    || (str = padding.getStart()) == null) {
                paddingStart = null;
            } else {
                Context context = gridLayout.getContext();
                paddingStart = StellarViewBinder.toWidthPx(context, str);
            }
            layoutParam = ((ContainerCardDO) obj).getLayoutParam();
            Integer paddingTop;
            if (layoutParam == null || (padding = layoutParam.getPadding()) == null
                    || (str = padding.getTop()) == null) {
                paddingTop = null;
            } else {
                Context context2 = gridLayout.getContext();
                paddingTop = StellarViewBinder.toHeightPx(context2, str);
            }
            layoutParam = ((ContainerCardDO) obj).getLayoutParam();
            Integer paddingEnd;
            if (layoutParam == null || (padding = layoutParam.getPadding()) == null
                    || (str = padding.getEnd()) == null) {
                paddingEnd = null;
            } else {
                Context context3 = gridLayout.getContext();
                paddingEnd = StellarViewBinder.toWidthPx(context3, str);
            }
            layoutParam = ((ContainerCardDO) obj).getLayoutParam();
            Integer paddingBottom;
            if (layoutParam == null || (padding = layoutParam.getPadding()) == null
                    || (str = padding.getBottom()) == null) {
                paddingBottom = null;
            } else {
                Context context4 = gridLayout.getContext();
                paddingBottom = StellarViewBinder.toHeightPx(context4, str);
            }
            RtlUtils4.updatePaddingRelative(gridLayout, paddingStart, paddingTop, paddingEnd, paddingBottom, 16);

            // A null card list counts as 0 items, so neither children nor filler views are added.
            List<CardDO> cardList = ((ContainerCardDO) obj).getCardList();
            int size = cardList != null ? cardList.size() : 0;
            for (int i3 = 0; i3 < size; i3++) {
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                // Zero width with column weight 1.0 makes GridLayout split the row width evenly
                // between columns instead of sizing by content.
                layoutParams.width = 0;
                // Integer.MIN_VALUE is GridLayout.UNDEFINED, so the grid itself places the item in
                // the next free cell.
                layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f);
                layoutParams.rowSpec = GridLayout.spec(Integer.MIN_VALUE, -2.0f);
                // The list is fetched again on each pass; a null list or a null entry skips the
                // index without adding a view.
                List<CardDO> cards = ((ContainerCardDO) obj).getCardList();
                if (cards == null) {
                    continue;
                }
                CardDO cardDO = ListProtector.get(cards, i3);
                if (cardDO == null) {
                    continue;
                }
                // Row height comes from the child's own height string, converted as a height.
                layoutParams.height = StellarViewBinder.toHeightPx(gridLayout.getContext(), cardDO.getHeight());
                // Each child is created with this container's cardInfo; a null holder or a null
                // view leaves child null, and such an item is never added.
                CardHolder3 card = CardFactory4.createCard(gridLayout.getContext(), cardInfo, cardDO, null);
                View child;
                if (card != null) {
                    child = card.getView();
                    if (child != null) {
                        ViewUtils5.applyLayoutParams(child, layoutParams);
                    }
                } else {
                    child = null;
                }
                MarginDO margin = cardDO.getMargin();
                String marginValue;
                Integer parsed;
                Integer marginStart;
                // Margins, unlike padding, must parse as whole numbers of dp: "12" becomes
                // dpToPx(12), while "12.5" or any non-number yields null for that side.
                if (margin == null || (marginValue = margin.getStart()) == null
                        || (parsed = IntParsing.toIntOrNull(marginValue)) == null) {
                    marginStart = null;
                } else {
                    marginStart = DimensionUtils2.box(DpConverter2.dpToPx(parsed));
                }
                margin = cardDO.getMargin();
                Integer marginTop;
                if (margin == null || (marginValue = margin.getTop()) == null
                        || (parsed = IntParsing.toIntOrNull(marginValue)) == null) {
                    marginTop = null;
                } else {
                    marginTop = DimensionUtils2.box(DpConverter2.dpToPx(parsed));
                }
                margin = cardDO.getMargin();
                Integer marginEnd;
                if (margin == null || (marginValue = margin.getEnd()) == null
                        || (parsed = IntParsing.toIntOrNull(marginValue)) == null) {
                    marginEnd = null;
                } else {
                    marginEnd = DimensionUtils2.box(DpConverter2.dpToPx(parsed));
                }
                margin = cardDO.getMargin();
                Integer marginBottom;
                if (margin == null || (marginValue = margin.getBottom()) == null
                        || (parsed = IntParsing.toIntOrNull(marginValue)) == null) {
                    marginBottom = null;
                } else {
                    marginBottom = DimensionUtils2.box(DpConverter2.dpToPx(parsed));
                }
                // The card's own margins are applied first so the spacing steps below can build on
                // its start and top values.
                if (child != null) {
                    RtlUtils4.updateMarginRelative(child, marginStart, marginTop, marginEnd, marginBottom, false, 16);
                }
                // Items after the first column get the horizontal item spacing added to their start margin
                if ((i3 % gridLayout.getColumnCount()) != 0 && child != null) {
                    // Spacing is added to the card's own start margin, not put in its place. With
                    // 3 columns, index 4 gives 4 % 3 = 1, so it is not in the first column and
                    // gets start = marginStart + itemSpaceHorizontal.
                    int start = marginStart != null ? marginStart.intValue() : 0;
                    LayoutParamDO containerParam = ((ContainerCardDO) obj).getLayoutParam();
                    String spaceHorizontal = containerParam != null ? containerParam.getItemSpaceHorizontal() : null;
                    RtlUtils4.updateMarginRelative(child,
                            start + StellarViewBinder.toWidthPx(gridLayout.getContext(), spaceHorizontal), null, null,
                            null, false, 30);
                }
                // Items after the first row get the vertical item spacing added to their top margin
                if ((i3 / gridLayout.getColumnCount()) >= 1) {
                    // Index 4 with 3 columns gives 4 / 3 = 1, the second row, so its top becomes
                    // marginTop + itemSpaceVertical; indices 0 to 2 are in row 0 and get no
                    // vertical spacing.
                    if (child == null) {
                        continue;
                    }
                    int top = marginTop != null ? marginTop.intValue() : 0;
                    LayoutParamDO containerParam = ((ContainerCardDO) obj).getLayoutParam();
                    String spaceVertical = containerParam != null ? containerParam.getItemSpaceVertical() : null;
                    RtlUtils4.updateMarginRelative(child, null,
                            top + StellarViewBinder.toHeightPx(gridLayout.getContext(), spaceVertical), null, null,
                            false, 29);
                } else if (child == null) {
                    continue;
                }
                // Only reached with a non-null child; both branches above skip the index
                // otherwise.
                gridLayout.addView(child);
            }
            // Fill the last row with empty cells so the items keep equal column widths
            List<CardDO> allCards = ((ContainerCardDO) obj).getCardList();
            // Counts the full list, skipped entries included. With 5 cards and 3 columns, 5 % 3 =
            // 2, so 3 - 2 = 1 empty view is added; 6 cards give remainder 0 and none.
            int remainder = (allCards != null ? allCards.size() : 0) % gridLayout.getColumnCount();
            if (remainder > 0) {
                int missing = gridLayout.getColumnCount() - remainder;
                for (int j = 0; j < missing; j++) {
                    View view2 = new View(gridLayout.getContext());
                    // Fillers use the same zero-width, weight-1.0 params as real items, so each
                    // takes one column share.
                    GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams();
                    layoutParams2.width = 0;
                    layoutParams2.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f);
                    layoutParams2.rowSpec = GridLayout.spec(Integer.MIN_VALUE, -2.0f);
                    ViewUtils5.applyLayoutParams(view2, layoutParams2);
                    gridLayout.addView(view2);
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.aaq;
    }
}
