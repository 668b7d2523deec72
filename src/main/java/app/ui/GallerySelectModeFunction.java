/*
 * Bound reference to AbRollRecordViewModel.getGallerySelectMode, usable as a zero-argument Kotlin
 * function; invoke calls the getter on the view model given to the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.abroll.ABRollGallerySelectMode;

import kotlin.jvm.functions.Function0;

public final class GallerySelectModeFunction extends FunctionReferenceBase implements Function0<ABRollGallerySelectMode> {
    public GallerySelectModeFunction(AbRollRecordViewModel abRollRecordViewModel) {
        // Passes arity 0, the receiver, owner class, method name and JVM signature to
        // FunctionReferenceBase.
        super(0, abRollRecordViewModel, AbRollRecordViewModel.class, "getGallerySelectMode", "getGallerySelectMode()Lcom/ss/android/ugc/aweme/abroll/ABRollGallerySelectMode;", 0);
    }

    @Override
    public final ABRollGallerySelectMode invoke() {
        return ((AbRollRecordViewModel) this.receiver).getGallerySelectMode();
    }
}
