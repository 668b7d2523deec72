/*
 * Receives captured audio samples, plus event and error notifications that each carry two ints.
 */
package app.ui;

import com.ss.android.vesdk.audio.VEAudioSample;

public interface AudioCallback {

    void onReceive(VEAudioSample audioSample);

    void onEvent(int i, int i2, Object obj);

    void onError(int i, int i2, String str);
}
