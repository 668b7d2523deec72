/*
 * Immutable pairing of a long-press protocol with a map of structures by string key; the
 * constructor keeps the given map reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.longpress.LPPProtocol;
import com.ss.android.ugc.aweme.longpress.LongPressStructure;

import java.util.Map;

public final class LongPressPanelState {

    public final LPPProtocol protocol;
    public final Map<String, LongPressStructure> structures;

    public LongPressPanelState(Map<String, LongPressStructure> structures, LPPProtocol protocol) {
        this.structures = structures;
        this.protocol = protocol;
    }
}
