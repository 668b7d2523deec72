/*
 * Minimal interface for any object that can hand out an Android context.
 */
package app.ui;

import android.content.Context;

public interface ContextHolder7 {
    Context getContext();
}
