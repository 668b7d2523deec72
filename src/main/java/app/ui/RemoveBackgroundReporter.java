/*
 * Sends one background-removal result event: the success flag, an error code on failure with an
 * empty message, and the video duration.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class RemoveBackgroundReporter {
    public final RemoveBackgroundState state;

    public RemoveBackgroundReporter(RemoveBackgroundState removeBackgroundState) {
        this.state = removeBackgroundState;
    }

    public final void reportRemoveBackground() {
        // Clears the slot first, so the next getRemoveBackgroundReporter call uses fresh state.
        RemoveBackgroundState.reporter = null;
        HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("is_success", String.valueOf(this.state.success));
        // A failure adds error_code and an empty error_msg; a success omits both keys.
        if (!this.state.success) {
            linkedHashMap.put("error_code", String.valueOf(this.state.errorCode));
            linkedHashMap.put("error_msg", "");
        }
        linkedHashMap.put("video_file_duration_ms", String.valueOf(this.state.videoFileDurationMs));
        EventReporter stickerRepo = StickerRepoProvider.getStickerRepo();
        if (stickerRepo != null) {
            stickerRepo.report("ame_perf_remove_background_result", linkedHashMap);
        }
    }
}
