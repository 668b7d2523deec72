/*
 * Carousel tab exposing its effect along with a tab key and name.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface CarouselTab extends IconHolder7 {
    Effect getEffect();

    String getTabKey();

    String getTabName();
}
