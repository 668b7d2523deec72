/*
 * One-argument function that configures a content-assem config. It sets the assem type to the
 * homepage view-pager assem class and the view-pager id to the viewpager resource, then returns
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.ui.HomepageViewPagerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomepageViewPagerInitializer extends LambdaBase implements Function1 {
    public HomepageViewPagerInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ContentAssemConfigBase; anything else throws a ClassCastException
        // here.
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.type = ReflectionFactoryHolder.createKClass(HomepageViewPagerAssem.class);
        config.viewPagerId = com.ss.android.ugc.tiktok.lite.R.id.viewpager;
        return Unit.INSTANCE;
    }
}
