/*
 * BasePlayer4 subclass that adds nothing, forwarding engine type and session id to its superclass.
 */
package app.ui;

public class EnginePlayer extends BasePlayer4 {

    public EnginePlayer(final PlayerEngine2 type, final int sessionId) {

        super(type, sessionId);

    }

}
