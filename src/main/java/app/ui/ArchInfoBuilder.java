/*
 * Gathers the fields of an ArchLayoutInfo. build needs both archType and info to be non-null;
 * otherwise it passes each value with its field name to ListUtils15.missingRequiredFields,
 * followed by throw null.
 */
package app.ui;

public final class ArchInfoBuilder extends com.squareup.wire.Message.Builder<ArchLayoutInfo, ArchInfoBuilder> {
    public ArchType archType;
    public OutsideLayoutInfoModel2 info;

    @Override
    public ArchLayoutInfo build() {
        if (this.archType != null && this.info != null) {
            return new ArchLayoutInfo(this.archType, this.info, super.buildUnknownFields());
        }
        ListUtils15.missingRequiredFields(this.archType, "arch_type", this.info, "info");
        throw null;
    }
}
