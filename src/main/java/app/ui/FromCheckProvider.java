/*
 * Lazy boolean check of whether the panel was entered from a top-list story entrance, read from
 * the feed parameter of the panel context.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;

import kotlin.jvm.functions.Function0;

public final class FromCheckProvider extends LambdaBase implements Function0 {

    public final ViewPagerPanelComponent component;

    public FromCheckProvider(ViewPagerPanelComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        FeedParam2 from = this.component.getPanelContext().feedParam;
        // A missing feed parameter or a null from string both give false instead of throwing.
        if (from == null) {
            return false;
        }
        String enterFrom = from.getFrom();
        return enterFrom != null && StoryEntranceUtils.isTopListEntrance(enterFrom);
    }
}
