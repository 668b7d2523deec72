package app.ui;

import com.bytedance.android.livesdk.model.QuickChatInfo;

/**
 * Adds nothing to QuickChatInfo and only closes the type to further subclassing.
 */
public final class QuickChatInfoExt extends QuickChatInfo {
}
