/*
 * Declares view callbacks for start, end, direction and enabled-state changes, readiness and
 * cancellation.
 */
package app.ui;

import androidx.annotation.NonNull;

public interface CollageViewCallback {

    void onStart();

    void onEnd();

    void onDirectionChanged(@NonNull Direction direction);

    void onEnabledChanged(boolean disabled);

    void onReady();

    void onCancel();
}
