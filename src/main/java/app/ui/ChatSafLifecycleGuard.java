/*
 * Reads a lazily loaded chat setting to decide whether the SAF lifecycle check is on for a
 * ChatShellActivity. It then samples a ratio to decide whether a given call is enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.experiment.ChatSAFLifecycleCheckSetting;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity.ChatShellActivity;

import java.util.Random;

public final class ChatSafLifecycleGuard extends SafLifecycleRegistry {

    public ChatSafLifecycleGuard(ChatShellActivity chatShellActivity) {
        super(chatShellActivity);
    }

    @Override
    public final String getTag() {
        return "ChatSAFPrefixId";
    }

    @Override
    public final boolean isCheckEnabled() {
        return ((ChatSAFLifecycleCheckSetting.MetaData) ChatSAFLifecycleCheckSetting.settingLazy.getValue()).checkSAFCheck;
    }

    @Override
    public final boolean isEnabled() {
        if (isCheckEnabled()) {
            DeferredValue2 settingLazy = ChatSAFLifecycleCheckSetting.settingLazy;
            // A ratio of 0 or less is never enabled and a ratio of 1 or more always is. Between
            // those, a fresh random draw decides on each call: with a ratio of 0.25, a call is
            // enabled when nextFloat() returns below 0.25, which is about one call in four.
            if (!(((ChatSAFLifecycleCheckSetting.MetaData) settingLazy.getValue()).crashRatio <= 0.0f) && (((ChatSAFLifecycleCheckSetting.MetaData) settingLazy.getValue()).crashRatio >= 1.0f || ((Random) ChatSAFLifecycleCheckSetting.randomLazy.getValue()).nextFloat() < ((ChatSAFLifecycleCheckSetting.MetaData) settingLazy.getValue()).crashRatio)) {
                return true;
            }
        }
        return false;
    }
}
