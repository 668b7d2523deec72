/*
 * Load task whose run asks the host to reset its cards and returns null.
 */
package app.ui;

public final class ResetCardsTask extends AbstractLoadTask<Object> {

    public final AudienceInteractionHost host;

    public ResetCardsTask(AudienceInteractionHost host) {
        this.host = host;
    }

    @Override
    public Object run() {
        host.resetCards();
        return null;
    }

}
