/*
 * Adapts a photo swap component's click handler into a Kotlin two-argument function that takes a
 * view and a boolean. The constructor records arity 2, the component as receiver, and the onClick
 * name and signature.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraPhotoCardAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.PhotoSwapAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoSwapClickAdapter extends FunctionReferenceBase implements Function2<View, Boolean, Unit> {
    public PhotoSwapClickAdapter(PhotoSwapAssem photoSwapAssem) {
        super(2, photoSwapAssem, PhotoSwapAssem.class, "onClick", "onClick(Landroid/view/View;Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(View p1, Boolean p2) {
        ((DMCameraPhotoCardAssem) this.receiver).onClick(p1, p2.booleanValue());
        return Unit.INSTANCE;
    }
}
