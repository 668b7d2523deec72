/*
 * Component contract for image edit state: dirty check, reset, discard confirmation, and pause,
 * start and stop lifecycle hooks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ImageEditCallbacks extends ComponentMarker {
    ControllerManager getEditState();

    boolean confirmDiscard(String str, String str2, boolean z, Integer num, Function0<Unit> function0);

    void clearState();

    boolean isDirty();

    void onPause2();

    void onStart2();

    void onStop2();
}
