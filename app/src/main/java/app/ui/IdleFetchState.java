/*
 * Stateless fetch state with one shared instance, so it can be checked by identity.
 */
package app.ui;

public final class IdleFetchState extends FeedFetchState {
    public static final IdleFetchState INSTANCE = new IdleFetchState();
}
