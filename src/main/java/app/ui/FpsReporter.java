/*
 * Sends one editing frame-rate sample from FpsSample2, with its object count and sampling
 * occasion, as an analytics event.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class FpsReporter {
    public final FpsSample2 state;

    public FpsReporter(FpsSample2 fpsSample) {
        this.state = fpsSample;
    }

    public final void reportFps() {
        // Clearing the slot first makes the next getFpsReporter call create a new sample, even if
        // this one is not sent.
        FpsSample2.reporter = null;
        // Exactly 0.0 is the field's default, so it is treated as no sample taken.
        if (this.state.fps == 0.0f) {
            return;
        }
        HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("fps", String.valueOf(this.state.fps));
        linkedHashMap.put("object_num", String.valueOf(this.state.objectNum));
        linkedHashMap.put("sampling_occasion", this.state.samplingOccasion);
        EventReporter stickerRepo = StickerRepoProvider.getStickerRepo();
        if (stickerRepo != null) {
            stickerRepo.report("ame_performance_editing_fps", linkedHashMap);
        }
    }
}
