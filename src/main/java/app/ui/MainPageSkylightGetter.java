/*
 * Zero-argument supplier that finds the host activity of a main-page assem and returns that
 * activity's ad session manager, or null when the assem has no host activity.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageBusinessAssem;

import kotlin.jvm.functions.Function0;

public final class MainPageSkylightGetter extends LambdaBase implements Function0 {
    public final MainPageBusinessAssem assem;

    public MainPageSkylightGetter(MainPageBusinessAssem mainPageBusinessAssem) {
        super(0);
        this.assem = mainPageBusinessAssem;
    }

    @Override
    public final Object invoke() {
        HostActivity activity = FragmentUtils2.getHostActivity(this.assem);
        if (activity == null) {
            return null;
        }
        return AdSessionController.getManager(activity);
    }
}
