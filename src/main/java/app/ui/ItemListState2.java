/*
 * Holds a mutable BattleRivalUser list, initially empty, on a ChannelHolder.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ItemListState2 extends ChannelHolder {
    public List<BattleRivalUser> items = new ArrayList<>();
}
