/*
 * Draws a solid background behind a RecyclerView's items. The color comes from a server value set
 * by applyServerBgColor, or else from one of two theme attributes picked by a lazy setting. In an
 * ItemListView whose items include a MixSearchItem card of type 9 or 10, onDraw fills only from
 * the top of the first such visible card down. In every other case it fills the whole view. The
 * paint is shared across draw passes: each pass may recolor it, and a lookup that fails keeps the
 * previous color.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class BackgroundColorDecoration extends ItemSpacingDecoration5 {
    /**
     * Optional gate checked at the start of each draw; null means always draw, and a false result
     * skips the whole pass.
     */
    public final Function0<Boolean> isEnabled;
    /**
     * Reused for every fill; its color is overwritten only when a lookup succeeds, so otherwise it
     * keeps the last color it had.
     */
    public final Paint paint;
    /**
     * Parsed server color that wins over the theme colors when non-null; applyServerBgColor sets
     * it and resets it to null on failure.
     */
    public Integer serverBgColor;

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerState state) {
        Function0<Boolean> function0 = this.isEnabled;
        if (function0 != null && !function0.invoke().booleanValue()) {
            return;
        }
        // Shifts the canvas by the negative scroll offsets, so the rectangles below are placed
        // against the scrolled content.
        canvas.translate(-((float) recyclerView.getScrollX()), -((float) recyclerView.getScrollY()));
        try {
            Integer num2 = this.serverBgColor;
            if (num2 != null) {
                int i = num2.intValue();
                this.paint.setColor(i);
            } else {
                // The lazy setting picks attribute yw when true and bw when false; if the
                // attribute resolves to null, the paint keeps its current color.
                boolean booleanValue = ((Boolean) LazySettingHolderTY.lazyValue.getValue()).booleanValue();
                Integer resolved = ThemeAttrResolver2.resolveColor(booleanValue ? R.attr.yw : R.attr.bw, recyclerView.getContext());
                if (resolved != null) {
                    int intValue = resolved.intValue();
                    this.paint.setColor(intValue);
                    // Builds a description of the chosen attribute name and the resolved color
                    // value.
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    sb.append("setupBackgroundColor: exp_enabled=");
                    sb.append(booleanValue);
                    sb.append(", use_color=");
                    sb.append(booleanValue ? "UIPageFlat1" : "BGPrimary");
                    sb.append(", color_value=#");
                    sb.append(Integer.toHexString(intValue));
                    StringBuilderUtils.build(sb);
                }
            }
        } catch (Exception e) {
            // Any exception while choosing the color falls back to attribute bw alone.
            Integer resolveColor = ThemeAttrResolver2.resolveColor(R.attr.bw, recyclerView.getContext());
            if (resolveColor != null) {
                this.paint.setColor(resolveColor.intValue());
            }
        }
        // Card-aware drawing applies only to ItemListView; any other RecyclerView, or a null or
        // empty item list, gets a full fill.
        if (recyclerView instanceof ItemListView) {
            PowerList powerList = (PowerList) recyclerView;
            List<DiffItem2> listItems = powerList.getListItems();
            if (listItems != null && !listItems.isEmpty()) {
                // Only the first MixSearchItem whose card data has type 9 or 10 matters; other
                // items, null card data and null types are skipped, and if none qualifies the
                // whole view is filled.
                for (DiffItem2 diffItem2 : listItems) {
                    if (!(diffItem2 instanceof MixSearchItem)) {
                        continue;
                    }
                    SearchResultBase searchResultBase = ((MixSearchItem) diffItem2).cardData;
                    if (searchResultBase == null) {
                        continue;
                    }
                    Integer cardType = searchResultBase.cardType;
                    if (cardType != null && (cardType.intValue() == 10 || cardType.intValue() == 9)) {
                        // Paint only from the top of the first visible card of type 9 or 10 downwards
                        int childCount = recyclerView.getChildCount();
                        // Children are scanned in child order, and ListUtils17.getItem maps each
                        // child's adapter position into listItems; for example, a matching child
                        // with top 300 in a 1080-wide list gets a fill from (0, 300) to (1080,
                        // bottom).
                        for (int i = 0; i < childCount; i++) {
                            View childAt = recyclerView.getChildAt(i);
                            Object item = ListUtils17.getItem(recyclerView.getChildAdapterPosition(childAt), listItems);
                            if (item instanceof MixSearchItem) {
                                SearchResultBase searchResultBase2 = ((MixSearchItem) item).cardData;
                                if (searchResultBase2 != null) {
                                    Integer num = searchResultBase2.cardType;
                                    if (num != null && (num.intValue() == 10 || num.intValue() == 9)) {
                                        canvas.drawRect(0.0f, (float) childAt.getTop(), (float) recyclerView.getWidth(), (float) recyclerView.getBottom(), this.paint);
                                        return;
                                    }
                                }
                            }
                        }
                        // A qualifying card exists in the data but none is attached as a child, so
                        // the whole view is filled.
                        drawFullBackground(canvas, recyclerView);
                        return;
                    }
                }
                drawFullBackground(canvas, recyclerView);
                return;
            }
        }
        drawFullBackground(canvas, recyclerView);
    }

    /**
     * Starts with anti-aliasing off and color -1, which as an ARGB int is opaque white; the paint
     * stays white until some color lookup succeeds.
     */
    public BackgroundColorDecoration(Function0<Boolean> isEnabled) {
        this.isEnabled = isEnabled;
        Paint paint = new Paint();
        paint.setAntiAlias(false);
        paint.setColor(-1);
        this.paint = paint;
    }

    /**
     * Uses str2 in dark mode and str otherwise, reorders it with ColorCodec.toHexColor and parses
     * it into serverBgColor, then builds a description string. If either string is empty, nothing
     * changes. If parsing throws, serverBgColor goes back to null so onDraw uses theme colors; a
     * null argument throwing on length() lands in the same reset.
     */
    public final void applyServerBgColor(Context context, String str, String str2) {
        String hexColor;
        try {
            if (str.length() > 0 && str2.length() > 0) {
                if (ThemeUtils.isDarkMode(context)) {
                    hexColor = ColorCodec.toHexColor(str2);
                } else {
                    hexColor = ColorCodec.toHexColor(str);
                }
                int parseColor = Color.parseColor(hexColor);
                this.serverBgColor = parseColor;
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("setServerBgColor: isDarkMode=");
                sb.append(ThemeUtils.isDarkMode(context));
                sb.append(", color=#");
                sb.append(Integer.toHexString(parseColor));
                StringBuilderUtils.build(sb);
                return;
            }
        } catch (Exception unused) {
            this.serverBgColor = null;
        }
    }

    /**
     * Fills from the origin to the view's width and its getBottom value with the current paint
     * color.
     */
    public final void drawFullBackground(Canvas canvas, RecyclerView recyclerView) {
        canvas.drawRect(0.0f, 0.0f, (float) recyclerView.getWidth(), (float) recyclerView.getBottom(), this.paint);
    }
}
