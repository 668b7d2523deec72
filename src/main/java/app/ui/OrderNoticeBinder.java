/*
 * Binds the promotion banner and the bottom notice for three order-submit bottom widgets, with
 * invoke choosing one of three nearly identical bodies by $id. Each body receives an assem, an
 * OSPBottomNotice, an enable flag and a PromotionInfo4. When a promotion is present, it finds the
 * widget's banner view once, caches it in the widget and binds it. It then either hides the
 * bottom_notice view under obj1 or rewrites its text so the first argument key is replaced by that
 * key's value in a theme color. The bodies differ only in the widget type, its view-model getter
 * and where the color's context comes from.
 */
package app.ui;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.CombinedSkuOrderSubmitBottomWidget;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.HalfPageOrderSubmitBottomWidget;
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OSPBottomNotice;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.text.a0;

// Four-argument lambdas that bind the promotion banner and the highlighted bottom notice.
public class OrderNoticeBinder extends LambdaBase implements FourArgCallback {
    /**
     * Chosen at construction: 0 expects a CombinedSkuOrderSubmitBottomWidget in obj2, 1 a
     * HalfPageOrderSubmitBottomWidget and 2 an OrderSubmitBottomAssemWidget. A mismatch fails with
     * ClassCastException once a non-null promotion arrives.
     */
    public final int $id;
    /**
     * Root view that holds the bottom_notice text view read by every body.
     */
    public Object obj1;
    /**
     * Widget whose cached promotionBannerView and view model the banner binding uses.
     */
    public Object obj2;

    /**
     * Each overload keeps the view in obj1 and the widget in obj2. The overload does not set the
     * id, so the caller must pass the one matching the widget type.
     */
    public OrderNoticeBinder(View view, CombinedSkuOrderSubmitBottomWidget widget, int filterId) { super(4); $id = filterId; obj1 = view; obj2 = widget; }

    public OrderNoticeBinder(View view, HalfPageOrderSubmitBottomWidget widget, int filterId) { super(4); $id = filterId; obj1 = view; obj2 = widget; }

    public OrderNoticeBinder(View view, OrderSubmitBottomAssemWidget widget, int filterId) { super(4); $id = filterId; obj1 = view; obj2 = widget; }

