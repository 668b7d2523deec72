/*
 * Stateless class with no behavior, shared through its INSTANCE field.
 */
package app.ui;

public final class SkeletonHolder {

    public static final SkeletonHolder INSTANCE = new SkeletonHolder();
}
