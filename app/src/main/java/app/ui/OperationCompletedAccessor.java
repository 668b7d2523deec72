/*
 * Kotlin property reference that reads the boolean operationCompleted of StickerDurationEditModel,
 * shared through one INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OperationCompletedAccessor extends PropertyReference1Impl {
    public static final OperationCompletedAccessor INSTANCE = new OperationCompletedAccessor();

    @Override
    public final Object get(Object stickerDurationEditModel) {
        return Boolean.valueOf(((StickerDurationEditModel) stickerDurationEditModel).getOperationCompleted());
    }

    public OperationCompletedAccessor() {
        // The name and the JVM signature getOperationCompleted()Z describe the property to the
        // Kotlin reflection base.
        super(StickerDurationEditModel.class, "operationCompleted", "getOperationCompleted()Z", 0);
    }
}