    /**
     * Body for id 0; arg0 is ignored, and the color's context comes from the bottom_notice view
     * itself.
     */
    public static Object bindCombinedSkuNotice(OrderNoticeBinder self, Object arg0, Object arg1, Object arg2, Object arg3) {
        Set<String> keys;
        String topKey;
        String argValue;
        String noticeText;
        OSPBottomNotice notice = (OSPBottomNotice) arg1;
        // Unboxing fails with NullPointerException if the flag argument is null, even when no
        // promotion is given.
        boolean enable = ((Boolean) arg2).booleanValue();
        PromotionInfo4 promotion = (PromotionInfo4) arg3;
        // With no promotion, the banner is left untouched and keeps whatever it last showed.
        if (promotion != null) {
            CombinedSkuOrderSubmitBottomWidget widget = (CombinedSkuOrderSubmitBottomWidget) self.obj2;
            // The lookup runs only while the cache is empty. A null container leaves the cache
            // null, so the lookup is retried on the next call.
            if (widget.promotionBannerView == null) {
                View root = widget.getContainerView();
                widget.promotionBannerView = (PromotionBannerView2) (root == null ? null : root.findViewById(com.ss.android.ugc.tiktok.lite.R.id.promotion_banner));
            }
            PromotionBannerView2 banner = widget.promotionBannerView;
            if (banner != null) {
                banner.bind(enable, promotion, widget.getOrderSubmitVM(), false);
            }
        }
        boolean showNotice = false;
        // The notice is shown only when it has non-empty text and at least one argument; a notice
        // with text but an empty argument map is hidden.
        if (notice != null && (noticeText = notice.text) != null && noticeText.length() != 0) {
            Map<String, String> arguments = notice.arguments;
            if (arguments != null && !arguments.isEmpty()) {
                Collection keySet = notice.arguments.keySet();
                if (keySet != null && !keySet.isEmpty()) {
                    showNotice = true;
                }
            }
        }
        if (showNotice) {
            String text = notice.text;
            Map<String, String> argMap = notice.arguments;
            // Only the first key from ListUtils17.firstOrNull is substituted, and other arguments
            // are ignored. If that key's value is null, the view keeps its previous text and
            // visibility even though showNotice is true.
            if (argMap != null && (keys = argMap.keySet()) != null && (topKey = ListUtils17.firstOrNull(keys)) != null && (argValue = notice.arguments.get(topKey)) != null && text != null) {
                int start = a0.LJJIL(text, topKey, 0, false, 6);
                // A negative start also returns early without changing the notice view.
                if (start < 0) {
                    return Unit.INSTANCE;
                }
                // With start 5 and a key of length 3, end is 8. Text before index 5 is kept, the
                // value replaces characters 5 to 7, and text from index 8 follows.
                int end = topKey.length() + start;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                View root = (View) self.obj1;
                builder.append((CharSequence) text.substring(0, start));
                SpannableString highlighted = new SpannableString(argValue);
                // The color comes from theme attribute R.attr.zd, resolved through the notice
                // view's context.
                ForegroundColorSpan span = new ForegroundColorSpan(ThemeUtils.getColor(com.ss.android.ugc.tiktok.lite.R.attr.zd, root.findViewById(com.ss.android.ugc.tiktok.lite.R.id.bottom_notice).getContext()));
                int charCount = argValue.length();
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Any exception is swallowed, so the
                // value is still shown, just without the color.
                try {
                    highlighted.setSpan(span, 0, charCount, 33);
                } catch (Throwable unused) {
                }
                builder.append((CharSequence) highlighted);
                builder.append((CharSequence) text.substring(end));
                ((TextView) ((View) self.obj1).findViewById(com.ss.android.ugc.tiktok.lite.R.id.bottom_notice)).setText(builder);
                // 0 is View.VISIBLE; the text is set before the view is made visible.
                ViewUtils5.setVisibility((TuxTextView) ((View) self.obj1).findViewById(com.ss.android.ugc.tiktok.lite.R.id.bottom_notice), 0);
            }
        } else {
            // 8 is View.GONE, so the hidden notice takes no layout space.
            ViewUtils5.setVisibility((TuxTextView) ((View) self.obj1).findViewById(com.ss.android.ugc.tiktok.lite.R.id.bottom_notice), 8);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for id 1. Unlike the others, it uses arg0, taking the color's context from the assem's
     * container view, and it binds the banner with getOrderSubmitViewModel().
     */
    public static Object bindHalfPageNotice(OrderNoticeBinder self, Object arg0, Object arg1, Object arg2, Object arg3) {
        Set<String> keys;
        String topKey;
        String argValue;
        String noticeText;
        UIAssem assem = (UIAssem) arg0;
        OSPBottomNotice notice = (OSPBottomNotice) arg1;
        boolean enable = ((Boolean) arg2).booleanValue();
        PromotionInfo4 promotion = (PromotionInfo4) arg3;
        if (promotion != null) {
            HalfPageOrderSubmitBottomWidget widget = (HalfPageOrderSubmitBottomWidget) self.obj2;
            if (widget.promotionBannerView == null) {
                View root = widget.getContainerView();
                widget.promotionBannerView = (PromotionBannerView2) (root == null ? null : root.findViewById(com.ss.android.ugc.tiktok.lite.R.id.promotion_banner));
            }
            PromotionBannerView2 banner = widget.promotionBannerView;
            if (banner != null) {
                banner.bind(enable, promotion, widget.getOrderSubmitViewModel(), false);
            }
        }
        boolean showNotice = false;
        if (notice != null && (noticeText = notice.text) != null && noticeText.length() != 0) {
            Map<String, String> arguments = notice.arguments;
            if (arguments != null && !arguments.isEmpty()) {
                Collection keySet = notice.arguments.keySet();
                if (keySet != null && !keySet.isEmpty()) {
                    showNotice = true;
                }
            }
        }
        if (showNotice) {
            String text = notice.text;
            Map<String, String> argMap = notice.arguments;
            // Same first-key substitution and silent no-change cases as bindCombinedSkuNotice.
            if (argMap != null && (keys = argMap.keySet()) != null && (topKey = ListUtils17.firstOrNull(keys)) != null && (argValue = notice.arguments.get(topKey)) != null && text != null) {
                int start = a0.LJJIL(text, topKey, 0, false, 6);
                if (start < 0) {
                    return Unit.INSTANCE;
                }
                int end = topKey.length() + start;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append((CharSequence) text.substring(0, start));
                SpannableString highlighted = new SpannableString(argValue);
                ForegroundColorSpan span = new ForegroundColorSpan(ThemeUtils.getColor(com.ss.android.ugc.tiktok.lite.R.attr.zd, assem.getContainerView().getContext()));
                int charCount = argValue.length();
                try {
                    highlighted.setSpan(span, 0, charCount, 33);
                } catch (Throwable unused) {
                }
                builder.append((CharSequence) highlighted);
                builder.append((CharSequence) text.substring(end));
                ((TextView) ((View) self.obj1).findViewById(com.ss.android.ugc.tiktok.lite.R.id.bottom_notice)).setText(builder);
                ViewUtils5.setVisibility((TuxTextView) ((View) self.obj1).findViewById(com.ss.android.ugc.tiktok.lite.R.id.bottom_notice), 0);
            }
        } else {
            // Hides the notice with View.GONE whenever there is no text or no argument.
            ViewUtils5.setVisibility((TuxTextView) ((View) self.obj1).findViewById(com.ss.android.ugc.tiktok.lite.R.id.bottom_notice), 8);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for id 2; same as bindCombinedSkuNotice except that the banner is bound with the
     * widget's getOrderSubmitViewModel().
     */
    public static Object bindOrderSubmitNotice(OrderNoticeBinder self, Object arg0, Object arg1, Object arg2, Object arg3) {
        Set<String> keys;
        String topKey;
        String argValue;
        String noticeText;
        OSPBottomNotice notice = (OSPBottomNotice) arg1;
        boolean enable = ((Boolean) arg2).booleanValue();
        PromotionInfo4 promotion = (PromotionInfo4) arg3;
        if (promotion != null) {
            OrderSubmitBottomAssemWidget widget = (OrderSubmitBottomAssemWidget) self.obj2;
            if (widget.promotionBannerView == null) {
                View root = widget.getContainerView();
                widget.promotionBannerView = (PromotionBannerView2) (root == null ? null : root.findViewById(com.ss.android.ugc.tiktok.lite.R.id.promotion_banner));
            }
            PromotionBannerView2 banner = widget.promotionBannerView;
            if (banner != null) {
                banner.bind(enable, promotion, widget.getOrderSubmitViewModel(), false);
            }
        }
        boolean showNotice = false;
        if (notice != null && (noticeText = notice.text) != null && noticeText.length() != 0) {
            Map<String, String> arguments = notice.arguments;
            if (arguments != null && !arguments.isEmpty()) {
                Collection keySet = notice.arguments.keySet();
                if (keySet != null && !keySet.isEmpty()) {
                    showNotice = true;
                }
            }
        }
        if (showNotice) {
            String text = notice.text;
            Map<String, String> argMap = notice.arguments;
            if (argMap != null && (keys = argMap.keySet()) != null && (topKey = ListUtils17.firstOrNull(keys)) != null && (argValue = notice.arguments.get(topKey)) != null && text != null) {
                int start = a0.LJJIL(text, topKey, 0, false, 6);
                if (start < 0) {
                    return Unit.INSTANCE;
                }
                int end = topKey.length() + start;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                View root = (View) self.obj1;
                builder.append((CharSequence) text.substring(0, start));
                SpannableString highlighted = new SpannableString(argValue);
                ForegroundColorSpan span = new ForegroundColorSpan(ThemeUtils.getColor(com.ss.android.ugc.tiktok.lite.R.attr.zd, root.findViewById(com.ss.android.ugc.tiktok.lite.R.id.bottom_notice).getContext()));
                int charCount = argValue.length();
                try {
                    highlighted.setSpan(span, 0, charCount, 33);
                } catch (Throwable unused) {
                }
                builder.append((CharSequence) highlighted);
                builder.append((CharSequence) text.substring(end));
                ((TextView) ((View) self.obj1).findViewById(com.ss.android.ugc.tiktok.lite.R.id.bottom_notice)).setText(builder);
                ViewUtils5.setVisibility((TuxTextView) ((View) self.obj1).findViewById(com.ss.android.ugc.tiktok.lite.R.id.bottom_notice), 0);
            }
        } else {
            // Hides the notice with View.GONE when showNotice is false.
            ViewUtils5.setVisibility((TuxTextView) ((View) self.obj1).findViewById(com.ss.android.ugc.tiktok.lite.R.id.bottom_notice), 8);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        // Ids other than 0, 1 and 2 return null without touching any view.
        switch ($id) {
            case 0: return bindCombinedSkuNotice(this, arg0, arg1, arg2, arg3);
            case 1: return bindHalfPageNotice(this, arg0, arg1, arg2, arg3);
            case 2: return bindOrderSubmitNotice(this, arg0, arg1, arg2, arg3);
            default: return null;
        }
    }
}
