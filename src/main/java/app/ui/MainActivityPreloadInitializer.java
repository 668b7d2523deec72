/*
 * Fills a ContentAssemConfig for the main activity. invoke receives the config, installs a new
 * SlideAdWebPreloadAssem and the activity's view pager, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.slide.SlideAdWebPreloadAssem;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityPreloadInitializer extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainActivityPreloadInitializer(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfig config = (ContentAssemConfig) obj;
        config.preloadAssem = new SlideAdWebPreloadAssem();
        // findViewById returns null when the id is not in the current layout, so this must run
        // after the activity's content view is set.
        config.viewPager = this.activity.findViewById(R.id.viewpager);
        return Unit.INSTANCE;
    }
}
