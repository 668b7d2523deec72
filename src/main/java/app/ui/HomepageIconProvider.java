/*
 * A zero-arity lambda that creates a homepage icon through the assem's lazily obtained icon
 * service, using the assem's lazily obtained notice view-model params.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.inflate.HomepageIconServiceApi;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFFeedAssem;

import kotlin.jvm.functions.Function0;

public final class HomepageIconProvider extends LambdaBase implements Function0 {
    public final MFFeedAssem assem;

    public HomepageIconProvider(MFFeedAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        HomepageIconServiceApi iconService = (HomepageIconServiceApi) assem.iconServiceLazy.getValue();
        // The icon service is required. A null value throws IllegalArgumentException before the
        // params are read or createIcon is called.
        if (iconService == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return iconService.createIcon((NoticeViewModelParams) assem.paramsLazy.getValue());
    }
}
