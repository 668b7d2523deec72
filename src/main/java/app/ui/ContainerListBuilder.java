/*
 * Collects decoded ids and the source string, and builds a ContainerListMessage only when source
 * is set.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class ContainerListBuilder extends Message.Builder<ContainerListMessage, ContainerListBuilder> {
    /**
     * Starts as an empty list so decode can append to it without a null check.
     */
    public List<Long> containers = WireFieldUtils.newMutableList();
    public String source;

    @Override
    public ContainerListMessage build() {
        String str = this.source;
        if (str != null) {
            return new ContainerListMessage(this.containers, this.source, buildUnknownFields());
        }
        WireFieldUtils.missingRequiredField(str, "source");
        throw null;
    }
}
