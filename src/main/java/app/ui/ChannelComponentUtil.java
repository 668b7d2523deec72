/*
 * Both methods fetch the ComponentHolder stored in the DataChannel under the SettingsPayloadState
 * key, then read from or write to its concurrent component map. When the channel holds no holder,
 * a read returns null and a write does nothing.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.ConcurrentHashMap;

public final class ChannelComponentUtil {
    /**
     * Returns null both when the channel has no holder and when no component is registered for
     * that class.
     */
    public static final <T extends GuessMessageSender> T getComponent(DataChannel dataChannel, Class<T> componentClass) {
        ComponentHolder componentHolder = (ComponentHolder) dataChannel.cd0(SettingsPayloadState.class);
        if (componentHolder != null) {
            return componentHolder.getComponent(componentClass);
        }
        return null;
    }

    // Stores the component unless one is already registered for the class and replace is false
    public static final void putComponent(DataChannel dataChannel, Class componentClass, GuessMessageSender component, boolean replace) {
        ComponentHolder componentHolder = (ComponentHolder) dataChannel.cd0(SettingsPayloadState.class);
        if (componentHolder != null && (!((ConcurrentHashMap) componentHolder.components).containsKey(componentClass) || replace)) {
            ((ConcurrentHashMap) componentHolder.components).put(componentClass, component);
        }
    }
}
