/*
 * Enumerates one audio ducking PCM format constant, with no fields or behavior.
 */
package app.ui;

public enum AudioDuckingFormat2 {
    TVL_AUDIO_DUCKING_PCM_FMT_FLT;

    AudioDuckingFormat2() {
    }
}
