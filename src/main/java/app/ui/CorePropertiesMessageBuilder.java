/*
 * Builder that holds the core-properties value and unknown fields until build makes a
 * CorePropertiesMessage.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CorePropertiesMessageBuilder extends Message.Builder<CorePropertiesMessage, CorePropertiesMessageBuilder> {
    public LinkMicCoreProperties2 coreProperties;

    public final CorePropertiesMessage build() {
        LinkMicCoreProperties2 linkMicCoreProperties2 = this.coreProperties;
        if (linkMicCoreProperties2 != null) {
            return new CorePropertiesMessage(linkMicCoreProperties2, buildUnknownFields());
        }
        // ListUtils15.missingRequiredFields receives the null value with its field name. If it
        // returns, throw null still ends the call with a NullPointerException.
        ListUtils15.missingRequiredFields(linkMicCoreProperties2, "core_properties");
        throw null;
    }
}
