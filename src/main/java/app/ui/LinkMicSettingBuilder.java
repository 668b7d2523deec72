/*
 * Mutable holder for a setting's key, type and default value, filled while decoding or copied by
 * newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicSettingBuilder extends Message.Builder<LinkMicSetting2, LinkMicSettingBuilder> {

    public String key;
    public LinkMicSettingType kType;
    public String defaultValue;

    @Override
    public LinkMicSetting2 build() {

        // Returns only when all three fields are non-null. Otherwise the required check reports
        // the missing names, and throw null makes sure an exception results even if that check
        // returns.
        String key = this.key;
        if(key != null) {
            LinkMicSettingType kType = this.kType;
            if(kType != null) {
                String defaultValue = this.defaultValue;
                if(defaultValue != null) {
                    return new LinkMicSetting2(this.key, this.kType, this.defaultValue, this.buildUnknownFields());
                }
            }
        }
        // report which required fields are missing
        ListUtils15.checkRequired(this.key, "key", this.kType, "k_type", this.defaultValue, "default_value");
        throw null;
    }
}
