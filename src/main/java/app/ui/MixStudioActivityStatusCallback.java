/*
 * Builds a fresh ActivityStatusParams on each call for the fragment resolved from the assem,
 * marked with the MIX_STUDIO_SHARE_PANEL source and the mix_studio_share_panel source page.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareDMAssem;

public final class MixStudioActivityStatusCallback implements ActivityStatusParamsProvider {
    public final MixStudioShareDMAssem assem;

    public MixStudioActivityStatusCallback(MixStudioShareDMAssem assem) {
        this.assem = assem;
    }

    @Override
    public ActivityStatusParams getActivityStatusParams() {
        ActivityStatusParams params = new ActivityStatusParams(SafFragmentHelper.resolveFragment(assem));
        params.setSource(ActivityStatusSource.MIX_STUDIO_SHARE_PANEL);
        params.sourcePage = "mix_studio_share_panel";
        return params;
    }
}
