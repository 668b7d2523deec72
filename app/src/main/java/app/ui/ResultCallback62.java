/*
 * Accepts a result and discards it whatever the type: onResult selects one of seven empty static
 * handlers from type, and a type outside 0 to 6 matches no case and also does nothing.
 */
package app.ui;

/**
 * Result callback that ignores the result for every {@code type}.
 */
public class ResultCallback62 implements ResultCallback61 {
    /**
     * Fixed at construction; 0 to 6 each map to one handler, and no value makes onResult read or
     * change the result.
     */
    public final int type;

    public ResultCallback62(int type) {
        this.type = type;
    }

    @Override
    public final void onResult(Object result) {
        switch (type) {
            case 0:
                noopResult(this, result);
                break;
            case 1:
                noopResultAlt(this, result);
                break;
            case 2:
                noopResultAltTwo(this, result);
                break;
            case 3:
                noopResultAltThree(this, result);
                break;
            case 4:
                noopResultAltFour(this, result);
                break;
            case 5:
                noopResultAltFive(this, result);
                break;
            case 6:
                noopResultAltSix(this, result);
                break;
        }
    }

    /**
     * Handlers are static and take the callback as first argument, which none of them reads; a
     * null result is accepted since nothing dereferences it.
     */
    public static final void noopResult(ResultCallback62 unused, Object result) {
    }

    public static final void noopResultAlt(ResultCallback62 unused, Object result) {
    }

    public static final void noopResultAltTwo(ResultCallback62 unused, Object result) {
    }

    public static final void noopResultAltThree(ResultCallback62 unused, Object result) {
    }

    public static final void noopResultAltFour(ResultCallback62 unused, Object result) {
    }

    public static final void noopResultAltFive(ResultCallback62 unused, Object result) {
    }

    public static final void noopResultAltSix(ResultCallback62 unused, Object result) {
    }

}
