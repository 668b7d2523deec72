/*
 * Stateless singleton; callers reach it through INSTANCE.
 */
package app.ui;

public final class GameRouter {
    public final static GameRouter INSTANCE = new GameRouter();
}
