/*
 * Zero-argument function that resolves the assem's host activity and returns that activity's feed
 * view model. It returns null when no host activity is found.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageSocialAssem;

import kotlin.jvm.functions.Function0;

public final class MainPageSocialLazy extends LambdaBase implements Function0 {
    public final MainPageSocialAssem assem;

    public MainPageSocialLazy(MainPageSocialAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        HostActivity c = FragmentUtils.resolveHostActivity(assem);
        if (c == null) {
            return null;
        }
        return FeedViewModels.forActivity(c);
    }
}
