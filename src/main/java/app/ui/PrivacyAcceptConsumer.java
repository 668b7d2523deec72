/*
 * Consumer that ignores its value and, inside a trace section, sets the current user's
 * accept-privacy-policy flag to false.
 */
package app.ui;

public final class PrivacyAcceptConsumer<T> implements Consumer2 {

    public static final PrivacyAcceptConsumer INSTANCE = new PrivacyAcceptConsumer();

    @Override
    public void accept(Object obj) {
        TraceSection.beginTrace("PublishPrivacyConfirmManager@de05.acceptPrivacyPolicy$2");
        ServiceLocator14.getService().getCurUser().setAcceptPrivatePolicy(false);
        TraceSection.endTrace("PublishPrivacyConfirmManager@de05.acceptPrivacyPolicy$2");
    }
}
