/*
 * Fills a linear layout with one styled text view per rich-text entry, clearing the old children
 * first. Text views come from a shared pool when one is given and preloading is on; otherwise they
 * are created new. A bit mask lets callers fall back to defaults for most parameters.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.List;

/**
 * 富文本地址卡片的填充工具。
 *
 * <p>每个 {@link ECRichText} 用一个 {@link TuxTextView} 展示，
 * 填充前先通过 {@link ViewUtils5#clearChildren} 清空容器原有子 view。
 */
public final class RichAddressCards {

    /**
     * 遍历 richText 列表，在容器中动态创建/复用 TuxTextView 并绑定富文本数据。
     *
     * @param defaultsMask 各位为 1 时，对应参数取默认值。
     */
    public static void fillRichTexts(
            LinearLayout container,
            List<ECRichText> richTexts,
            boolean showRichText,
            int defaultTextColor,
            ThreeArgCallback onClicked,
            boolean regularIgnoreEmpty,
            ResourcePool pool,
            int defaultsMask) {
        // Bits 2, 4, 8, 0x10 and 0x20 reset showRichText, defaultTextColor, onClicked,
        // regularIgnoreEmpty and pool. For example, mask 0x0A forces showRichText to true and
        // drops the click callback.
        if ((defaultsMask & 2) != 0) {
            showRichText = true;
        }
        if ((defaultsMask & 4) != 0) {
            defaultTextColor = 0;
        }
        if ((defaultsMask & 8) != 0) {
            onClicked = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            regularIgnoreEmpty = false;
        }
        if ((defaultsMask & 0x20) != 0) {
            pool = null;
        }
        if (container == null) {
            return;
        }
        // Clearing happens before the remaining early exits, so a hidden or null list still leaves
        // the container empty.
        ViewUtils5.clearChildren(container);
        if (regularIgnoreEmpty && !showRichText) {
            return;
        }
        if (richTexts == null) {
            return;
        }

        for (ECRichText richText : richTexts) {
            TuxTextView textView = obtainTuxTextView(container, pool);
            // The top margin is 20 dp when regularIgnoreEmpty is set and 4 dp otherwise.
            RtlUtils4.updateMarginsRelative(textView,
                    0,
                    DensityUtils5.dpToPx(regularIgnoreEmpty ? 20 : 4),
                    0,
                    0,
                    16);
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // textAlignmentStart = View.TEXT_ALIGNMENT_VIEW_START = 5
            textView.setTextAlignment(5);
            RichTextColorizer.bindRichText(textView, richText, showRichText, defaultTextColor,
                    "RichAddressCardView", onClicked);
            // Views are appended in list order, so an empty list leaves the container empty.
            container.addView(textView);
        }
    }

    /**
     * 从 pool 中取可复用的 TuxTextView；无可用时新建。
     * <p>pool 为 null 时直接 new。</p>
     */
    private static TuxTextView obtainTuxTextView(LinearLayout container, ResourcePool pool) {
        if (pool != null && ExecutorHolder2.isPreloadEnabled()) {
            // Polling happens under the pool's bind lock, so two concurrent callers never take the
            // same view.
            synchronized (pool.bindLock) {
                TuxTextView reused = ListUtils14.pollOrNull(pool.textViewPool);
                if (reused != null) {
                    return reused;
                }
            }
        }
        return new TuxTextView(container.getContext(), null, 6, 0);
    }
}
