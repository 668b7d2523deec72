/*
 * Contract for a land-page video component: its views, hiding its video CTA and pausing playback.
 */
package app.ui;

import android.view.ViewGroup;

public interface CommerceLandPageVideoView extends AdComponent {

    ViewGroup getItemView();

    ViewGroup getVideoCta();

    void hideVideoCta();

    void pauseVideo();
}
