/*
 * Returns the shared ExtraSerializer instance as the ExtraType serializer.
 */
package app.ui;

public final class ExtraCompanion {
    public final DescriptorProvider<ExtraType> serializer() {
        return ExtraSerializer.INSTANCE;
    }

}
