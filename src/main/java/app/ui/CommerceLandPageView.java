/*
 * Contract for a land-page component: bottom and mask CTA views, showing or hiding the CTA, and
 * pausing video.
 */
package app.ui;

import android.view.ViewGroup;

public interface CommerceLandPageView extends AdComponent {

    ViewGroup getBottomCta();

    ViewGroup getItemView();

    ViewGroup getMaskCta();

    void hideCta();

    void pauseVideo();

    void showCta();
}
