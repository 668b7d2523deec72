/*
 * Collects the fields that decode reads, plus any unknown tags; build hands them to the
 * three-argument LoadTrigger constructor.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LoadTriggerBuilder extends Message.Builder<LoadTrigger, LoadTriggerBuilder> {
    public Integer trigger_status;

    public Integer request_num;

    @Override
    public LoadTrigger build() {
        return new LoadTrigger(this.trigger_status, this.request_num, this.buildUnknownFields());
    }
}
