/*
 * Returns a DraftContext's context as a HostActivity when it is one, and null otherwise.
 */
package app.ui;

import android.content.Context;

public final class ContextActivityResolver {

    public static HostActivity resolveActivity(DraftContext draftContext) {
        Context context = draftContext.getContext();
        return context instanceof HostActivity ? (HostActivity)context : null;
    }
}
