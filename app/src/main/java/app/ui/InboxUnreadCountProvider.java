/*
 * Returns the integer from the imported SettingsManager singleton for key
 * inbox_unread_count_check, with 1 passed alongside the key; InboxUnreadCountFlagGate tests it
 * against 1.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InboxUnreadCountProvider extends Lambda implements Function0 {

    public InboxUnreadCountProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager.getInstance().getIntValue("inbox_unread_count_check", 1));
    }
}
