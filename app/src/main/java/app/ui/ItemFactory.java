/*
 * Builds a DiffItem of type T from chat messages, an int and a string.
 */
package app.ui;

import java.util.List;

public interface ItemFactory<T extends DiffItem> {
    T create(List<? extends ChatMessage> list, ChatMessage chatMessage, int i, String str);
}
