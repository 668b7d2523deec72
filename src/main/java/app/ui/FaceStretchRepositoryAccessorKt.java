/*
 * Returns the FaceStretchRepository registered in the service registry.
 */
package app.ui;

public final class FaceStretchRepositoryAccessorKt {
    public static final FaceStretchRepository getService() {
        return ServiceLookupKt.getService(FaceStretchRepository.class);
    }
}
