/*
 * Callback contract for a chat banner item being changed, deleted or read.
 */
package app.ui;

import android.content.Context;

public interface ChatMessageCallback2 {
    void onMessageChanged(Context context, CommonBannerData content, String source);

    void onMessageDeleted(CommonBannerData content);

    void onMessageRead(CommonBannerData content);
}
