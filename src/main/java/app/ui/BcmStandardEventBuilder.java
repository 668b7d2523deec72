/*
 * Collects the two parameter maps while decoding and passes them, with the unknown fields, to the
 * BcmStandardEvent constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

import multiverse.data.proto.BcmStandardEvent;

public final class BcmStandardEventBuilder extends Message.Builder<BcmStandardEvent, BcmStandardEventBuilder> {
    /**
     * Starts empty and insertion-ordered, so decode can merge into it without null checks.
     */
    public Map<String, String> trackParams = new LinkedHashMap();

    public Map<String, String> chainParams = new LinkedHashMap();

    @Override
    public final BcmStandardEvent build() {
        return new BcmStandardEvent(this.trackParams, this.chainParams, this.buildUnknownFields());
    }
}
