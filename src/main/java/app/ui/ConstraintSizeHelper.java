/*
 * Maps toolbar slot kinds and layout flags to fixed float dimensions. Button size and inset switch
 * on SlotKey, while container width and height combine two boolean flags with
 * LiveToolbarUIConfig.expandContainer(), which is read again on every call. Nothing is cached, so
 * calls need no order.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfig;

public final class ConstraintSizeHelper {
    public static final int NONE = 0;

    /**
     * Both ICON kinds get 44 and LANDSCAPE_ICON gets 48; any other key throws
     * NoWhenBranchException.
     */
    public static float getButtonSize(SlotKey key) {
        float size;
        switch (key) {
            case ICON:
            case ICON_WITH_TEXT:
                size = 44.0f;
                break;
            case LANDSCAPE_ICON:
                size = 48.0f;
                break;
            default:
                throw new NoWhenBranchException();
        }

        return size;
    }

    public static float getButtonInset(SlotKey key) {
        float inset;
        switch (key) {
            case ICON:
                // Only ICON depends on the config flag: 6 when it is on, 8 otherwise.
                if (LiveToolbarUIConfig.expandContainer()) {
                    inset = 6.0f;
                } else {
                    inset = 8.0f;
                }
                break;
            case ICON_WITH_TEXT:
                inset = 8.0f;
                break;
            case LANDSCAPE_ICON:
                inset = 12.0f;
                break;
            default:
                throw new NoWhenBranchException();
        }

        return inset;
    }

    public static float getContainerWidth(boolean isNarrow, boolean useLargeWidth) {
        float width;
        // All three conditions must hold for 38; for example, isNarrow=true with
        // useLargeWidth=true still yields 36.
        if (isNarrow && !useLargeWidth && LiveToolbarUIConfig.expandContainer()) {
            width = 38.0f;
        } else {
            width = 36.0f;
        }

        return width;
    }

    public static float getContainerHeight(boolean isNarrow, boolean useLargeHeight) {
        float height;
        // For narrow containers, useLargeHeight takes precedence over the config flag; a
        // non-narrow container always gets 36.
        if (isNarrow) {
            if (useLargeHeight) {
                height = 44.0f;
            } else if (LiveToolbarUIConfig.expandContainer()) {
                height = 38.0f;
            } else {
                height = 36.0f;
            }
        } else {
            height = 36.0f;
        }

        return height;
    }
}
