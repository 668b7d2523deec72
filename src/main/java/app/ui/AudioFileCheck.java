/*
 * Implements the audio file check with the native checker, returning a Boolean that is true only
 * when the native call returns 0.
 */
package app.ui;

import com.ss.android.ttve.nativePort.TEVideoUtils;

public final class AudioFileCheck implements AudioFileChecker {
    @Override
    public final Object checkAudioFile(String path) {
        return TEVideoUtils.nativeCheckAudioFile(path) == 0;
    }
}
