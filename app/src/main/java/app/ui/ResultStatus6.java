/*
 * Six result statuses, three in mixed case and three in upper case, that convert to a three-state
 * ForwardStreamState through into() and to integer codes through intoInt(); the two methods cover
 * different sets of constants.
 */
package app.ui;

import kotlin.NoWhenBranchMatchedException;

public enum ResultStatus6 {
    Idle,
    Success,
    Failure,
    SUCCESS,
    BUSINESS_FAIL,
    ABNORMAL_FAIL;

    public static final ResultStatus6Companion Companion = new ResultStatus6Companion();

    /**
     * Each status maps to the ForwardStreamState constant with the matching suffix. No declared
     * constant reaches the default branch.
     */
    public final ForwardStreamState into() {
        switch (this) {
            case Idle:
                return ForwardStreamState.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_IDLE;
            case Success:
            case SUCCESS:
                return ForwardStreamState.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_SUCCESS;
            // All three failure statuses collapse onto one state, so a caller of into() cannot
            // tell which failure it was.
            case Failure:
            case BUSINESS_FAIL:
            case ABNORMAL_FAIL:
                return ForwardStreamState.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_STATE_FAILURE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only Idle, Success and Failure have codes, 0, 1 and 2; SUCCESS, BUSINESS_FAIL and
     * ABNORMAL_FAIL fall to the default branch and throw NoWhenBranchMatchedException.
     */
    public final int intoInt() {
        switch (this) {
            case Idle:
                return 0;
            case Success:
                return 1;
            case Failure:
                return 2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
