/*
 * Holds one shortcut report that waits for the image load to end: its tag, envelope list and
 * enabled flag, reported later by EnvelopeImageListener.
 */
package app.ui;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeMessage4FE;

import java.util.List;

public final class PendingShortCut {
    public final String envelopeId;
    public final List<RedEnvelopeMessage4FE> envelopes;
    public final boolean enabled;

    public PendingShortCut(String envelopeId, List<RedEnvelopeMessage4FE> envelopes, boolean enabled) {
        this.envelopeId = envelopeId;
        this.envelopes = envelopes;
        this.enabled = enabled;
    }
}
