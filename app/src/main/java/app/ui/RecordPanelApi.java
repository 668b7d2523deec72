/*
 * Recording panel contract bound to lifecycle start and stop. Its record-parameter operations each
 * take a no-result Kotlin callback, and it also queries the panel name and whether the original
 * sound changed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RecordPanelApi extends ComponentMarker, LifecycleAware {
    void checkRecordParamAndRun(Function0<Unit> function0);

    void discardRecordParam(Function0<Unit> function0);

    String getPanelName();

    boolean hasOriginalSoundChanged();

    @Override
    void onStart();

    @Override
    void onStop();

    void prepareRecordCallback(Function0<Unit> function0);

    void resetRecordState();
}
