/*
 * Holds one shared default model, built with false and a null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpAddonOptModel;

public final class PdpAddonOptHolder {
    public static final PdpAddonOptModel DEFAULT = new PdpAddonOptModel(false, null);
}
