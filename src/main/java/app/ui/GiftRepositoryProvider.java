/*
 * Hands callers the shared FirstScreenState singleton as the gift repository.
 */
package app.ui;

public final class GiftRepositoryProvider {
    public static GiftRepository getRepository() {
        return FirstScreenState.INSTANCE;
    }
}
