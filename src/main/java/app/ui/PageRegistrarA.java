/*
 * Registers the given SceneHost6 with the TTEPPageFactoryDelegate singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.servicimpl.TTEPPageFactoryDelegate;
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity;

public final class PageRegistrarA implements PageRegistrar
{
    @Override
    public final void register(final SceneHost6 sceneHost6) {
        final String pageId = TTEPEffectPreviewActivity._pnsPageId;
        TTEPPageFactoryDelegate.getInstance().register(sceneHost6);
    }
}
