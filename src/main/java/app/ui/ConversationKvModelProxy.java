/*
 * Forwards settings-store reads to a store that the factory builds for the current session
 * context, which is looked up by the proxy's fixed tag on every call. No store is cached, so
 * resolve calls the factory on each read. When no session context exists, a string read returns
 * null and the boolean checks return false instead of throwing.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ConversationKvModelProxy extends ConversationProxyBase<ImSettingsStore> implements ImSettingsStore {
    public final Function1<SessionClientContext, ImSettingsStore> factory;

    public ConversationKvModelProxy(IMSessionManager repository,
                              Function1<SessionClientContext, ImSettingsStore> factory) {
        super(repository, "ConvKvModelProxy");
        this.factory = factory;
    }

    @Override
    public ImSettingsStore resolve(SessionClientContext context) {
        return factory.invoke(context);
    }

    @Override
    public String getStringValue(String str, String str2) {
        SessionClientContext context = repository.findSessionContext(tag);
        return context != null ? resolve(context).getStringValue(str, str2) : null;
    }

    @Override
    public boolean isValueEqual(String str, String str2, String str3) {
        SessionClientContext reg;
        // The short-circuit && means the factory is never invoked when the lookup returns null, so
        // a missing session reads as false.
        return (reg = repository.findSessionContext(tag)) != null && resolve(reg).isValueEqual(str, str2, str3);
    }

    @Override
    public boolean containsKey(String str, Map<String, String> map) {
        SessionClientContext context = repository.findSessionContext(tag);
        return context != null ? resolve(context).containsKey(str, map) : false;
    }
}
