package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

/**
 * Resolves icon and label resources for live photo and related UI elements.
 * Some variants return colorful icons when they are enabled.
 */
public final class LivePhotoIcons {

    /** Icon and label for a live photo preview mode. */
    public static final Pair<Integer, Integer> getPreviewIconAndLabel(
            LivePhotoPreviewMode mode) {


        // A null mode throws NullPointerException from the switch. The default branch is reached
        // only for a constant not listed here. Each pair is the icon resource first and the label
        // second.
        switch (mode) {
            case LIVE_PHOTO:
                return new Pair<>(R.raw.icon_live_photo, R.string.fqo);
            case LOOP:
                return new Pair<>(R.raw.icon_live_photo_unlimited, R.string.khc);
            case STATIC:
                return new Pair<>(R.raw.icon_live_photo_slash, R.string.khd);
            default:
                throw new NoWhenBranchException();
        }
    }

    /** Icon and label for a live photo preview mode, colorful when enabled. */
    public static final Pair<Integer, Integer> getColorfulPreviewIconAndLabel(
            LivePhotoPreviewMode mode) {


        // The label is the same with or without colour, and only the icon changes. LIVE_PHOTO uses
        // a different label here than in getPreviewIconAndLabel.
        switch (mode) {
            case LIVE_PHOTO:
                if (ToolbarOptimizeHelper.INSTANCE.isColorIconEnabled()) {
                    return new Pair<>(R.raw.icon_color_live_photo, R.string.khb);
                }else{
                    return new Pair<>(R.raw.icon_live_photo, R.string.khb);
                }

            case LOOP:
                if (ToolbarOptimizeHelper.INSTANCE.isColorIconEnabled()) {
                    return new Pair<>(R.raw.icon_color_live_photo_unlimited, R.string.khc);
                }else{
                    return new Pair<>(R.raw.icon_live_photo_unlimited, R.string.khc);
                }
            case STATIC:
                if (ToolbarOptimizeHelper.INSTANCE.isColorIconEnabled()) {
                    return new Pair<>(R.raw.icon_color_live_photo_slash, R.string.khd);
                }else{
                    return new Pair<>(R.raw.icon_live_photo_slash, R.string.khd);
                }


            default:
                throw new NoWhenBranchException();
        }
    }

    /** Arrow-down-to-line icon, colorful when enabled. */
    public static final int getArrowDownIcon() {
        if (ToolbarOptimizeHelper.INSTANCE.isColorIconEnabled()) {
            return R.raw.icon_color_arrow_down_to_line;
        }
        return R.raw.icon_arrow_down_to_line_fill;
    }

    /** Send icon: colorful when enabled, otherwise chosen by the flag value. */
    public static final int getSendIcon() {
        // The colour setting takes precedence over the flag value.
        if (ToolbarOptimizeHelper.INSTANCE.isColorIconEnabled()) {
            return R.raw.icon_color_arrow_turn_up_right;
        }
        // A flag value of 2 selects the turn-up-right arrow, and any other value gives the paper
        // plane.
        if (((Number) LazyHolderE.flagValue.getValue()).intValue() == 2) {
            return R.raw.icon_arrow_turn_up_right_fill;
        }
        return R.raw.icon_paperplane_fill;
    }
}
