/*
 * Picks the list item to treat as active by how much of each item's screen rectangle lies inside a
 * configurable active area. onActiveAreaChanged stores the area and pushes it into the ViewBounds
 * that findItem builds lazily on its first call. findItem returns the lowest-position item when
 * the list reports being at its start. Otherwise it defers to the bounds' selection strategy when
 * that strategy is enabled, or else scores items by the share of their area inside the anchor
 * rectangle. When nothing is picked, it falls back to BaseItemFinder's horizontal search.
 */
package app.ui;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.ui.ISearchList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;

public final class ActiveAreaItemFinder extends BaseItemFinder implements ActiveAreaListener {
    /**
     * Built lazily on the first findItem call. Until then, area changes are only kept in
     * activeArea.
     */
    public ViewBounds bounds;
    /**
     * Latest area from onActiveAreaChanged, starting as a zero-sized area at the origin. It is
     * copied into bounds when they are first built.
     */
    public ISearchList.ActiveArea activeArea;

    public ActiveAreaItemFinder() {
        this.activeArea = new ISearchList.ActiveArea(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Returns the first item the selection below picks, else BaseItemFinder.findItem. The argument
     * i is only passed through to that fallback.
     */
    @Override
    public final Identifiable findItem(RecyclerView recyclerView, int i, Collection<? extends Identifiable> collection) {
        ViewBounds viewBounds;
        Identifiable findItem;
        viewBounds = this.bounds;
        if (viewBounds == null) {
            viewBounds = new ViewBounds(recyclerView);
            // The strategy kind is fixed when the bounds are first built, so a later change of
            // SearchTabPreloadChecker does not swap it.
            ItemSelectionStrategy strategy = SearchTabPreloadChecker.isEnabled()
                ? new ExperimentSelectionStrategy(recyclerView)
                : new DefaultSelectionStrategy(recyclerView);
            viewBounds.listener = strategy;
            viewBounds.setBounds(
                this.activeArea.getX(), 
                this.activeArea.getY(), 
                this.activeArea.getWidth(), 
                this.activeArea.getHeight()
            );
            this.bounds = viewBounds;
        }

        // The body never reads the loop element, and it returns on the first pass that picks an
        // item. An empty collection skips straight to the base search.
        for (Identifiable identifiable : collection) {
            findItem = null;
            boolean isAtStart = RecyclerViewScrollUtils.isAtStart(recyclerView, false);

            // At the list start the lowest-position item wins. The strict comparison keeps the
            // earlier item when positions are equal.
            if (isAtStart) {
                Iterator<? extends Identifiable> it = collection.iterator();
                if (it.hasNext()) {
                    findItem = it.next();
                    int minPosition = findItem.getPosition();
                    while (it.hasNext()) {
                        Identifiable item = it.next();
                        int position = item.getPosition();
                        if (minPosition > position) {
                            minPosition = position;
                            findItem = item;
                        }
                    }
                }
            } else {
                ItemSelectionStrategy listener = viewBounds.listener;
                // The geometric scoring below runs only when there is no enabled strategy.
                if (listener == null || !listener.isEnabled()) {
                    viewBounds.offsetRect.set(0, 0, 0, 0);
                    viewBounds.anchorRect.set(0, 0, 0, 0);

                    // offsetRect becomes the view's screen rectangle: its on-screen top-left
                    // corner plus its width and height.
                    viewBounds.view.getLocationOnScreen((int[]) viewBounds.location.getValue());
                    viewBounds.offsetRect.left = ((int[]) viewBounds.location.getValue())[0];
                    viewBounds.offsetRect.top = ((int[]) viewBounds.location.getValue())[1];
                    viewBounds.offsetRect.right = ((int[]) viewBounds.location.getValue())[0] + viewBounds.view.getWidth();
                    viewBounds.offsetRect.bottom = ((int[]) viewBounds.location.getValue())[1] + viewBounds.view.getHeight();

                    // The padding's right and bottom are added to the view's left and top, so they
                    // act as offsets from the view origin rather than insets. For example, a view
                    // at (0,100) with padding (10,20,300,400) gives the anchor (10,120,300,500).
                    viewBounds.anchorRect.set(
                        viewBounds.offsetRect.left + ((Rect) viewBounds.padding.getValue()).left,
                        viewBounds.offsetRect.top + ((Rect) viewBounds.padding.getValue()).top,
                        viewBounds.offsetRect.left + ((Rect) viewBounds.padding.getValue()).right,
                        viewBounds.offsetRect.top + ((Rect) viewBounds.padding.getValue()).bottom
                    );

                    ArrayList<Pair<Float, Identifiable>> list = new ArrayList<>();
                    float f = 0.0f;

                    for (Identifiable item : collection) {
                        Rect itemRect = ItemRects.getScreenRect(item);
                        int itemWidth = itemRect.right - itemRect.left;
                        int itemHeight = itemRect.bottom - itemRect.top;

                        // Items with an empty or inverted screen rect are skipped, which also
                        // keeps itemArea above zero for the division below.
                        if (itemRect.right > itemRect.left && itemRect.bottom > itemRect.top) {
                            int itemArea = itemWidth * itemHeight;
                            
                            int intersectLeft = Math.max(itemRect.left, viewBounds.anchorRect.left);
                            int intersectTop = Math.max(itemRect.top, viewBounds.anchorRect.top);
                            int intersectRight = Math.min(itemRect.right, viewBounds.anchorRect.right);
                            int intersectBottom = Math.min(itemRect.bottom, viewBounds.anchorRect.bottom);

                            // This is computed before the overlap check, so disjoint rects can
                            // give a positive product of two negative spans. It is used only after
                            // the check passes.
                            float intersectionArea = (intersectRight - intersectLeft) * (intersectBottom - intersectTop);
                            
                            if (intersectLeft < intersectRight && intersectTop < intersectBottom) {
                                // Coverage is the share of the item inside the anchor. For
                                // example, a 100x200 item overlapping by 100x50 scores 5000 /
                                // 20000 = 0.25.
                                float coverage = intersectionArea / itemArea;

                                if (!(coverage <= 0.0f)) {
                                    list.add(new Pair<>(coverage, item));
                                }
                            }
                        }
                    }

                    // Prefer the largest share inside the active area; on a tie, the item nearest its upper third.
                    for (Pair<Float, Identifiable> pair : list) {
                        // f starts at 0 and every listed coverage is positive, so the first pair
                        // is always taken. Later pairs replace it only with a strictly larger
                        // share.
                        boolean shouldUpdate = (findItem == null && pair.getFirst() > 0.0f) || pair.getFirst() > f;
                        if (shouldUpdate) {
                            f = pair.getFirst();
                            findItem = pair.getSecond();
                        } else if (pair.getFirst() == f && findItem != null) {
                            Rect existingRect = ItemRects.getScreenRect(findItem);
                            Rect newRect = ItemRects.getScreenRect(pair.getSecond());

                            boolean existingEmpty = !(existingRect.right > existingRect.left && existingRect.bottom > existingRect.top);
                            boolean newEmpty = !(newRect.right > newRect.left && newRect.bottom > newRect.top);

                            // Screen rects are re-read here rather than reused from the scoring
                            // pass. A candidate whose rect is now empty loses to one whose rect is
                            // not.
                            if (existingEmpty) {
                                if (!newEmpty) {
                                    f = pair.getFirst();
                                    findItem = pair.getSecond();
                                }
                            } else if (!newEmpty) {
                                // The reference line sits one third of the way down the anchor. A
                                // rect scores zero when it spans the line, else the gap to its
                                // nearer edge. For example, anchor 100..400 puts the line at 200,
                                // so a rect at 250..350 scores 50 and one at 150..260 scores 0.
                                float anchorOffset1 = ((viewBounds.anchorRect.bottom - viewBounds.anchorRect.top) / 3.0f) + viewBounds.anchorRect.top;
                                float existingOffset = 0.0f;
                                if (existingRect.top > anchorOffset1 || existingRect.bottom < anchorOffset1) {
                                    existingOffset = existingRect.top > anchorOffset1 
                                        ? (existingRect.top - anchorOffset1) 
                                        : (anchorOffset1 - existingRect.bottom);
                                }

                                float anchorOffset2 = ((viewBounds.anchorRect.bottom - viewBounds.anchorRect.top) / 3.0f) + viewBounds.anchorRect.top;
                                float newOffset = 0.0f;
                                if (newRect.top > anchorOffset2 || newRect.bottom < anchorOffset2) {
                                    newOffset = newRect.top > anchorOffset2 
                                        ? (newRect.top - anchorOffset2) 
                                        : (anchorOffset2 - newRect.bottom);
                                }

                                // The newcomer wins only with a strictly smaller distance, so
                                // equal distances keep the earlier item.
                                boolean shouldReplace = !((existingOffset < newOffset) || (existingOffset == newOffset));
                                if (shouldReplace) {
                                    f = pair.getFirst();
                                    findItem = pair.getSecond();
                                }
                            }
                        }
                    }
                } else {
                    // An enabled strategy makes the choice outright. A null result leaves findItem
                    // unset for this pass.
                    findItem = listener.select(collection);
                }
            }

            if (findItem != null) {
                return findItem;
            }
        }
        return super.findItem(recyclerView, i, collection);
    }

    /**
     * A null area is ignored. Otherwise the area is stored and, if the bounds already exist,
     * applied to them at once.
     */
    @Override
    public final void onActiveAreaChanged(ISearchList.ActiveArea activeArea) {
        if (activeArea != null) {
            ViewBounds viewBounds = this.bounds;
            if (viewBounds != null) {
                viewBounds.setBounds(
                    activeArea.getX(), 
                    activeArea.getY(), 
                    activeArea.getWidth(), 
                    activeArea.getHeight()
                );
            }
            this.activeArea = activeArea;
        }
    }
}
