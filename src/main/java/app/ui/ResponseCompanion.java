/*
 * Returns the shared ResponseSerializer instance as the ResponseClass serializer.
 */
package app.ui;

public final class ResponseCompanion {
    public final DescriptorProvider<ResponseClass> serializer() {
        return ResponseSerializer.INSTANCE;
    }

}
