/*
 * Card contract for page-tree nodes: identity, class and name, owning tab, readiness, and the keys
 * that MixPageCardBinder resolves into a card key.
 */
package app.ui;

import java.util.List;

public interface MixPageCard extends TabPageFactory, TreeNodeView {
    GameDetailMixPageHostView getHostView();

    String getCardId();

    boolean isCardAttached();

    void setCardKey(String key);

    List<String> getCardKeys();

    int getCardIndex();

    TabInfo getTabInfo();

    String getCardClass();

    String getCardName();

    boolean isCardReady();
}
