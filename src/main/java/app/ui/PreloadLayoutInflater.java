/*
 * Inflates layouts through a hook, lets the preload helper fix up the view's context, then lowers
 * the registry's counter for the current tag and logs progress with the elapsed time. The tag
 * should be set before inflating, since it starts as an empty string and keys both registry maps.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.services.optimization.InjectLayoutInflater;
import com.ss.android.ugc.aweme.services.optimization.PreloadContextReplaceHelper;

import java.util.Map;

public final class PreloadLayoutInflater implements InjectLayoutInflater {
    public String tag = "";

    @Override
    public final void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public final View inflate(Context context, int layoutResId, ViewGroup root, boolean attachToRoot) {
        long currentTimeMillis = System.currentTimeMillis();
        View view = LayoutInflaterHook.inflate(context, layoutResId, root, attachToRoot);
        PreloadContextReplaceHelper.replaceAfterInflate(view, context, attachToRoot, root);
        String str = this.tag;
        Map<String, Integer> map = InflatePreloadRegistry.inflateCounts;
        Integer num = map.get(str);
        // Remaining count for this tag, never below zero
        int i = 0;
        // A missing or zero count gives -1, clamped to 0; a stored 3 becomes 2.
        int intValue = (num != null ? num.intValue() : 0) - 1;
        if (intValue > 0) {
            i = intValue;
        }
        PreloadConfig preloadConfig = InflatePreloadRegistry.preloadConfigs.get(str);
        // Counts are only written back and logged for tags that have a preload config.
        if (preloadConfig != null) {
            map.put(str, Integer.valueOf(i));
            InflateLogger.log(InflateLogger.builder().append("inflate: ").append(str).append(" (").append(i).append('/').append(preloadConfig.totalCount).append(") cost: ").append(System.currentTimeMillis() - currentTimeMillis));
        }
        return view;
    }

    @Override
    public final boolean isInjectionEnabled() {
        return true;
    }
}
