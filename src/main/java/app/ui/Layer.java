/*
 * Contract for a named, sized mixer layer whose mixer description can be read or replaced and
 * which can be switched on or off.
 */
package app.ui;

import com.ss.ttlivestreamer.core.mixer.VideoMixer;

public interface Layer {
    public String name();

    public int getWidth();

    public int getHeight();

    public VideoMixer.VideoMixerDescription getDescription();

    public void setDescription(VideoMixer.VideoMixerDescription description);

    public void setEnable(boolean enable);
}
