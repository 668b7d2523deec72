/*
 * Mutable holder that the adapter and newBuilder() fill field by field before build() creates the
 * immutable ArchErrorSource.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ArchErrorSourceBuilder extends Message.Builder<ArchErrorSource, ArchErrorSourceBuilder> {
  public ArchType arch_type;
  public LinkMicLayoutError error;
  public PipelineSource2 source;

	public ArchErrorSourceBuilder() {
	}

  
  @Override
  public ArchErrorSource build() {
    // requireFields is only reached when at least one required field is missing; each value is
    // passed along with its field name.
    if (arch_type == null || error == null || source == null) {
      ListUtils15.requireFields(arch_type, "arch_type", error, "error", source, "source");
    }
    return new ArchErrorSource(arch_type, error, source, super.buildUnknownFields());
  }
}
