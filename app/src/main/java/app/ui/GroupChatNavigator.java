/*
 * Contract for an open action that takes a Context and two strings.
 */
package app.ui;

import android.content.Context;

public interface GroupChatNavigator {
    void open(Context context, String str, String str2);
}
