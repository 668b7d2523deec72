/*
 * Adapts a feed page-change listener to one of two components chosen by kind: kind 0 targets an
 * AddYoursBottomShootComponent and kind 1 a TabletPlaybackSpeedComponent. Each interface callback
 * switches on the kind, but only onPageSelected(int) reaches handlers with a body. Every other
 * callback, for either kind, ends in an empty static method. On selection, kind 0 rebuilds the Add
 * Yours description and stored info from the current video, and kind 1 schedules a speed bar
 * update.
 */
package app.ui;

import Y.ARunnableS76S0200000_10;

import android.content.res.Resources;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.detail.component.biz.AddYoursBottomShootComponent;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.speed.TabletPlaybackSpeedComponent;
import com.ss.android.ugc.tiktok.lite.R;

public class PageListenerAdapter implements PageChangeListener10 {
    // Selects which of the merged listeners this instance acts as.
    public final int kind;

    /**
     * Held as Object and cast to the component type of the kind in the onPageSelected handlers;
     * the other callbacks never read it.
     */
    public Object target;

    public PageListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every dispatcher here has the same shape: kind 0 and kind 1 each call a static method that
     * receives this adapter, and any other kind returns without effect.
     */
    @Override
    public final void onBeforePageChange() {
        switch (kind) {
            case 0: {
                onBeforePageChangeKind0(this);
                return;
            }
            case 1: {
                onBeforePageChangeKind1(this);
                return;
            }
            default: {
                return ;
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (kind) {
            case 0: {
                onPageScrollStateChangedKind0(this, state);
                return;
            }
            case 1: {
                onPageScrollStateChangedKind1(this, state);
                return;
            }
            default: {
                return ;
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        switch (kind) {
            case 0: {
                onPageScrolledKind0(this, position, offset, offsetPixels);
                return;
            }
            case 1: {
                onPageScrolledKind1(this, position, offset, offsetPixels);
                return;
            }
            default: {
                return ;
            }
        }
    }

    @Override
    public final void onPageScrolledEnd(int position, float offset, int offsetPixels) {
        switch (kind) {
            case 0: {
                onPageScrolledEndKind0(this, position, offset, offsetPixels);
                return;
            }
            case 1: {
                onPageScrolledEndKind1(this, position, offset, offsetPixels);
                return;
            }
            default: {
                return ;
            }
        }
    }

    /**
     * The only callback whose handlers do work.
     */
    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0: {
                onPageSelectedAddYours(this, position);
                return;
            }
            case 1: {
                onPageSelectedPlaybackSpeed(this, position);
                return;
            }
            default: {
                return ;
            }
        }
    }

    /**
     * Differs from onPageSelected(int): with the boolean flag both kinds route to empty methods,
     * so the Add Yours and speed logic run only through the one-argument form.
     */
    @Override
    public final void onPageSelected(int position, boolean flag) {
        switch (kind) {
            case 0: {
                onPageSelectedWithFlagKind0(this, position, flag);
                return;
            }
            case 1: {
                onPageSelectedWithFlagKind1(this, position, flag);
                return;
            }
            default: {
                return ;
            }
        }
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo) {
        switch (kind) {
            case 0: {
                onPageUnSelectedKind0(this, pageInfo);
                return;
            }
            case 1: {
                onPageUnSelectedKind1(this, pageInfo);
                return;
            }
            default: {
                return ;
            }
        }
    }

    @Override
    public final void onScrollToItemStart(int i) {
        switch (kind) {
            case 0: {
                onScrollToItemStartKind0(this, i);
                return;
            }
            case 1: {
                onScrollToItemStartKind1(this, i);
                return;
            }
            default: {
                return ;
            }
        }
    }

    @Override
    public final void onScrollToItemStart(int i, boolean b) {
        switch (kind) {
            case 0: {
                onScrollToItemStartWithFlagKind0(this, i, b);
                return;
            }
            case 1: {
                onScrollToItemStartWithFlagKind1(this, i, b);
                return;
            }
            default: {
                return ;
            }
        }
    }

    /**
     * From here on, every handler except onPageSelectedAddYours and onPageSelectedPlaybackSpeed
     * has an empty body, so the scroll, unselect and scroll-to-item callbacks do nothing for
     * either kind.
     */
    public static final void onBeforePageChangeKind0(PageListenerAdapter psthis) {

    }

    public static final void onBeforePageChangeKind1(PageListenerAdapter psthis) {

    }

    public static final void onPageScrollStateChangedKind0(PageListenerAdapter psthis, int state) {

    }

    public static final void onPageScrollStateChangedKind1(PageListenerAdapter psthis, int state) {

    }

    public static final void onPageScrolledKind0(PageListenerAdapter psthis, int position, float offset, int offsetPixels) {

    }

    public static final void onPageScrolledKind1(PageListenerAdapter psthis, int position, float offset, int offsetPixels) {

    }

    public static final void onPageScrolledEndKind0(PageListenerAdapter psthis, int position, float offset, int offsetPixels) {

    }

    public static final void onPageScrolledEndKind1(PageListenerAdapter psthis, int position, float offset, int offsetPixels) {

    }

    /**
     * Resolves the current Aweme through the feed panel ability and parses its Add Yours info. A
     * null at any step leaves selectedInfo null, so currentAddYoursInfo is cleared instead of
     * keeping the previous page's value.
     */
    public static final void onPageSelectedAddYours(PageListenerAdapter psthis, int position) {
        AddYoursBottomShootComponent component = (AddYoursBottomShootComponent) psthis.target;
        ComponentLogger.INSTANCE.log("detail_feed", "AddYoursBottomShootComponent", "onPageSelected");
        // feedPanelAbility is lazy; when its value is null, the method goes straight to clearing
        // currentAddYoursInfo.
        IFeedPanelPlatformAbility ability = (IFeedPanelPlatformAbility) component.feedPanelAbility.getValue();
        String countText = null;
        AddYoursInfo selectedInfo = null;
        if (ability != null) {
            Aweme aweme = ability.getCurrentAweme();
            if (aweme != null) {
                AddYoursInfo info = AddYoursInfoParser.parse(aweme);
                if (info != null) {
                    // Topic info shows a pluralised video count, and any other info shows its
                    // title. When descView is null the text is skipped, but the info is still
                    // stored.
                    if (info instanceof AddYoursTopicInfo) {
                        TuxTextView view = component.descView;
                        if (view != null) {
                            Resources resources = view.getResources();
                            if (resources != null) {
                                AddYoursTopicInfo topicInfo = (AddYoursTopicInfo) info;
                                Long videoCount = topicInfo.topic.getVideoCount();
                                // A null count becomes 0 for both the plural quantity and the
                                // formatted number. The quantity is a narrowing cast to int, while
                                // the formatter receives the full long.
                                int quantity = videoCount != null ? (int) videoCount.longValue() : 0;
                                Object[] formatArgs = new Object[1];
                                Long videoCountForText = topicInfo.topic.getVideoCount();
                                formatArgs[0] = CountFormatter.format(videoCountForText != null ? videoCountForText.longValue() : 0L);
                                countText = resources.getQuantityString(R.plurals.b5, quantity, formatArgs);
                            }
                            // If Resources is null, countText stays null and the view is given
                            // null text.
                            view.setText(countText);
                        }
                    } else {
                        TextView view = component.descView;
                        if (view != null) {
                            view.setText(info.title);
                        }
                    }
                    selectedInfo = info;
                }
            }
        }
        // Runs on every selection, so this field reflects the page just selected, or null.
        component.currentAddYoursInfo = selectedInfo;
    }

    public static final void onPageSelectedPlaybackSpeed(PageListenerAdapter psthis, int position) {
        TabletPlaybackSpeedComponent component = (TabletPlaybackSpeedComponent) psthis.target;
        // The Aweme is read before the settings check and passed to the runnable, so the posted
        // work uses the video that was current at selection time even when it runs after the
        // delay.
        Aweme aweme = component.getCurrentAweme();
        boolean firstPage = position == 0;
        // When the speed is not disabled, position 0 posts with a 500 ms delay and any other
        // position, such as 3, with 0 ms.
        if (!ServiceProvider.INSTANCE.getFeedService().getPlayerSettings().getSpeedSettings().isTabletSpeedDisabled()) {
            // the first page waits a little before the speed bar is updated
            HandlerHook.viewPostDelay(component.getContainerView(), new ARunnableS76S0200000_10(component, aweme, 53), firstPage ? 500L : 0L);
        }
    }

    public static final void onPageSelectedWithFlagKind0(PageListenerAdapter psthis, int position, boolean flag) {

    }

    public static final void onPageSelectedWithFlagKind1(PageListenerAdapter psthis, int position, boolean flag) {

    }

    public static final void onPageUnSelectedKind0(PageListenerAdapter psthis, PageInfo4 pageInfo) {

    }

    public static final void onPageUnSelectedKind1(PageListenerAdapter psthis, PageInfo4 pageInfo) {

    }

    public static final void onScrollToItemStartKind0(PageListenerAdapter psthis, int i) {

    }

    public static final void onScrollToItemStartWithFlagKind0(PageListenerAdapter psthis, int i, boolean b) {

    }

    public static final void onScrollToItemStartKind1(PageListenerAdapter psthis, int i) {

    }

    public static final void onScrollToItemStartWithFlagKind1(PageListenerAdapter psthis, int i, boolean b) {

    }
}
