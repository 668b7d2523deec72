/*
 * Fixed LastShowMessageQueryOptimisationConfig built with all three flags false; no settings
 * lookup takes place.
 */
package app.ui;

import com.bytedance.im.core.client.configs.LastShowMessageQueryOptimisationConfig;

public final class LastShowMessageQueryConfigHolder {

    public final static LastShowMessageQueryOptimisationConfig config = new LastShowMessageQueryOptimisationConfig(false, false, false);
}
