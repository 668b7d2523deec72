/*
 * Fills a content config with the provider's alternate container assem and a fixed container id;
 * with no provider, assem becomes null but the id is still set.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.spi.IMainContainerAssemProvider
import com.ss.android.ugc.tiktok.lite.R

class MainContainerAssemBinderAlt : Function1<ContentAssemConfigBase, Unit> {

    override fun invoke(pvc: ContentAssemConfigBase) {
        val provider = pluggableSpi(IMainContainerAssemProvider::class.java) as IMainContainerAssemProvider?
        pvc.assem = provider?.getContainerAssemAlt()
        pvc.containerId = R.id.hu4
    }
}
