/*
 * Stateless class with no behavior, shared through its INSTANCE field.
 */
package app.ui;

public final class EmptySkeletonHolder {

    public static final EmptySkeletonHolder INSTANCE = new EmptySkeletonHolder();
}
