package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioTrack;
import com.ss.ttlivestreamer.core.mixer.AudioMixer;

/** Abstraction for audio mixer input providers. */
public interface AudioMixerSource {
        /** Returns mixer description */
        AudioMixer.AudioMixerDescription getMixerDescription();

        /**
         * Replaces the description returned by getMixerDescription.
         */
        void setMixerDescription(AudioMixer.AudioMixerDescription description);


        /** Returns the audio track */
        AudioTrack getTrack();

        /** Source name */
        String name();

        /**
         * AudioLevelReporter calls this once for every audio frame it receives.
         */
        int tick();

        /** Starts mixing */
        int start();

        /** Stops mixing */
        int stop();

        /** Releases the mixer source. */
        void release();
    }
