/*
 * State reducer that copies the given ThirdPartyLinkVmState with PageStatus.FAILURE and false for
 * both boolean arguments, leaving the input state untouched.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

public final class ResetToFailureFunction extends _0mlQ implements Function1<ThirdPartyLinkVmState, ThirdPartyLinkVmState> {

    public ResetToFailureFunction() {
        super(1);
    }

    @Override
    public ThirdPartyLinkVmState invoke(ThirdPartyLinkVmState state) {
        // The nulls and 13 are passed to copy unchanged; the status and both false values are
        // fixed for every call.
        return ThirdPartyLinkVmState.copy(state, null, PageStatus.FAILURE, false, false, 13);
    }
}
