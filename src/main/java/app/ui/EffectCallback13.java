/*
 * Mutable request for starting a recording: a fixed speed mode, two bundles created empty for each
 * instance, and public fields that callers fill in.
 */
package app.ui;

import android.os.Bundle;

import interaction.InteractionMode;

public final class EffectCallback13 {
    public boolean pendingStart;
    public int intensity;
    public RecordSegmentList segments;
    public long timestamp;
    public String tag;
    public final InteractionMode speed;

    public EffectCallback13(InteractionMode speed) {
        this.speed = speed;
        this.extrasBundle = new Bundle();
        this.resultBundle = new Bundle();
    }

    public final Bundle extrasBundle;

    public final Bundle resultBundle;

    /**
     * Only speed appears in the text; the other fields and the bundles are left out.
     */
    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("StartRecordingCommandEvent{speed=").append(speed).append("}"));
    }
}
