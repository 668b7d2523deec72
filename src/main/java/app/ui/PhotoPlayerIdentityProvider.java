/*
 * Supplies container details for a photo player assem. The context comes from the assem's content
 * view, the identifier comes from the current container status value, and no fragment is offered.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardPhotoPlayerAssem;

public final class PhotoPlayerIdentityProvider implements ContainerProvider {
    public final SearchCardPhotoPlayerAssem playerAssem;

    public PhotoPlayerIdentityProvider(SearchCardPhotoPlayerAssem searchCardPhotoPlayerAssem) {
        this.playerAssem = searchCardPhotoPlayerAssem;
    }

    @Override // app.ui.ContainerProvider
    public final Fragment getFragment() {
        // Returns null, so no fragment is available through this provider.
        return null;
    }

    @Override // app.ui.ContainerProvider
    public final Context getContext() {
        // The content view is read on every call, so it must exist when the context is requested.
        return this.playerAssem.getContentView().getContext();
    }

    @Override // app.ui.ContainerProvider
    public final String getIdentifier() {
        // When the status holds no config, the identifier is null as well.
        CardConfig3 cardConfig3 = (CardConfig3) this.playerAssem.containerStatus.getValue();
        if (cardConfig3 != null) {
            return cardConfig3.getIdentifier();
        }
        return null;
    }
}
