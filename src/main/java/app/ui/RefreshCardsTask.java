/*
 * Load task whose run asks the host to refresh its cards and returns null.
 */
package app.ui;

public final class RefreshCardsTask extends AbstractLoadTask<Object> {

    public final AudienceInteractionHost host;

    public RefreshCardsTask(AudienceInteractionHost host) {
        this.host = host;
    }

    @Override
    public Object run() {
        host.refreshCards();
        return null;
    }

}
