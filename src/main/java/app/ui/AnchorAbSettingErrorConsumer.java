/*
 * Shared stateless error handler: accept casts the value to Throwable and logs its message under
 * the VoiceChatWatchPresenter tag, between trace begin and end markers with one label.
 */
package app.ui;

public final class AnchorAbSettingErrorConsumer<T> implements ValueConsumer {
    public static final AnchorAbSettingErrorConsumer INSTANCE = new AnchorAbSettingErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("VoiceChatWatchPresenter@8e7f.getAnchorAbSetting$2");
        LinkMicALogger.e("VoiceChatWatchPresenter", "isShowGuestLinkHint request failed:", ((Throwable) obj).getMessage(), null);
        TraceLogger.end("VoiceChatWatchPresenter@8e7f.getAnchorAbSetting$2");
    }
}
