/*
 * Holds one eagerly built enter-animation model, created from the default animation instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpEnterAnimModel;

/**
 * Holder for PdpEnterAnimModel
 */
public final class PdpEnterAnimHolder {
    public static final PdpEnterAnimModel model = new PdpEnterAnimModel(DefaultPdpEnterAnim.INSTANCE);
}
