/*
 * Interface for objects that expose a map from class objects to the instances provided under them.
 */
package app.ui;

import java.util.Map;

public interface ProvidedContextsOwner {
    Map<Class<? extends Object>, Object> getProvidedContexts();
}
