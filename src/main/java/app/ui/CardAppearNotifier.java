/*
 * Runnable that reports which ready cards of a TabTreeNode have newly become visible, and records
 * them in the node's shared set of card hashes so each card is reported once. If the node is not
 * started, or any card's getCardIndex returns 3 or 1, it clears that set and reports nothing.
 * Otherwise, for each ready card not yet in the set, it compares the card's on-screen position
 * with the container's visible rectangle. A visible card inside it is added to the set, logged and
 * told that it appeared, with the tab index captured at construction.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CardAppearNotifier implements Runnable {
    /**
     * Tab index fixed at construction and passed on to each card's appearance notification.
     */
    public final int $tabIndex$inlined;
    public final TabTreeNode this$0;

    public CardAppearNotifier(TabTreeNode tabTreeNode, int tabIndex) {
        this.this$0 = tabTreeNode;
        this.$tabIndex$inlined = tabIndex;
    }

    public final void notifyCardsAppeared() {
        TabTreeNode tabTreeNode = this.this$0;
        // When the node is not started, the set is cleared at the end, so every card can be
        // reported again once the node has started.
        if (tabTreeNode.started) {
            List<MixPageCard> cardNodes = tabTreeNode.cardNodes;
            // A List is always a Collection, so this reduces to a non-empty check, and an empty
            // card list skips the scan.
            if (!(cardNodes instanceof Collection) || !cardNodes.isEmpty()) {
                Iterator it = cardNodes.iterator();
                while (it.hasNext()) {
                    if (((MixPageCard) it.next()).getCardIndex() == 3) {
                        ((HashSet) this.this$0.loadedCards$delegate.getValue()).clear();
                        return;
                    }
                }
            }
            // A card returning 1 likewise clears the set and skips reporting. The two scans differ
            // only in the value they look for.
            List<MixPageCard> cardNodes2 = tabTreeNode.cardNodes;
            if (!(cardNodes2 instanceof Collection) || !cardNodes2.isEmpty()) {
                Iterator it2 = cardNodes2.iterator();
                while (it2.hasNext()) {
                    if (((MixPageCard) it2.next()).getCardIndex() == 1) {
                        ((HashSet) this.this$0.loadedCards$delegate.getValue()).clear();
                        return;
                    }
                }
            }
            for (MixPageCard node : this.this$0.cardNodes) {
                // Cards are tracked by hashCode, so two cards with equal hash codes share one
                // entry and only the first of them is reported.
                int cardHash = node.hashCode();
                if (node.isCardReady() && !((HashSet) this.this$0.loadedCards$delegate.getValue()).contains(Integer.valueOf(cardHash))) {
                    View cardView = node.getView();
                    if (cardView != null) {
                        // With no container the rectangle stays 0,0,0,0, so only a card at (0,0)
                        // could fall inside it, and that position is skipped below, so no card is
                        // reported.
                        Rect containerRect = new Rect();
                        View container = this.this$0.containerView;
                        if (container != null) {
                            container.getGlobalVisibleRect(containerRect);
                        }
                        int[] cardPos = new int[2];
                        cardView.getLocationOnScreen(cardPos);
                        int x = cardPos[0];
                        // (0, 0) means the card is not laid out on screen yet
                        if (x == 0 && cardPos[1] == 0) {
                            continue;
                        }
                        // Only the card's top-left corner is tested, with inclusive bounds. A card
                        // at x=50,y=300 counts as inside the rectangle 0,100,1080,1900 even if
                        // most of the card lies outside it.
                        if (containerRect.left <= x && x <= containerRect.right) {
                            int y = cardPos[1];
                            // A visibility of 0 is View.VISIBLE. INVISIBLE or GONE cards stay out
                            // of the set, so a later run can still report them.
                            if (containerRect.top <= y && y <= containerRect.bottom && cardView.getVisibility() == 0) {
                                ((HashSet) this.this$0.loadedCards$delegate.getValue()).add(Integer.valueOf(cardHash));
                                StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("cardDidAppeared, CardClass:")
                                        .append(node.getCardClass()).append(", tabClass:");
                                TabInfo cardContent = node.getCardContent();
                                LiveLogger.info("TabTreeNode", StringBuilderUtils.toStringValue(stringBuilder.append(cardContent != null ? cardContent.name : null)));
                                node.notifyCardAppeared(this.$tabIndex$inlined, true);
                            }
                        }
                    }
                }
            }
            return;
        }
        ((HashSet) this.this$0.loadedCards$delegate.getValue()).clear();
    }

    @Override
    public final void run() {
        // Trace markers bracket the work. A throwable that LiveCoreSlardar.isIgnorable accepts is
        // swallowed and any other is rethrown, in which case the end marker is never written.
        TraceLogger.begin("TabTreeNode@1b4e.notifyTabCardDidAppeared$$inlined$postDelayed$1");
        try {
            notifyCardsAppeared();
        } catch (Throwable th) {
            if (!LiveCoreSlardar.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("TabTreeNode@1b4e.notifyTabCardDidAppeared$$inlined$postDelayed$1");
    }
}
