/*
 * View holder for one search-history row: the constructor binds six child views, scales their
 * sizes, paddings, spacing, icon sizes and text size by the screen-width ratio, and wires the
 * delete icon to a dispatch listener. Several spacing and padding choices branch on
 * LayoutConfig.matchesLevel(), which is queried separately for each view. Row state lives in
 * public fields (history, position, searchFrom, searchEntrance, extras), and reportHistoryClick
 * reads them to post a ClickEvent6, attach impression parameters to the item view and report a
 * search_history click.
 */
package app.ui;

import listeners.DispatchClickListener;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.model.SearchHistory;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class HistoryItemHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_POSITION = 0;
    public final FrameLayout container;
    public final LinearLayout contentLayout;
    public final TuxIconView leadingIcon;
    public final TuxTextView keywordText;
    public final FrameLayout trailingContainer;
    public final TuxIconView deleteIcon;
    /**
     * May be null; in that case the click report sends an empty keyword.
     */
    public SearchHistory history;
    /**
     * Copied key by key into the click payload before the fixed keys are added, so an entry named
     * search_keyword, action_type or order is overwritten.
     */
    public HashMap<String, Object> extras;
    /**
     * searchEntrance and searchFrom both start as empty strings; the click report replaces a null
     * searchFrom with an empty string but sends searchEntrance exactly as it is.
     */
    public String searchEntrance;
    /**
     * Starts at -1 and is sent as the order value of the click event, so a holder whose position
     * was never set reports -1.
     */
    public int position;
    public String searchFrom;
    public boolean isSelected;

    public HistoryItemHolder(View itemView) {
        super(itemView);
        this.searchEntrance = "";
        this.position = -1;
        this.searchFrom = "";

        View root = itemView.findViewById(R.id.efv);
        container = (FrameLayout) root;

        View content = itemView.findViewById(R.id.to0);
        contentLayout = (LinearLayout) content;

        View icon = itemView.findViewById(R.id.tmb);
        leadingIcon = (TuxIconView) icon;

        View title = itemView.findViewById(R.id.yxw);
        keywordText = (TuxTextView) title;

        View extra = itemView.findViewById(R.id.f_8);
        trailingContainer = (FrameLayout) extra;

        View delete = itemView.findViewById(R.id.kyv);
        deleteIcon = (TuxIconView) delete;

        ViewTouchUtils.setPressedForeground(itemView, 0.0f);

        // Ratio of the screen width in dp to 375.
        float scale = 1.0f;
        if (container != null) {
            Resources res = container.getResources();
            if (res != null) {
                DisplayMetrics dm = res.getDisplayMetrics();
                if (dm != null) {
                    // Example: 1440px at density 3.5 is about 411dp, so scale is about 1.097. If
                    // the container, its resources or its metrics are missing, scale stays 1.0 and
                    // every size below keeps its layout value.
                    scale = (dm.widthPixels / dm.density) / 375.0f;
                }
            }
        }

        if (container != null) {
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            // Only positive widths and heights are scaled, so MATCH_PARENT and WRAP_CONTENT, which
            // are negative, are untouched; the int cast truncates, so 45px at scale 0.96 becomes
            // 43.
            if (lp != null && ((ViewGroup.LayoutParams) lp).width > 0) {
                ((ViewGroup.LayoutParams) lp).width = (int) (((ViewGroup.LayoutParams) lp).width * scale);
            }
            if (((ViewGroup.LayoutParams) lp).height > 0) {
                ((ViewGroup.LayoutParams) lp).height = (int) (((ViewGroup.LayoutParams) lp).height * scale);
            }
            // The FrameLayout-specific apply method is used here; each of the other views below
            // uses the apply method that matches its own type.
            ViewUtils5.applyFrameParams(container, (ViewGroup.LayoutParams) lp);
        }
        if (contentLayout != null) {
            ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
            if (lp != null && ((ViewGroup.LayoutParams) lp).width > 0) {
                ((ViewGroup.LayoutParams) lp).width = (int) (((ViewGroup.LayoutParams) lp).width * scale);
            }
            if (((ViewGroup.LayoutParams) lp).height > 0) {
                ((ViewGroup.LayoutParams) lp).height = (int) (((ViewGroup.LayoutParams) lp).height * scale);
            }
            // Start and end padding are each the result of running 8 through DpConverter2 and
            // DimensionUtils2, multiplied by scale; top and bottom are set to 0, which replaces
            // any padding from the layout.
            int h = (int) (DimensionUtils2.toPixels(DpConverter2.dpToPx(8)) * scale);
            int v = 0;
            int h2 = (int) (DimensionUtils2.toPixels(DpConverter2.dpToPx(8)) * scale);
            contentLayout.setPaddingRelative(h, v, h2, v);
            ViewUtils5.applyLinearParams(contentLayout, (ViewGroup.LayoutParams) lp);
        }
        if (leadingIcon != null) {
            ViewGroup.LayoutParams lp = leadingIcon.getLayoutParams();
            if (lp != null && ((ViewGroup.LayoutParams) lp).width > 0) {
                ((ViewGroup.LayoutParams) lp).width = (int) (((ViewGroup.LayoutParams) lp).width * scale);
            }
            if (((ViewGroup.LayoutParams) lp).height > 0) {
                ((ViewGroup.LayoutParams) lp).height = (int) (((ViewGroup.LayoutParams) lp).height * scale);
            }
            // The icon's drawing size is set separately from the view's layout size, using 16
            // converted the same way and then scaled.
            int iw = (int) (scale * DimensionUtils2.toPixels(DpConverter2.dpToPx(16)));
            leadingIcon.setIconWidth(iw);
            int ih = (int) (scale * DimensionUtils2.toPixels(DpConverter2.dpToPx(16)));
            leadingIcon.setIconHeight(ih);

            // When matchesLevel() is true, the icon gets scaled start and end spacing of 8;
            // otherwise its spacing stays as laid out.
            boolean levelMatch = LayoutConfig.matchesLevel();
            if (levelMatch) {
                int spacingStart = (int) (scale * DimensionUtils2.toPixels(DpConverter2.dpToPx(8)));
                SpacingUtils2.setStartSpacing(spacingStart, leadingIcon);
                int spacingEnd = (int) (scale * DimensionUtils2.toPixels(DpConverter2.dpToPx(8)));
                SpacingUtils2.setEndSpacing(spacingEnd, leadingIcon);
            }

            ViewUtils5.applyIconParams(leadingIcon, (ViewGroup.LayoutParams) lp);
        }
        if (keywordText != null) {
            ViewGroup.LayoutParams lp = keywordText.getLayoutParams();
            if (lp != null && ((ViewGroup.LayoutParams) lp).width > 0) {
                ((ViewGroup.LayoutParams) lp).width = (int) (((ViewGroup.LayoutParams) lp).width * scale);
            }
            if (((ViewGroup.LayoutParams) lp).height > 0) {
                ((ViewGroup.LayoutParams) lp).height = (int) (((ViewGroup.LayoutParams) lp).height * scale);
            }
            // End padding is added only when matchesLevel() is false, the reverse of the icon's
            // branch, and setPaddingRelative also sets the start, top and bottom padding to zero.
            boolean levelMatch = LayoutConfig.matchesLevel();
            if (!levelMatch) {
                int endPadding = (int) (DimensionUtils2.toPixels(DpConverter2.dpToPx(8)) * scale);
                keywordText.setPaddingRelative(0, 0, endPadding, 0);
            }

            // The text size is read in pixels and written back with unit 0 (pixels), so it is
            // scaled exactly once for each holder.
            float textSize = keywordText.getTextSize();
            keywordText.setTextSize(0, textSize * scale);
            ViewUtils5.applyTextParams(keywordText, (ViewGroup.LayoutParams) lp);
        }
        if (trailingContainer != null) {
            ViewGroup.LayoutParams lp = trailingContainer.getLayoutParams();
            if (lp != null && ((ViewGroup.LayoutParams) lp).width > 0) {
                ((ViewGroup.LayoutParams) lp).width = (int) (((ViewGroup.LayoutParams) lp).width * scale);
            }
            if (((ViewGroup.LayoutParams) lp).height > 0) {
                ((ViewGroup.LayoutParams) lp).height = (int) (((ViewGroup.LayoutParams) lp).height * scale);
            }
            // Both branches set end spacing (8 when true, 3 when false, before scaling), but only
            // the true branch also sets a start spacing of 12.
            boolean levelMatch = LayoutConfig.matchesLevel();
            if (levelMatch) {
                int start = (int) (scale * DimensionUtils2.toPixels(DpConverter2.dpToPx(12)));
                SpacingUtils2.setStartSpacing(start, trailingContainer);
                int end = (int) (scale * DimensionUtils2.toPixels(DpConverter2.dpToPx(8)));
                SpacingUtils2.setEndSpacing(end, trailingContainer);
            } else {
                int end = (int) (scale * DimensionUtils2.toPixels(DpConverter2.dpToPx(3)));
                SpacingUtils2.setEndSpacing(end, trailingContainer);
            }
            ViewUtils5.applyFrameParams(trailingContainer, (ViewGroup.LayoutParams) lp);
        }
        if (deleteIcon != null) {
            ViewGroup.LayoutParams lp = deleteIcon.getLayoutParams();
            if (lp != null && ((ViewGroup.LayoutParams) lp).width > 0) {
                ((ViewGroup.LayoutParams) lp).width = (int) (((ViewGroup.LayoutParams) lp).width * scale);
            }
            if (((ViewGroup.LayoutParams) lp).height > 0) {
                ((ViewGroup.LayoutParams) lp).height = (int) (((ViewGroup.LayoutParams) lp).height * scale);
            }
            boolean levelMatch = LayoutConfig.matchesLevel();
            // All four padding values come from the same scaled 5, so every side gets equal
            // padding; when matchesLevel() is true, the padding stays as laid out.
            if (!levelMatch) {
                int left = (int) (scale * DimensionUtils2.toPixels(DpConverter2.dpToPx(5)));
                int right = (int) (scale * DimensionUtils2.toPixels(DpConverter2.dpToPx(5)));
                int topPadding = (int) (DimensionUtils2.toPixels(DpConverter2.dpToPx(5)) * scale);
                int bottom = (int) (DimensionUtils2.toPixels(DpConverter2.dpToPx(5)) * scale);
                deleteIcon.setPaddingRelative(left, right, topPadding, bottom);
            }

            int iw2 = (int) (scale * DimensionUtils2.toPixels(DpConverter2.dpToPx(16)));
            deleteIcon.setIconWidth(iw2);
            int ih2 = (int) (scale * DimensionUtils2.toPixels(DpConverter2.dpToPx(16)));
            deleteIcon.setIconHeight(ih2);
            ViewUtils5.applyIconParams(deleteIcon, (ViewGroup.LayoutParams) lp);
        }

        // Clicks on the delete icon go to a DispatchClickListener bound to this holder with tag
        // 108; this lookup resolves the same id as deleteIcon.
        View deleteBtn = itemView.findViewById(R.id.kyv);
        ViewUtils5.setIconClickListener((TuxIconView) deleteBtn, new DispatchClickListener(this, 108));
    }

    /**
     * Reports a tap on the row in a fixed order: it posts a ClickEvent6, attaches search
     * parameters to itemView, then reports a search_history event with action_type click. A null
     * history, keyword or searchFrom is replaced by an empty string.
     */
    public void reportHistoryClick() {
        try {
            EventBus2.post(new ClickEvent6());
            JSONObject json = new JSONObject();
            String source = searchFrom;
            if (source == null) {
                source = "";
            }
            json.put("searchFrom", source);
            json.put("enter_from", "search_transfer");
            json.put("search_entrance", searchEntrance);
            json.put("enterFrom", "");
            json.put("enterMethod", "search_history");
            SearchHistory item = history;
            String keyword = "";
            if (item != null) {
                String value = item.keyword;
                if (value != null) {
                    keyword = value;
                }
            }
            json.put("keyword", keyword);
            String fromValue = searchFrom;
            String resolvedFrom = fromValue != null ? fromValue : "";
            View itemView = this.itemView;
            // This put replaces the enter_from value written above, so the tracked parameters
            // carry searchFrom (or an empty string) rather than search_transfer.
            json.put("enter_from", resolvedFrom);
            ImpressionTracker3.track(itemView, new DefaultSearchParams(json));

            EventTracker28 tracker = EventTracker28.INSTANCE;
            JSONObject payload = new JSONObject();
            HashMap<String, Object> extraMap = extras;
            if (extraMap != null) {
                for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }
            SearchHistory h = history;
            String keywordName = "";
            if (h != null) {
                String value = h.keyword;
                if (value != null) {
                    keywordName = value;
                }
            }
            payload.put("search_keyword", keywordName);
            payload.put("action_type", "click");
            payload.put("order", position);
            String eventName = "search_history";
            tracker.getClass();
            EventTracker28.reportEvent(eventName, payload);
        } catch (Throwable t) {
            // Any failure, including the checked JSONException from put, is rethrown unchanged;
            // steps that already ran, such as posting the ClickEvent6, are not undone.
            throw rethrow(t);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
