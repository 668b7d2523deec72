/*
 * Forwards preview pause and resume events to the IEcPreviewViewAbility found in the given album
 * assem's scope, and does nothing when no ability is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.IEcPreviewViewAbility;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend.ExtendAlbumAssem;

public final class PreviewAbilityDelegate implements PreviewAbilityCallback {
    public final ExtendAlbumAssem assem;

    public PreviewAbilityDelegate(ExtendAlbumAssem extendAlbumAssem) {
        this.assem = extendAlbumAssem;
    }

    @Override
    public final void onPreviewPause() {
        // The ability is looked up on each call rather than cached. Pause calls resetPreview, and
        // resume below calls closePreview.
        IEcPreviewViewAbility iEcPreviewViewAbility = (IEcPreviewViewAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), IEcPreviewViewAbility.class, null);
        if (iEcPreviewViewAbility != null) {
            iEcPreviewViewAbility.resetPreview();
        }
    }

    @Override
    public final void onPreviewResume() {
        IEcPreviewViewAbility iEcPreviewViewAbility = (IEcPreviewViewAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), IEcPreviewViewAbility.class, null);
        if (iEcPreviewViewAbility != null) {
            iEcPreviewViewAbility.closePreview();
        }
    }
}
