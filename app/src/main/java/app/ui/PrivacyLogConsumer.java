/*
 * Consumer that ignores its value and only opens and closes a trace section, through one shared
 * instance.
 */
package app.ui;

public final class PrivacyLogConsumer<T> implements Consumer2 {

    public static final PrivacyLogConsumer INSTANCE = new PrivacyLogConsumer();

    @Override
    public void accept(Object obj) {
        TraceSection.beginTrace("PublishPrivacyConfirmManager@de05.acceptPrivacyPolicy$1");
        TraceSection.endTrace("PublishPrivacyConfirmManager@de05.acceptPrivacyPolicy$1");
    }
}
