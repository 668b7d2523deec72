/*
 * Wire builder for AlertToneSetting. build() copies its six nullable fields into a new message,
 * together with the unknown fields, in declared order from enabled through red_point. Any field
 * left unset stays null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AlertToneSettingBuilder extends Message.Builder<AlertToneSetting, AlertToneSettingBuilder> {
    public Boolean enabled;
    public Integer priority;
    public Integer duration;
    public Boolean vibrate;
    public String ring;
    public Boolean red_point;

    @Override
    public final AlertToneSetting build() {
        AlertToneSetting alertToneSetting = new AlertToneSetting(this.enabled, this.priority, this.duration, this.vibrate, this.ring, this.red_point, buildUnknownFields());
        return alertToneSetting;
    }
}
