/*
 * Creates a CoAudienceSeiSubscriber for the session, wired to the duration and mic-state handlers.
 * It does so only for scenes 0 and 2, and any other scene yields null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkMicSessionFactory extends LambdaBase implements Function0 {
    public final LinkMicSession4 session;

    public LinkMicSessionFactory(LinkMicSession4 session) {
        super(0);
        this.session = session;
    }

    @Override
    public final Object invoke() {
        int i = this.session.scene;
        // For example, scene 4 fails both checks and returns null, while scene 2 passes the first
        // check and is built.
        if (i != 2) {
            if (i != 0) {
                return null;
            }
        }
        LinkMicSession4 current = this.session;
        return new CoAudienceSeiSubscriber(current, new LinkMicDurationHandler(current), new MicStateToggleHandler(this.session));
    }
}
