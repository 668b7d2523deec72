/*
 * Declares one method turning a position, state and list into a list.
 */
package app.ui;

import java.util.List;

public interface StoryNoteDataMapper {
    List fetchItems(int position, int state, List items);
}
