/*
 * Holds at most one GuessMessageSender per class in a concurrent map and returns it cast to the
 * type of the class used as the key.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentHolder {
    public final Map<Class<? extends GuessMessageSender>, GuessMessageSender> components = new ConcurrentHashMap<>();

    public final <T extends GuessMessageSender> T getComponent(Class<T> componentClass) {
        Object component = ((ConcurrentHashMap) this.components).get(componentClass);
        // The instanceof test also turns a missing key (a null lookup) into a null result.
        if (component instanceof GuessMessageSender) {
            return (T) component;
        }
        return null;
    }
}
