/*
 * Forwards page callbacks to handlers chosen by kind. Kind 1 handles page scrolls for a
 * MultiTabViewHolder host, and kind 0 passes selected positions to a Function1 host. All other
 * pairings of kind and callback use the superclass.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public class PageChangeListener19 extends PageChangeListenerBase {
    // Selects which of the static page handlers below this instance dispatches to.
    public final int kind;
    public Object host;

    /**
     * Starts loading the page coming into view, and selects the tab when the pager comes to rest
     * on a new position. It does nothing until the host has tab content.
     */
    public static final void handlePageScrolled(PageChangeListener19 resolver, int position, float fromX, int p6) {
        RecyclerView.ViewHolder viewHolder;
        int i;
        MultiTabContent tabContent = (MultiTabContent) ((MultiTabViewHolder) resolver.host).tabContent;
        if (tabContent == null) {
            return;
        }
        int lastIndex = tabContent.lastIndex;
        // Prepare the page that is scrolling into view.
        if (position == lastIndex) {
            i = position + 1;
        } else {
            i = position;
        }
        // The pager's first child is cast to RecyclerView to find the holder. A holder that is not
        // bound yet, or is of another type, gets no startLoad.
        viewHolder = ((RecyclerView) ((MultiTabViewHolder) resolver.host).viewPager.getChildAt(0)).findViewHolderForAdapterPosition(i);
        if (viewHolder instanceof MixMallSectionViewHolder) {
            MixMallSectionViewHolder sectionHolder = (MixMallSectionViewHolder) viewHolder;
            if (sectionHolder != null) {
                sectionHolder.startLoad();
            }
        }
        // A zero offset and a zero pixel offset mean the pager rests exactly on position. The tab
        // is selected only when that position differs from lastIndex.
        if (fromX == 0f && p6 == 0 && lastIndex != position) {
            ((MultiTabViewHolder) resolver.host).selectTab(position);
        }
    }

    /**
     * A null host makes page selection a no-op.
     */
    public static final void handlePageSelected(PageChangeListener19 resolver, int position) {
        Function1 p3 = (Function1) resolver.host;
        if (p3 != null) {
            p3.invoke(Integer.valueOf(position));
        }
    }

    public PageChangeListener19(Object host, int kind) {
        this.kind = kind;
        this.host = host;
        super();
    }

    @Override public final void onPageScrolled(int position, float fromX, int p2) {
        switch (kind) {
            case /* handlePageScrolled */ 1: handlePageScrolled(this, position, fromX, p2);
                break;
            default: super.onPageScrolled(position, fromX, p2);
        }
    }


    @Override public final void onPageSelected(int position) {
        switch (kind) {
            case /* handlePageSelected */ 0: handlePageSelected(this, position);
                break;
            default: super.onPageSelected(position);
        }
    }
}
