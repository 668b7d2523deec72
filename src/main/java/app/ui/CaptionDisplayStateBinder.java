/*
 * Function reference bound to a CLACaptionViewModelV2 that pushes a new CaptionDisplayState into
 * the view model's CaptionLoadManager and refreshes it. The super call records arity 1, the owner,
 * its class, and the name and JVM signature of onBaseCaptionDisplayStateChange. invoke does the
 * work inline instead of calling that method.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionViewModelV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionDisplayStateBinder extends FunctionReferenceBase implements Function1 {

    public CaptionDisplayStateBinder(final CLACaptionViewModelV2 owner) {
        super(1, owner, CLACaptionViewModelV2.class, "onBaseCaptionDisplayStateChange", "onBaseCaptionDisplayStateChange(Lcom/ss/android/ugc/aweme/sharedmodel/CaptionDisplayState;)V", 0);
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object p1) {
        final CaptionDisplayState displayState;
        displayState = (CaptionDisplayState) p1;
        final CaptionLoadManager loadManager;
        loadManager = ((CLACaptionViewModelV2) this.receiver).getCaptionLoadManager();
        // The new state is assigned before refreshDisplay is called, so the refresh runs with it
        // already in place.
        loadManager.displayState = displayState;
        loadManager.refreshDisplay();
        return Unit.INSTANCE;
    }
}
