/*
 * Builds the display label for an active action item. A non-empty exit hint is returned as is;
 * otherwise emoji and name are concatenated and passed to a formatted string resource.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveActionItem;
import com.ss.android.ugc.tiktok.lite.R;

public final class ActiveActionItemLabelFormatter {
    public static final String formatLabel(TakoActiveActionItem takoActiveActionItem) {
        String label;
        String exitHint = takoActiveActionItem.exitHint;
        // A null or zero-length exit hint falls through to the formatted branch.
        if (exitHint != null) {
            if (!(exitHint.length() == 0)) {
                label = takoActiveActionItem.exitHint;
                return label;
            }
        }
        Object[] formatArgs = new Object[1];
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // A missing emoji or name becomes an empty string, so an item with neither still formats,
        // with an empty argument.
        sb.append(takoActiveActionItem.emoji != null ? takoActiveActionItem.emoji : "");
        sb.append(takoActiveActionItem.name != null ? takoActiveActionItem.name : "");
        formatArgs[0] = StringBuilderUtils.buildString(sb);
        label = ViewLayoutUtils5.getStringFormatted(R.string.tfw, formatArgs);
        return label;
    }
}
