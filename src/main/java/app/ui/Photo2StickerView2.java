/*
 * Contract for a photo-to-sticker view. Callers set its title, its cancel, confirm and dismiss
 * callbacks, and its effect and sticker selection listeners; they can also observe its visibility
 * and show messages. DEFAULT points to the shared DefaultInstanceHolder11 instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface Photo2StickerView2 extends ComponentMarker, AutoCropConfig {
    void observeVisibility(Function1<? super Boolean, Unit> function1);

    void setTitle(String str);

    void setOnCancelCallback(Function0<Unit> function0);

    void setOnConfirmCallback(Function0<Unit> function0);

    void setEffectListener(PathCallback pathCallback);

    void setOnDismissCallback(Function0<Unit> function0);

    void setStickerSelectedListener(PathCallback pathCallback);

    void showMessage(String str);

    DefaultInstanceHolder11 DEFAULT = DefaultInstanceHolder11.INSTANCE;

}
