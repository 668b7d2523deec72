/*
 * Stateless singleton board state; AudienceBoardObserver tests for it with instanceof.
 */
package app.ui;

public final class IdleBoardState extends BoardState2 {
    public static final IdleBoardState INSTANCE = new IdleBoardState();
}
