/*
 * Shared property reference on PdpMainState's bodyContent, read through the getter and returned as
 * a boxed Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpBodyContentPropertyC extends StatePropertyReference {
    public static final PdpBodyContentPropertyC INSTANCE = new PdpBodyContentPropertyC();

    public PdpBodyContentPropertyC() {
        super(PdpMainState.class, "bodyContent", "getBodyContent()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a PdpMainState, or the cast throws.
        return Integer.valueOf(((PdpMainState) obj).getBodyContent());
    }
}
