/*
 * Trim-screen hooks: attach, selection query and refresh, session report, and showing a slot time.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

public interface SmartTrimStateListener {
    Pair<NLETrackSlot, Long> getSelection();

    void onAttached();

    void refreshSelection();

    void reportSession();

    void showConsoleTime(Pair<? extends NLETrackSlot, Long> pair);
}
