/*
 * Immutable holder pairing a long-press protocol with an ordered key list and a map of structures
 * by key; it is tagged with the LongPressMarker interface.
 */
package app.ui;

import com.ss.android.ugc.aweme.longpress.LPPProtocol;
import com.ss.android.ugc.aweme.longpress.LongPressStructure;

import java.util.List;
import java.util.Map;

public final class LongPressPanelConfig2 implements app.ui.LongPressMarker {

    public final LPPProtocol protocol;
    public final List<String> keys;
    public final Map<String, LongPressStructure> structures;

    /**
     * Stores the given references without copying them; the arguments come in the order
     * structures, protocol, keys, which differs from the field order.
     */
    public LongPressPanelConfig2(Map structures, LPPProtocol protocol, List keys) {
        this.structures = structures;
        this.protocol = protocol;
        this.keys = keys;
    }

    // Not meant to be called; always throws
    public LongPressPanelConfig2() {
        // throw null raises a NullPointerException.
        throw null;
    }
}
