/*
 * Mutable holder for the wrapper's nested setting. build returns a wrapper only when the setting
 * is set; otherwise the required check runs, and throw null ensures an exception.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicSettingWrapperBuilder extends Message.Builder<LinkMicSettingWrapper, LinkMicSettingWrapperBuilder> {
    public LinkMicSetting2 key;

    @Override
    public LinkMicSettingWrapper build() {
        LinkMicSetting2 setting = this.key;
        if (setting != null) {
            return new LinkMicSettingWrapper(this.key, this.buildUnknownFields());
        }
        // report which required fields are missing
        ListUtils15.checkRequired(setting, "key");
        throw null;
    }
}
