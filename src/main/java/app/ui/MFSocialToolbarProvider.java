/*
 * A zero-arity lambda that builds a home page toolbar through IHomePageToolbar.Companion.create,
 * passing the social assem's lazily obtained notice view-model params.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.toolbar.IHomePageToolbar;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFSocialAssem;

import kotlin.jvm.functions.Function0;

public final class MFSocialToolbarProvider extends LambdaBase implements Function0 {
    public final MFSocialAssem assem;

    public MFSocialToolbarProvider(MFSocialAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return IHomePageToolbar.Companion.create((NoticeViewModelParams) assem.paramsLazy.getValue());
    }
}
