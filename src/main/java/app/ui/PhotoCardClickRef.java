/*
 * Two-argument function reference that forwards a View and a Boolean to
 * DMCameraPhotoCardAssem.onClick and returns Unit. A null second argument throws
 * NullPointerException when unboxed to the primitive flag.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraPhotoCardAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoCardClickRef extends FunctionReferenceBase implements Function2 {
    public PhotoCardClickRef(DMCameraPhotoCardAssem assem) {
        super(2, assem, DMCameraPhotoCardAssem.class, "onClick", "onClick(Landroid/view/View;Z)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view1 = (View) obj;
        ((DMCameraPhotoCardAssem) this.receiver).onClick(view1, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }
}
