/*
 * Kotlin function reference bound to an ImageEditComponent. invoke casts its two arguments to
 * CropOutputWithChanged and Bitmap, calls saveEditedBitmap on the bound receiver, and returns
 * Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CropOutputBitmapSaveFunction extends FunctionReferenceBase implements Function2 {
    public CropOutputBitmapSaveFunction(ImageEditComponent imageEditComponent) {
        // Arity 2 matches the two arguments that invoke takes; the component is passed as the
        // receiver that invoke calls.
        super(2, imageEditComponent, ImageEditComponent.class, "onSave", "onSave(Lcom/ss/android/ugc/aweme/comment/image/crop/data/CropOutput;Landroid/graphics/Bitmap;)V", 0);
    }

    @Override
    public final Object invoke(Object output, Object bitmapObject) {
        // Arguments of the wrong type throw ClassCastException here, before any save happens.
        CropOutputWithChanged cropOutputWithChanged = (CropOutputWithChanged) output;
        Bitmap bitmap = (Bitmap) bitmapObject;
        ((ImageEditComponent) this.receiver).saveEditedBitmap(cropOutputWithChanged, bitmap);
        return Unit.INSTANCE;
    }
}
