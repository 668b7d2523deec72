/*
 * Computes vertical scroll trigger positions for the cards under a card's parent tree node and
 * attaches a scroll listener to the enclosing TabContainerView. registerTrigger walks the sibling
 * cards, adds each visible one's height plus top margin to a running offset, and records one
 * trigger Y per visible card, pushed to a midpoint for auto-play cards. Ready auto-play cards are
 * kept by their index in the node list. The container, trigger list and card map go to an
 * AutoPlayScrollListener, and the container and listener are stored in listenerPair.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class AutoPlayTriggerHelper {
    /**
     * Container and listener from the last successful registerTrigger; null before that, and
     * overwritten by each later successful call.
     */
    public Pair<? extends View, ? extends ViewTreeObserver.OnScrollChangedListener> listenerPair;
    public final MixPageCard card;

    public AutoPlayTriggerHelper(MixPageCard baseMixCard) {
        card = baseMixCard;
    }

    /** Walks up the view hierarchy to the nearest TabContainerView. */
    public static View findContainer(View view) {
        // The walk ends with null when given a null view or after passing the topmost view.
        if (view == null) {
            return null;
        }
        if (view instanceof TabContainerView) {
            return view;
        }
        ViewParent parent = view.getParent();
        // A parent that is not a View, such as the view root, ends the walk with null.
        return findContainer(parent instanceof View ? (View) parent : null);
    }

    public final void registerTrigger() {
        // Each early return leaves listenerPair unchanged and attaches no listener.
        if (!ErrorMessages.isValidCard(card)) {
            return;
        }
        Object parent = card.getParent();
        if (!(parent instanceof TabTreeNode)) {
            return;
        }
        TabTreeNode treeNode = (TabTreeNode) parent;
        View findContainer = findContainer(card.getView());
        if (findContainer == null) {
            return;
        }
        HashMap hashMap = new LinkedHashMap();
        ArrayList arrayList = new ArrayList();
        // The list starts with a fixed 0, so the entry for the k-th visible card sits at index k +
        // 1.
        arrayList.add(0);
        // i counts every card node, visible or not, while offsetY sums only the visible cards'
        // heights.
        int i = 0;
        int offsetY = 0;
        for (Object obj : (ArrayList) treeNode.cardNodes) {
            int nextIndex = i + 1;
            // The throw null line is reached only if throwIndexOverflow returns; it ends the
            // method either way.
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            MixPageCard baseMixCard = (MixPageCard) obj;
            View view = baseMixCard.getView();
            // Invisible cards add no trigger and no height, but still advance i.
            if (ViewUtils.isVisible(view)) {
                int height = 0;
                int topMargin = 0;
                // A null view counts as height 0 and margin 0.
                if (view != null) {
                    height = view.getHeight();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        if (marginLayoutParams != null) {
                            topMargin = marginLayoutParams.topMargin;
                        }
                    }
                }
                // Only the top margin counts; bottom margins are not added to the running offset.
                int cardHeight = height + topMargin;
                boolean isAutoPlay = false;
                if (baseMixCard instanceof AutoPlayable) {
                    AutoPlayable autoPlayable = (AutoPlayable) baseMixCard;
                    if (autoPlayable != null) {
                        isAutoPlay = autoPlayable.isAutoPlay();
                    }
                }
                // Auto-play cards trigger halfway between the trigger height and the card's bottom
                if (isAutoPlay) {
                    // Example: with TRIGGER_MAX_HEIGHT 100, cardHeight 300 and offsetY 500, the
                    // trigger is 100 + 100 + 500 = 700; with cardHeight 60 the middle term is -40
                    // / 2 = -20, giving 580.
                    arrayList.add(Integer.valueOf(TriggerDimens.TRIGGER_MAX_HEIGHT + (cardHeight - TriggerDimens.TRIGGER_MAX_HEIGHT) / 2 + offsetY));
                } else {
                    // Non-auto-play cards trigger at their top edge, the offset before their
                    // height is added.
                    arrayList.add(Integer.valueOf(offsetY));
                }
                // Logs the whole trigger list after each addition.
                Logger26.info("AutoPlayTriggerHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("triggerYs add triggerY = ").append((Object) ListUtils17.joinToString(arrayList))));
                // Only ready auto-play cards enter the map, keyed by i, their position among all
                // card nodes, hidden ones included.
                if (baseMixCard.isCardReady() && isAutoPlay) {
                    hashMap.put(i, baseMixCard);
                }
                offsetY += cardHeight;
            }
            i = nextIndex;
        }
        // Built only after the loop, so the listener gets the complete trigger list and card map.
        AutoPlayScrollListener listener = new AutoPlayScrollListener(findContainer, arrayList, hashMap);
        ViewUtils5.addOnScrollChangedListener(findContainer.getViewTreeObserver(), listener);
        // Records which container the listener was just added to.
        listenerPair = new Pair<>(findContainer, listener);
    }
}
