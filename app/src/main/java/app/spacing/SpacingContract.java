/*
 * Getter contract for spacing styles: resource and attribute ids, alpha, elevation, radius and an
 * animated flag; DefaultSpacing implements it.
 */
package app.spacing;

import app.config.UiConfig;

public interface SpacingContract extends UiConfig {
    float getAlpha();

    int getIconAttr();

    int getHintRes();

    int getDescRes();

    boolean isAnimated();

    int getTitleAttr();

    int getTitleRes();

    int getSubtitleRes();

    float getElevation();

    float getRadius();
}
