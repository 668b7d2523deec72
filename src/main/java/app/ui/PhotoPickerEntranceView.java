/*
 * Photo picker entrance button: an icon plus an alert badge inflated from the fpw layout.
 * setViewState swaps the icon and its colour for the given PhotoPickerEvent. It decides whether
 * the badge shows from that state and a stored preference flag, and records the new state last.
 * The view starts in PHOTO_PICKER_PANEL_CLOSE with the badge hidden.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.tux.badge.TuxAlertBadgeLayout;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PhotoPickerEntranceView extends FrameLayout {
    public final TuxIconView iconView;

    public final TuxAlertBadgeLayout badgeLayout;

    public PhotoPickerEvent viewState;

    public PhotoPickerEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Starting at CLOSE means a first setViewState(CLOSE) returns early, so the badge stays
        // hidden until some other state is set.
        this.viewState = PhotoPickerEvent.PHOTO_PICKER_PANEL_CLOSE;

        ViewUtils5.inflate(R.layout.fpw, ViewUtils5.getRootParent(context), this);

        TuxAlertBadgeLayout tuxAlertBadgeLayout = findViewById(R.id.wmr);
        tuxAlertBadgeLayout.hideBadge();

        this.badgeLayout = tuxAlertBadgeLayout;
        this.iconView = findViewById(R.id.wmy);
    }

    public final PhotoPickerEvent getCurrentViewState() {
        return this.viewState;
    }

    public final void setViewState(PhotoPickerEvent state) {
        // Repeating the current state is a no-op, so neither the icon nor the badge is touched.
        if (state == this.getCurrentViewState()) return;

        if (this.iconView != null) {
            IconDrawableBuilder builder = new IconDrawableBuilder();
            // OPEN shows the x-mark icon. CLOSE, FORBIDDEN and DISABLE all show the image icon,
            // with FORBIDDEN and DISABLE using the a0z colour attribute instead of a0r.
            switch (state) {
                case PHOTO_PICKER_PANEL_OPEN:
                    builder.iconRes = R.raw.icon_x_mark_circle;
                    builder.colorAttr = R.attr.a0r;
                    break;
                case PHOTO_PICKER_PANEL_CLOSE:
                    builder.iconRes = R.raw.icon_image_square;
                    builder.colorAttr = R.attr.a0r;
                    break;
                case PHOTO_PICKER_PANEL_FORBIDDEN:
                case PHOTO_PICKER_PANEL_DISABLE:
                    builder.iconRes = R.raw.icon_image_square;
                    builder.colorAttr = R.attr.a0z;
                    break;
                default:
                    throw new NoWhenBranchException();
            }
            this.iconView.setTuxIcon(builder);
        }

        // FORBIDDEN always hides the badge. Any other state shows it while the stored flag is
        // false; once the flag is true the badge is left as it was rather than hidden. For
        // example, going from CLOSE to OPEN with the flag false shows the x-mark and the badge.
        if (state == PhotoPickerEvent.PHOTO_PICKER_PANEL_FORBIDDEN) {
            if (this.badgeLayout != null) {
                this.badgeLayout.hideBadge();
            }
        }
        else if (!TakoPrefs.INSTANCE.getKeva().getBoolean("has_showed_tako_photo_picker_entrance_badge", false)) {
            if (this.badgeLayout != null) {
                this.badgeLayout.showBadge();
            }
        }

        // Stored after the updates, so the early-return check compares against the last applied
        // state.
        this.viewState = state;
    }
}
