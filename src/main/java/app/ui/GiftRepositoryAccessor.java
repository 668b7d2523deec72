/*
 * Returns the single shared AnimationFlags held by GiftRepositoryHolder.
 */
package app.ui;

public final class GiftRepositoryAccessor {
    public static AnimationFlags getRepository() {
        return GiftRepositoryHolder.repository;
    }
}
