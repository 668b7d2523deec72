/*
 * Kotlin function reference that turns a two-argument Function2 call into
 * buildPropShowEffectMobFromArray on the bound FullWidthHorizontalHelper.
 */
package app.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PropShowMobReference extends FunctionReferenceImpl implements Function2 {
    public PropShowMobReference(FullWidthHorizontalHelper helper) {
        // Declares arity 2, the bound receiver and a JVM signature that takes an int array and a
        // boolean and returns void.
        super(2, helper, FullWidthHorizontalHelper.class, "buildPropShowEffectMobFromArray", "buildPropShowEffectMobFromArray([IZ)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int[] positions = (int[])p1;
        // A null second argument fails on unboxing, and an argument of the wrong type fails on the
        // cast.
        boolean booleanValue = (Boolean)p2;
        ((FullWidthHorizontalHelper)super.receiver).buildPropShowEffectMobFromArray(positions, booleanValue);
        // Returns Unit because the target method returns nothing.
        return Unit.INSTANCE;
    }
}
