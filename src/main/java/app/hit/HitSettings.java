/*
 * Contract for a hit count, a text resource id and a float padding, layered on ConfigProvider.
 */
package app.hit;

import config.ConfigProvider;

public interface HitSettings extends ConfigProvider {
    int getHitCount();

    int getTextResId();

    float getPadding();
}
