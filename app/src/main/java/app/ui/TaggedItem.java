/*
 * Serializable contract for items that expose a string tag through getTag.
 */
package app.ui;

import java.io.Serializable;

public interface TaggedItem<rawEventSource> extends Serializable {
    String getTag();
}
