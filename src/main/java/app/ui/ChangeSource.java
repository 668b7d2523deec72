/*
 * Contract for a decoration change source: it lists the item keys it affects, computes each key's
 * decoration, says whether it is removable and is told when a change is applied.
 */
package app.ui;

import java.util.List;

public interface ChangeSource {

    String getKey();

    BulletinMarker getBulletinMarker();

    List<ChatListItem4<?,?>> getItemKeys();

    boolean isRemovable();

    void onChangeApplied(final ChatListDataWrapper wrapper, final ChatPageContext chatPageContext);

    ChatListDataDecoration<?,?> computeDecoration(ChatPageContext chatPageContext, ChatListDataWrapper<?> wrapper, ChatListItem4<?,?> itemKey, ChatListDataDecoration<?,?> decoration);

    String getTag();
}
