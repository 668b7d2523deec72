/*
 * Holds one RecordProgressScene2 reference, set at construction and never reassigned.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.progress.RecordProgressScene2;

public final class ProgressHolder2 {
    public final RecordProgressScene2 progress;

    public ProgressHolder2(RecordProgressScene2 progress) {
        this.progress = progress;
    }
}
