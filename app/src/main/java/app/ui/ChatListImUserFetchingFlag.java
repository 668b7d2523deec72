/*
 * Zero-argument Kotlin lambda that turns the chat list IM user fetching experiment into a boolean,
 * true only when the int setting equals 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatListImUserFetchingFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public ChatListImUserFetchingFlag() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "chat_list_im_user_fetching_exp", true) == 1;
    }
}
