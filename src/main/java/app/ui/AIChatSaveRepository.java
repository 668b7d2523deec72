/*
 * Repository that forwards chat-page, generate, regenerate and save-status requests unchanged to
 * an AIChatSaveApiProvider, which is resolved from the DI container the repository is built with.
 * Each call to getSaveApi reads the provider through a delegate, keyed by the single property
 * reference held in $$delegatedProperties. The repository also acts as its own ChatPanel and API
 * component.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;

public final class AIChatSaveRepository extends BaseApiComponent implements ChatPanel, DiContainerOwner {
    public static final _18oo<Object>[] $$delegatedProperties;
    public final ChatPanel chatPanel;
    public final DiContainer diContainer;
    public final _08x1 saveApiDelegate;

    static {
        _18oo[] properties = new _18oo[1];
        _18oh property = new _18oh(AIChatSaveRepository.class, "saveApi", "getSaveApi()Lcom/ss/android/ugc/tools/chat/common/api/AiChatSaveApi;", 0);
        _0zLX.LIZ.getClass();
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public AIChatSaveRepository(DiContainer diContainer) {
        // The container must be stored before the inject call below, because that call reads it
        // back through getDiContainer().
        this.diContainer = diContainer;
        this.chatPanel = this;
        this.saveApiDelegate = DiInjection.inject(getDiContainer(), AIChatSaveApiProvider.class, null);
    }

    private final AIChatSaveApiProvider getSaveApi() {
        // Index 0 is the only property reference; it is built in the static block.
        return (AIChatSaveApiProvider) this.saveApiDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public _03DZ<GenericTag<String>> requestSaveStatus(String messageId) {
        // Each request method passes its arguments through unchanged and returns the provider's
        // _03DZ as it is.
        return getSaveApi().requestSaveStatus(messageId);
    }

    @Override
    public _03DZ<GenericTag<String>> requestChatPage(String sessionId, String cursor, int pageSize) {
        return getSaveApi().requestChatPage(sessionId, cursor, pageSize);
    }

    public ChatPanel getChatPanel() {
        return this.chatPanel;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.chatPanel;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public _03DZ<GenericTag<String>> requestGenerate(Context context, String sessionId, String messageId, AIChatGenNode node) {
        return getSaveApi().requestGenerate(context, sessionId, messageId, node);
    }

    @Override
    public _03DZ<GenericTag<String>> requestRegenerate(Context context, String sessionId, String messageId, String extra, AIChatGenNode node) {
        return getSaveApi().requestRegenerate(context, sessionId, messageId, extra, node);
    }
}
