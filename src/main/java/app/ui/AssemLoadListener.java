/*
 * Image-load callback tied to a QuotedAreaReusedAssem. When an image loads successfully, it finds
 * the message bound to that component and marks its uuid READ through the component's IAbility41.
 * Submit and failure events are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem;

public final class AssemLoadListener implements ImageLoadListener36 {
    public final QuotedAreaReusedAssem assem;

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

    public AssemLoadListener(QuotedAreaReusedAssem quotedAreaReusedAssem) {
        this.assem = quotedAreaReusedAssem;
    }

    @Override
    public final void onSuccess(String id, ImageInfo9 imageInfo, Animatable animatable) {
        IAbility41 ability = this.assem.getAbility();
        // The bound item is cast to MessageLeftIconHost, so an item of any other type throws
        // ClassCastException before any status is marked.
        MessageLeftIconHost item = (MessageLeftIconHost) ItemParamsProvider.getItem(this.assem);
        ability.markStatus(MessageExtractor.extract(item).getUuid(), ReadStatus.READ);
    }
}
