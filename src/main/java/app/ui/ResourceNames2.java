/*
 * Turns resource ids into entry names for labels, mapping an id of -1 to a fixed placeholder.
 */
package app.ui;

import android.content.Context;

public final class ResourceNames2 {
    public static String getResourceNameSafe(int i, Context context) {
        try {
            if (i != -1) {
                return context.getResources().getResourceEntryName(i);
            }
            return "UNKNOWN";
        } catch (Exception e) {
            return StringBuilderUtils.toStringValue(StringBuilderUtils.newStringBuilder().append("?").append(i));
        }
    }

    public static String getResourceNameOrUndefined(BaseTouchView baseTouchView, int i) {
        if (i == -1) {
            return "UNDEFINED";
        }
        // Unlike the method above, lookup errors propagate to the caller here.
        return baseTouchView.getContext().getResources().getResourceEntryName(i);
    }
}
