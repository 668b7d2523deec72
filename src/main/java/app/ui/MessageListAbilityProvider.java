/*
 * Supplies the message list's event protocols, its power-adapter protocols, and a converter that
 * turns a message list, supplied on demand through a Function0, into AIChatConvertible items.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessagePowerAdapterProtocol;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MessageListAbilityProvider {
    public List<IMessageEventProtocol> getEventProtocols();

    public List<IMessagePowerAdapterProtocol> getPowerAdapterProtocols();

    public Function1<Function0<? extends List<? extends ChatMessage4>>, List<AIChatConvertible<?>>> getItemConverter();
}
