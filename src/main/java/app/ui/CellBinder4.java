/*
 * Builds a settings-style text cell from a TextCellConfig and adjusts its click handling for
 * accessibility. bind either hides the cell or fills in its icon, texts, accessory and style and
 * then shows it. disableClickIfNoTouchExplore is separate and can be called after binding.
 */
package app.ui;

import app.listener.AccessoryClickListener;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CellBinder4 {
    public static final void disableClickIfNoTouchExplore(CellView cellView) {
        // The service can be missing or of another type, so the cast below is guarded and a null
        // manager falls through.
        Object systemService2 = ViewUtils5.getSystemService(cellView.getContext(), "accessibility");
        AccessibilityManager accessibilityManager = null;
        if (systemService2 instanceof AccessibilityManager) {
            accessibilityManager = (AccessibilityManager) systemService2;
        }
        // Without touch exploration the inner view must not take the clicks itself
        if (accessibilityManager == null || !accessibilityManager.isTouchExplorationEnabled()) {
            View view = cellView.findViewById(R.id.d_i);
            if (view != null) {
                // Once the inner view is no longer clickable, taps reach the cell itself; with
                // touch exploration on it keeps its own clicks.
                view.setClickable(false);
            }
        }
    }

    public static final void bind(CellView cellView, TextCellConfig textCellConfig) {
        // A disabled config hides the cell and leaves every earlier setting on the view as it was.
        if (!textCellConfig.enable) {
            ViewVisibilityHelper.hide(cellView);
            return;
        }
        BotReplyType botReplyType = textCellConfig.replyType;
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = botReplyType.getIconRes();
        // Tint priority: an explicit non-zero tint, then the negative colour, then the new-style
        // or old-style default. Example: tint 0, negative false and the new style on give
        // R.attr.a0r.
        iconDrawableBuilder.tintColor = botReplyType.getIconTintColor() != 0 ? Integer.valueOf(botReplyType.getIconTintColor()) : botReplyType.getNegative() ? Integer.valueOf(R.attr.z2) : FeatureFlags89.isNewStyle() ? Integer.valueOf((int) R.attr.a0r) : Integer.valueOf((int) R.attr.a0u);
        cellView.setIcon(iconDrawableBuilder);
        String stringSafely = AppContextHolder4.getStringSafely(botReplyType.getTitle());
        // Empty strings are skipped, so a reused cell keeps the title or subtitle it already
        // showed.
        if (stringSafely.length() > 0) {
            cellView.setTitle(stringSafely);
        }
        String stringSafely2 = AppContextHolder4.getStringSafely(botReplyType.getSubTitle());
        if (stringSafely2.length() > 0) {
            cellView.setSubtitle(stringSafely2);
        }
        // Inset is fixed at 16 whatever the reply type.
        cellView.setInset(Padding2.PADDING_16);
        AccessoryBuilder accessoryBuilder = new AccessoryBuilder(cellView.getContext(), null);
        accessoryBuilder.setShowArrow(botReplyType.getShowArrow());
        accessoryBuilder.setClickListener(new AccessoryClickListener(textCellConfig, 15));
        // Unlike the title, the end label is set even when it is empty.
        accessoryBuilder.setEndLabel(AppContextHolder4.getStringSafely(botReplyType.getEndLabel()));
        cellView.setAccessory(accessoryBuilder);
        // The arrow icon is tinted after setAccessory, because the arrow view exists only once the
        // accessory is attached.
        if (botReplyType.getShowArrow()) {
            ((TuxIconView) cellView.findViewById(R.id.yam).findViewById(R.id.jlu)).setTintColorRes(R.attr.a0z);
        }
        TuxTextView tuxTextView = (TuxTextView) cellView.findViewById(R.id.lms);
        tuxTextView.setTuxFont(101);
        // Shown only after configuration, so a half-built cell is never visible.
        ViewVisibilityHelper.show(cellView);
        // Only negative types set the destructive variant; no other variant is set here.
        if (botReplyType.getNegative()) {
            cellView.setVariant(ButtonVariant2.DESTRUCTIVE);
        }
    }
}
