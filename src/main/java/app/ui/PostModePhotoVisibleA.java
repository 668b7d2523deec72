/*
 * Kotlin Function1 bound to a PostModePageViewModel that passes its Boolean argument to
 * onPhotoMostlyVisible(boolean).
 */
package app.ui;

import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostModePhotoVisibleA extends FunctionReferenceBase implements Function1 {
    public PostModePhotoVisibleA(PostModePageViewModel photoStayTimer) {
        super(1, photoStayTimer, PostModePageViewModel.class, "onPhotoMostlyVisible", "onPhotoMostlyVisible(Z)V", 0); }
    /**
     * The argument is unboxed, so a null or non-Boolean value throws before the call. The method
     * always returns Unit.
     */
    @Override public Object invoke(Object mostlyVisible) {
        ((PostModePageViewModel) this.receiver).onPhotoMostlyVisible(((Boolean) mostlyVisible).booleanValue());
        return Unit.INSTANCE;
    }
}
