/*
 * Music panel contract: observable streams for volume, play state, title and subtitle, plus
 * setters and show.
 */
package app.ui;

public interface MusicPanel extends ApiComponent {
    CameraLiveData<Integer> getMusicVolume();

    CameraLiveData<Integer> getPlayStateStream();

    CameraLiveData<String> getSubtitleStream();

    CameraLiveData<String> getTitleStream();

    void setPlayMode(int i);

    void setTitle(String str);

    void setTrackName(String str);

    void setVolumeLevel(int i);

    void show();
}
