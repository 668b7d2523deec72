/*
 * Same success-only read marking as AssemLoadListener, but for QuotedAreaReusedAssem2, whose
 * tracker receives the READ status.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem2;

public final class AssemReusedLoadListener implements ImageLoadListener36 {
    public final QuotedAreaReusedAssem2 assem;

    @Override
    public final boolean isPrefetchOnly() {
        return false;
    }

    @Override
    public final void onFailure(String id, Throwable error) {
    }

    @Override
    public final void onSubmit(String id) {
    }

    public AssemReusedLoadListener(QuotedAreaReusedAssem2 quotedAreaReusedAssem2) {
        this.assem = quotedAreaReusedAssem2;
    }

    @Override
    public final void onSuccess(String id, ImageInfo9 imageInfo, Animatable animatable) {
        // Unlike AssemLoadListener, the IAbility41 comes from getTracker, not getAbility.
        IAbility41 ability = this.assem.getTracker();
        // The bound item must be a MessageLeftIconHost; any other type throws ClassCastException
        // before the status is marked.
        MessageLeftIconHost item = (MessageLeftIconHost) ItemParamsProvider.getItem(this.assem);
        ability.markStatus(MessageExtractor.extract(item).getUuid(), ReadStatus.READ);
    }
}
