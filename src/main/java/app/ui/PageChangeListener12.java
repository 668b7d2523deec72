/*
 * Listens to a pager and routes each callback by kind. Kind 0 drives a CardSlideView:
 * onPageSelected stores the position in eventTracker and notifies AutoScrollConfig.onPageChanged,
 * and onPageScrollStateChanged pauses on state 1 and, on state 0, loops from the last page back to
 * the first using that stored position. Kind 1 drives a PageState8 indicator: scrolling forwards
 * the offset, and selection moves the selected flag between children and then tells a
 * PageCallback. Kinds other than 0 and 1 ignore every event.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Page change listener shared by two pagers; {@code kind} selects the behaviour.
 */
public class PageChangeListener12 implements LiveRoomPageListener {

    public final int kind;
    /**
     * CardSlideView for kind 0, PageState8 for kind 1.
     */
    public Object host;
    /**
     * An AutoScrollConfig that must be non-null for kind 0; a PageCallback that may be null for
     * kind 1.
     */
    public Object listener;

    public PageChangeListener12(Object host, Object listener, int kind) {
        this.kind = kind;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (kind) {
            case 0:
                handleScrollState(this, state);
                return;
            case 1:
                ignoreScrollState(this, state);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            case 0:
                ignorePageScrolled(this, position, positionOffset, positionOffsetPixels);
                return;
            case 1:
                updateIndicatorOnScroll(this, position, positionOffset, positionOffsetPixels);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                selectCardPage(this, position);
                return;
            case 1:
                selectIndicatorPage(this, position);
                return;
            default:
                return;
        }
    }

    /** Pauses on drag; when idle on the last page with looping on, jumps back to the first page. */
    public static final void handleScrollState(PageChangeListener12 thisRef, int state) {
        CardSlideView cardSlide = (CardSlideView) thisRef.host;
        // States other than 0 and 1 return without any change.
        if (state != 0) {
            if (state == 1) {
                cardSlide.pause();
                // Set only here; nothing in this listener clears it.
                cardSlide.deliveryController = true;
                return;
            }
            return;
        }
        // eventTracker is the position stored by selectCardPage, so this check relies on
        // onPageSelected having run; with pageCount 5, eventTracker 4 and looping on, it jumps to
        // page 0 without animation.
        if (cardSlide.eventTracker == cardSlide.pageCount - 1 && cardSlide.loopEnabled) {
            cardSlide.scrollToPage(0, false);
            int level = SearchAdDebugLogRef.value;
        }
    }

    public static final void ignoreScrollState(PageChangeListener12 thisRef, int state) {
    }

    public static final void ignorePageScrolled(PageChangeListener12 thisRef, int position, float positionOffset, int positionOffsetPixels) {
    }

    /** Forwards the scroll offset to the host's indicator. */
    public static final void updateIndicatorOnScroll(PageChangeListener12 thisRef, int position, float positionOffset, int positionOffsetPixels) {
        PageState8 state = (PageState8) thisRef.host;
        View view = state.scrollView;
        // The offset is passed before the position, matching updateIndicator's parameter order;
        // scrollView may be null.
        state.updateIndicator(positionOffset, position, view == null ? null : view);
    }

    /** Records the selected page and notifies the configured page handler. */
    public static final void selectCardPage(PageChangeListener12 thisRef, int position) {
        CardSlideView cardSlide = (CardSlideView) thisRef.host;
        // Stored before logging, so the log line shows the new position.
        cardSlide.eventTracker = position;
        StringBuilder buf = StringBuilderUtils.newBuilder();
        buf.append("onPageSelected currentPos").append(((CardSlideView) thisRef.host).eventTracker).append(' ');
        StringBuilderUtils.log(buf);
        int level = SearchAdDebugLogRef.value;
        Function1<Integer, Unit> handler = ((AutoScrollConfig) thisRef.listener).onPageChanged;
        if (handler != null) {
            handler.invoke(Integer.valueOf(position));
        }
    }

    /** Moves the selected state to the child at the new position and notifies the callback. */
    public static final void selectIndicatorPage(PageChangeListener12 thisRef, int position) {
        ViewGroup container = ((PageState8) thisRef.host).container;
        // getChildAt returns null for a position outside the children; then the old view is still
        // deselected but stays recorded in selectedView.
        View itemView = (container == null ? null : container).getChildAt(position);
        View selectedView = ((PageState8) thisRef.host).selectedView;
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        if (itemView != null) {
            itemView.setSelected(true);
            ((PageState8) thisRef.host).selectedView = itemView;
        }
        PageCallback callback = (PageCallback) thisRef.listener;
        if (callback != null) {
            callback.onSelect(position);
        }
    }
}
