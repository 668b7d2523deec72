/*
 * Immutable protobuf message holding a list of 64-bit ids and a required source string, with
 * ContainerListAdapter as its codec. Instances come from the constructors or from a
 * ContainerListBuilder, and newBuilder copies the values back out for editing. equals and hashCode
 * cover the unknown fields as well as both declared fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class ContainerListMessage extends Message<ContainerListMessage, ContainerListBuilder> {
    /**
     * Created once in the static block and passed to the superclass constructor of every instance,
     * which is how the Wire runtime finds the codec for this type.
     */
    public static final ProtoAdapter<ContainerListMessage> ADAPTER;
    public static final long serialVersionUID = 0;
    /**
     * The tag numbers in these annotations must match the ones ContainerListAdapter reads and
     * writes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.PACKED, tag = 1)
    public final List<Long> containers;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String source;

    static {
        ContainerListAdapter containerListAdapter = new ContainerListAdapter();
        ADAPTER = containerListAdapter;
    }

    public ContainerListMessage(List<Long> list, String str) {
        this(list, str, ByteString.EMPTY);
    }

    public ContainerListMessage(List<Long> list, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.containers = WireFieldUtils.immutableCopyOf("containers", list);
        this.source = str;
    }

    @Override 
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContainerListMessage)) {
            return false;
        }
        ContainerListMessage containerListMessage = (ContainerListMessage) obj;
        // Compares the unknown fields first, then the id lists element by element in order, then
        // source.
        if (!unknownFields().equals(containerListMessage.unknownFields()) || !this.containers.equals(containerListMessage.containers) || !this.source.equals(containerListMessage.source)) {
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet, so a message whose real
        // hash is 0 recomputes it on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines the three hashes with multiplier 37; for example, hashes 1, 2 and 3 give
        // (1*37+2)*37+3 = 1446.
        int hashCode = (((unknownFields().hashCode() * 37) + this.containers.hashCode()) * 37) + this.source.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public ContainerListBuilder newBuilder() {
        ContainerListBuilder containerListBuilder = new ContainerListBuilder();
        containerListBuilder.containers = WireFieldUtils.mutableCopyOf("containers", this.containers);
        containerListBuilder.source = this.source;
        containerListBuilder.addUnknownFields(unknownFields());
        return containerListBuilder;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list is left out of the text, while source is always printed, as "null" if it
        // is null.
        if (!this.containers.isEmpty()) {
            sb.append(", containers=");
            sb.append(this.containers);
        }
        sb.append(", source=");
        sb.append(this.source);
        // Every appended part starts with ", ", so replacing the first two characters swaps that
        // leading separator for the type label and opening brace.
        sb.replace(0, 2, "FuncParamsX19de8a28168c9a5d{");
        sb.append('}');
        return sb.toString();
    }
}
