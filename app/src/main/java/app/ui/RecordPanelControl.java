/*
 * Lifecycle-bound recording panel control shaped like RecordPanelApi but without
 * prepareRecordCallback. It covers record-parameter callbacks, state reset and original-sound
 * status.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RecordPanelControl extends ComponentMarker, LifecycleAware {
    void checkRecordParamAndRun(Function0<Unit> function0);

    void discardRecordParam(Function0<Unit> function0);

    String getPanelName();

    boolean hasOriginalSoundChanged();

    @Override
    void onStart();

    @Override
    void onStop();

    void resetRecordState();
}
