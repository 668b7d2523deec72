/*
 * Supplier taking no arguments that reads the avatar_ext_biz_priority setting as
 * AvatarPriorityData, using AvatarPriorities.defaultAvatarPriority both as the lookup default and
 * as the fallback when the lookup returns null.
 */
package app.ui;

import X._0mlQ;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.avatar.advance.AvatarPriorityData;

import kotlin.jvm.functions.Function0;

public final class AvatarPriorityProvider extends _0mlQ implements Function0 {
    public AvatarPriorityProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Object value = SettingsManager.getInstance().getValue("avatar_ext_biz_priority", AvatarPriorityData.class, AvatarPriorities.defaultAvatarPriority);
        if (value != null) {
            return value;
        }
        return AvatarPriorities.defaultAvatarPriority;
    }
}
