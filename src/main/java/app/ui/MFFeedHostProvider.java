/*
 * A zero-arity lambda that returns the HomePageDataStore for the assem's host activity, or null
 * when no host activity is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFFeedAssem;

import kotlin.jvm.functions.Function0;

public final class MFFeedHostProvider extends LambdaBase implements Function0 {
    public final MFFeedAssem assem;

    public MFFeedHostProvider(MFFeedAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        HostActivity activity = FragmentUtils2.getHostActivity(assem);
        if (activity != null) {
            return HomePageDataStore.from(activity);
        }
        return null;
    }
}
