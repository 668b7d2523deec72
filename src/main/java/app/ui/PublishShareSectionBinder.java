/*
 * Publish context holder that attaches the share section's save-locally control during
 * bindShareSection. A task built from this holder, the fragment and the provider is passed to the
 * creative SAA service's invokeMethodsSafely. If shareSection is set afterwards, its control is
 * tied to the fragment and added to the container view. The control is hidden when the UI refactor
 * service disables sharing.
 */
package app.ui;

import Y.AObjectS207S0300000_15;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.ICreativeSAAService;
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService;
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokPublishGroupSceneFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class PublishShareSectionBinder extends PublishContextHolder {
    public PublishShareSectionBinder(TikTokPublishGroupSceneFragment fragment, View rootView, boolean useNewPublishLocalController, SparkPublishShareProvider shareProvider) {
        super(fragment, rootView, useNewPublishLocalController, shareProvider);
    }

    @Override
    public final void bindShareSection(TikTokPublishGroupSceneFragment fragment, View contentView, SparkPublishShareProvider shareProvider) {
        // Looked up before the section is handled and may be null, in which case the control stays
        // visible.
        IAVPublishPageUIRefactorService iAVPublishPageUIRefactorService = PluggableExtentionKt.pluggableSpi(IAVPublishPageUIRefactorService.class);
        ServiceManager.get().getService(ICreativeSAAService.class)
                .invokeMethodsSafely(fragment.getActivity(), new AObjectS207S0300000_15(this, fragment, shareProvider, 0));
        PublishShareSection section = this.shareSection;
        // If shareSection is still null after the service call, binding stops here and no view is
        // added.
        if (section == null) {
            return;
        }
        ((PublishShareSectionNewImpl) section).saveLocalController.hostFragment = fragment;
        ((ViewGroup) contentView.findViewById(R.id.lws)).addView(((PublishShareSectionNewImpl) this.shareSection).saveLocalController);
        if (iAVPublishPageUIRefactorService != null && iAVPublishPageUIRefactorService.disableShareShow()) {
            // 8 is View.GONE, so the hidden control also takes no layout space.
            ViewUtils.setVisibility(8, ((PublishShareSectionNewImpl) this.shareSection).saveLocalController);
        }
    }
}
