/*
 * Registry that keeps only NleSyncTask tasks, paired with NLEModel context.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class NleTaskRegistry extends SyncTaskRegistry<NleSyncTask, NLEModel> {
    public NleTaskRegistry() {
        super(NleSyncTask.class);
    }
}
