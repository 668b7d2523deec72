/*
 * Wraps AbRollRecordViewModel.onRollDataChanged as a two-argument function object. The constructor
 * hands the view model, owner class, method name and JVM signature to the reference base. invoke
 * casts its arguments to DualRollState and TransitionType3, calls the method on the receiver and
 * returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RollDataChangedFunction extends FunctionReferenceBase implements Function2 {
    public RollDataChangedFunction(AbRollRecordViewModel viewModel) {
        super(2, viewModel, AbRollRecordViewModel.class, "onRollDataChanged", 
              "onRollDataChanged(Lcom/ss/android/ugc/aweme/abroll/ABRollData;Lcom/ss/android/ugc/aweme/abroll/ABRollUIState$AnimationType;)V", 0);
    }

    @Override
    public Object invoke(Object rollData, Object animationType) {
        DualRollState dualrollstate = (DualRollState) rollData;
        TransitionType3 transitiontype3 = (TransitionType3) animationType;
        
        AbRollRecordViewModel viewModel = (AbRollRecordViewModel) this.receiver;
        viewModel.onRollDataChanged(dualrollstate, transitiontype3);
        
        return Unit.INSTANCE;
    }
}
