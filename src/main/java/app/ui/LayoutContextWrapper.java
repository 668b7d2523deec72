/*
 * Helpers for inflating layouts by name. One wraps the context in a theme for three specific
 * layouts when the preload config asks for it. The other turns a resource id into its entry name
 * without throwing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutContextWrapper {
    public static final Context wrapContextForLayout(Context context, String layoutName) {
        // A null context, or the force-wrap flag being off, returns the input unchanged without
        // looking at layoutName.
        if (context == null || !StoryToDetailSafHelper.getConfig().forceWrapContextForPreload) {
            return context;
        }
        // Switches on the name's hash and confirms with equals, so another name with the same hash
        // still gets the plain context; a null layoutName would throw here.
        switch (layoutName.hashCode()) {
            case -1881346970:
                return layoutName.equals("story_quick_dm_bottom_bar_dark_mode") ? new ThemedContextWrapper(context, R.style.x2) : context;
            case -1542428094:
                return layoutName.equals("story_layout_user_avatar") ? new ThemedContextWrapper(context, R.style.x2) : context;
            case 823486956:
                return layoutName.equals("common_feed_layout_video_title") ? new ThemedContextWrapper(context, R.style.he) : context;
            default:
                return context;
        }
    }

    // Returns the resource's entry name, or "" when it cannot be resolved.
    public static final String getResourceEntryName(int resId, Context context) {
        Object resourceEntryName;
        try {
            resourceEntryName = context.getResources().getResourceEntryName(resId);
            ResultCompat.constructor_impl(resourceEntryName);
        } catch (Throwable e) {
            resourceEntryName = new ResultFailure(e);
            ResultCompat.constructor_impl(resourceEntryName);
        }
        return (String) (ResultCompat.isFailure_impl(resourceEntryName) ? "" : resourceEntryName);
    }
}
