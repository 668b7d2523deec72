/*
 * Builds a bottom sheet configuration for a reference list. It fills a ReferenceSheetFragment with
 * the render data and callbacks, estimates the content height from the first ten items, and uses
 * that estimate and the screen height to set the sheet's initial state and offsets. Web link items
 * are measured by laying out their title and description text, and render items give their own
 * height in dp. The estimate is the header plus the item heights; it becomes the fixed height, and
 * it is also turned into a default height between a minimum and half the screen and an expanded
 * height of at most 95% of the screen.
 */
package app.ui;

import android.content.Context;
import android.text.StaticLayout;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.ui.container.ReferenceSheetFragment;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReferenceSheetFactory {

    public static SheetConfig7 createReferenceSheet(View view, ReferenceRenderData paramsInput, Function2 onItemClick, Function2 onItemLongClick, BasePageSource pageSource, Function1 onSheetDismiss) {
        ReferenceSheetFragment sheetFragment = new ReferenceSheetFragment();
        sheetFragment.renderData = paramsInput;
        sheetFragment.items = paramsInput.items;
        sheetFragment.onItemClick = onItemClick;
        sheetFragment.onItemLongClick = onItemLongClick;
        // A weak reference keeps the fragment from holding the anchor view in memory.
        sheetFragment.anchorViewRef = new WeakReference<>(view);
        sheetFragment.pageSource = pageSource;
        sheetFragment.onDismiss = onSheetDismiss;
        Context context = view.getContext();
        // A fixed 58 dp header is counted once, before any items.
        int headerHeight = DimensionUtils2.roundToInt(DpConverter2.dpToPx(58));
        Context ctx = context;
        List refSourceList = sheetFragment.items;
        int contentHeight = 0;
        if (refSourceList != null) {
            // Only the first ten items add to the height estimate.
            List mappedList = ListUtils17.take(refSourceList, 10);
            if (mappedList != null) {
                Iterator iterator = mappedList.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    DiffItem2 diffItem = (DiffItem2) element;
                    // Items of any other type add zero height.
                    int itemHeight = 0;
                    if (diffItem instanceof WebLinkReferenceItem) {
                        WebLinkReferenceItem webLinkItem = (WebLinkReferenceItem) diffItem;
                        Context itemCtx = ctx;

                        // The text width is the screen width minus 16 dp on each side.
                        int availableWidth = ScreenUtils3.getScreenWidth(itemCtx) - DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)) * 2;

                        // A fixed 60 dp is added to each web link item on top of its title and
                        // description.
                        int padding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(60));

                        String title = webLinkItem.title;
                        TypefaceBuilder titleBuilder = new TypefaceBuilder();
                        titleBuilder.setFontType(102);
                        // A null title is measured as empty text, and the layout is limited to two
                        // lines.
                        StaticLayout titleLayout = StaticLayout.Builder.obtain(title != null ? title : "", 0, (title != null ? title.length() : 0), titleBuilder, availableWidth)
                                .setMaxLines(2)
                                .build();

                        int rawTitleHeight = titleLayout.getHeight();
                        int maxTitleHeight = DimensionUtils2.roundToInt(DpConverter2.dpToPx(42));
                        // The title's height is capped at 42 dp even when its two lines would be
                        // taller.
                        int actualTitleHeight = rawTitleHeight > maxTitleHeight ? maxTitleHeight : rawTitleHeight;

                        String desc = webLinkItem.description;
                        TypefaceBuilder descBuilder = new TypefaceBuilder();
                        descBuilder.setFontType(41);
                        StaticLayout descLayout = StaticLayout.Builder.obtain(desc != null ? desc : "", 0, (desc != null ? desc.length() : 0), descBuilder, availableWidth)
                                .setMaxLines(2)
                                .build();

                        int rawDescHeight = descLayout.getHeight();
                        int maxDescHeight = DimensionUtils2.roundToInt(DpConverter2.dpToPx(39));
                        // The description's height is capped at 39 dp in the same way.
                        int actualDescHeight = rawDescHeight > maxDescHeight ? maxDescHeight : rawDescHeight;

                        // Example: a 40 dp title, a 30 dp description and the 60 dp padding give
                        // 130 dp, converted to pixels.
                        itemHeight = actualTitleHeight + actualDescHeight + padding;
                    } else if (diffItem instanceof RenderItem) {
                        // Render items give their own height in dp, which is converted to pixels
                        // and rounded.
                        itemHeight = DimensionUtils2.roundToInt(DpConverter2.dpToPx(((RenderItem) diffItem).getHeightDp())
                        );
                    }

                    contentHeight += itemHeight;
                }
            }
        }

        int totalHeight = headerHeight + contentHeight;
        // Floor of 166 dp for the default height.
        int minSheetHeight = DimensionUtils2.roundToInt(DpConverter2.dpToPx(166));

        // The estimate is raised to at least the floor and then capped at half the screen height.
        // Example with a 2000 px screen at 3 px per dp: an estimate of 300 px becomes 498 px, and
        // an estimate of 1500 px becomes 1000 px.
        int defaultHeight = Math.min(Math.max(totalHeight, minSheetHeight), (int) (ScreenUtils3.getScreenHeight(ctx) * 0.5f));

        // The expanded height is the estimate capped at 95% of the screen, with no floor; on the
        // 2000 px screen, 1500 px stays 1500 px and 2100 px becomes 1900 px.
        int clampedContentHeight = Math.min(totalHeight, (int) (ScreenUtils3.getScreenHeight(ctx) * 0.95f));

        // The state is 0 when the data asks to start collapsed. Otherwise it is 1 when the whole
        // estimate fits within the default height and 2 when it does not; in the examples above,
        // 300 px gives 1 and 1500 px gives 2.
        int initialState = ValueHolder6.isTrue(paramsInput.collapsed) ? 0 : (totalHeight <= defaultHeight ? 1 : 2);

        // build and configure the sheet
        SheetConfig7 sheetConfig = new SheetConfig7(false, 0);
        sheetConfig.setState(initialState);

        TuxSheet sheetRef = sheetConfig.sheet;
        sheetRef.contentFragment = sheetFragment;
        // The fixed height gets the unclamped estimate, so it can be larger than both offsets.
        sheetRef.fixedHeightPx = totalHeight;

        sheetConfig.setOffsets(defaultHeight, clampedContentHeight);

        sheetRef = sheetConfig.sheet;
        sheetRef.useAltSheetLayout = false;

        // Full screen is turned on only when the sheet does not start collapsed.
        if (!ValueHolder6.isTrue(paramsInput.collapsed)) {
            sheetRef = sheetConfig.sheet;
            sheetRef.fullScreen = true;
        }
        return sheetConfig;
    }
}
