/*
 * Wire message builder for AlertToneResponse. Callers set any of the four nullable fields, then
 * build() passes them, with the accumulated unknown fields, to the constructor in the order
 * status, count, setting, version.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AlertToneResponseBuilder extends Message.Builder<AlertToneResponse, AlertToneResponseBuilder> {
    public Integer count;
    public AlertToneSetting setting;
    public Integer status;
    public Integer version;

    @Override
    public final AlertToneResponse build() {
        AlertToneResponse alertToneResponse = new AlertToneResponse(this.status, this.count, this.setting, this.version, buildUnknownFields());
        return alertToneResponse;
    }
}
