/*
 * Handles AlveVex messages of type 101 by setting the search service's IAP compliance state to
 * true. It never intercepts a message, always lets messages show and be kept, and builds no push
 * view.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

public final class AlveVexListener2 implements AlveVexHandler4 {
    /**
     * The single message type reported through getSupportedTypes; the same array instance is
     * returned on every call.
     */
    public final int[] supportedTypes = new int[]{
            101
    };

    @Override
    public final int[] getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final boolean onMessageIntercept(int type, AlveVexMessage message) {
        return false;
    }

    @Override
    public final boolean handleMessage(AlveVexMessage message) {
        // The compliance flag is set before returning false, so the state changes whatever the
        // caller does with the result.
        SearchServiceDelegate.INSTANCE.setComplianceState(SearchBoxEvent.COMPLIANCE_IAP, true);
        return false;
    }

    @Override
    public final boolean shouldShow(AlveVexMessage message) {
        return true;
    }

    @Override
    public final boolean shouldKeep(AlveVexMessage message) {
        return true;
    }

    @Override
    public final CustomAlveVexBanner createPushView(AlveVexController controller, AlveVexMessage message) {
        return null;
    }
}
