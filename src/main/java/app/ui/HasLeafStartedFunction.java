/*
 * Zero-argument function reference that reports whether its receiver leaf's state is START,
 * returning a boxed Boolean; END or any other state yields false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HasLeafStartedFunction extends FunctionReferenceBase implements Function0 {
    public HasLeafStartedFunction(GiftMatchTrayManager receiver) {
            super(0, receiver, GiftMatchTrayManager.class, "hasLeafStarted", "hasLeafStarted()Z", 0);
        }

        @Override
        public final Object invoke() {
            return ((BaseLeaf)super.receiver).setter.state == LeafState.START;
        }
    }
