/*
 * Function reference object that forwards two arguments to QuickActionHost.getAppliedEffects on
 * the bound host and returns its list.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class AppliedEffectsFunction extends FunctionReferenceBase implements Function2{
    public AppliedEffectsFunction(QuickActionHost host) {
        super(2, host, QuickActionHost.class, "getAppliedEffects", "getAppliedEffects(ILjava/lang/String;)Ljava/util/List;", 0);
    }

    @Override
    public Object invoke(Object index, Object category) {
        // The index is unboxed through Number, so any boxed numeric type works; a non-String
        // category throws ClassCastException.
        return ((QuickActionHost)this.receiver).getAppliedEffects(((Number) index).intValue(), (String) category);
    }
}
