/*
 * Immutable message bundling three required parts, plus unknown fields: an ArchType enum under tag
 * 1, a LayoutModel2 under tag 2 and a PipelineSource2 under tag 3. LinkMicLayoutConfigAdapter
 * moves it to and from wire bytes. newBuilder maps the snake_case fields onto
 * LinkMicLayoutConfigBuilder's camelCase ones, so the message can be edited and rebuilt.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLayoutConfig2 extends Message<LinkMicLayoutConfig2, LinkMicLayoutConfigBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicLayoutConfig2> ADAPTER = new LinkMicLayoutConfigAdapter();
    /**
     * Not applied by the builder, which still requires archType to be set.
     */
    public static final ArchType DEFAULT_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;

    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final ArchType arch_type;
    @WireField(
            tag = 2,
            adapter = "link_mic_sdk.proto.LayoutModel#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LayoutModel2 model;
    @WireField(
            tag = 3,
            adapter = "link_mic_sdk.proto.PipelineSource#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final PipelineSource2 source;

    /**
     * Convenience constructor with no unknown fields; its arguments are not null-checked.
     */
    public LinkMicLayoutConfig2(ArchType archType, LayoutModel2
            model, PipelineSource2 source
    ) {
        this(archType, model, source, ByteString.EMPTY);
    }

    public LinkMicLayoutConfig2(ArchType archType, LayoutModel2 model, PipelineSource2
            source,
                                ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.arch_type = archType;
        this.model = model;
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkMicLayoutConfig2)) return false;
        LinkMicLayoutConfig2 o = (LinkMicLayoutConfig2) other;
        // Every field is dereferenced, relying on the builder having rejected nulls.
        return unknownFields().equals(o.unknownFields())
                && arch_type.equals(o.arch_type)
                && model.equals(o.model)
                && source.equals(o.source);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Mixes in the unknown bytes, then arch_type, model and source, each step result*37 +
            // hash, and caches the result in the inherited field.
            result = result * 37 + arch_type.hashCode();
            result = result * 37 + model.hashCode();
            result = result * 37 + source.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicLayoutConfigBuilder newBuilder() {
        LinkMicLayoutConfigBuilder builder = new LinkMicLayoutConfigBuilder();
        // Builder fields have other names than the message's: arch_type becomes archType, model
        // becomes layoutModel, source becomes pipelineSource.
        builder.archType = arch_type;
        builder.layoutModel = model;
        builder.pipelineSource = source;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", arch_type=").append(arch_type);
        builder.append(", model=").append(model);
        builder.append(", source=").append(source);
        // Fields are appended with a leading ", ", which replace swaps for the label and opening
        // brace.
        return builder.replace(0, 2, "FuncParamsXed2daced196bfe8b{").append('}').toString();
    }
}
