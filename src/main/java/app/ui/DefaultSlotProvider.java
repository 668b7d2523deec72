/*
 * Stateless SkeletonItemBinding implementation shared through its INSTANCE field.
 */
package app.ui;

public final class DefaultSlotProvider implements SkeletonItemBinding {

    public static final DefaultSlotProvider INSTANCE = new DefaultSlotProvider();
}
