/*
 * Implements a coroutine exception handler whose response to an uncaught throwable is picked by a
 * kind fixed at construction. handleException switches on that kind and calls one static body with
 * the handler, the context and the throwable. Most kinds map to empty bodies, so the throwable is
 * dropped with no record. The rest pass it to a logger, a reporter or an event object, or, for
 * kind 30, reset a shared log state without reading the throwable. Kinds outside 0 to 41 also
 * return without doing anything, and no body reads the coroutine context.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class CoroutineErrorHandler3 extends AbstractKeyedElement implements CoroutineExceptionHandler {
    // Selects which handler body runs in handleException.
    public final int kind;

    /**
     * The key goes to the superclass, and kind is stored final, so one instance always takes the
     * same branch for every exception it receives.
     */
    public CoroutineErrorHandler3(ExceptionHandlerKey key, int kind) {
        super(key);
        this.kind = kind;
    }

    /**
     * Kind 0 swallows the throwable: nothing is logged or rethrown.
     */
    public static final void ignoreErrorZero(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorOne(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    /**
     * Kind 2 hands the throwable to ErrorReporter5.logError with no added text.
     */
    public static final void logCoroutineError(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
        ErrorReporter5.logError(th);
    }

    /**
     * Kinds 3 and 4, like the other empty ignoreError bodies, return at once, so a coroutine
     * failure routed here leaves no trace from this handler.
     */
    public static final void ignoreErrorThree(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorFour(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    /**
     * Kind 5 reports the throwable together with a fixed tag string as the second argument, which
     * keeps reports from this kind apart from the others.
     */
    public static final void reportMessagePowerError(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
        ErrorReporter22.reportError(th, "MessagePowerListAssem[MessageEventProtocol]");
    }

    /**
     * Kinds 6 through 15 are all empty bodies and drop the throwable.
     */
    public static final void ignoreErrorSix(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorSeven(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorEight(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorNine(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorTen(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorEleven(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorTwelve(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorThirteen(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorFourteen(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorFifteen(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    /**
     * Kind 16 looks the log API up on every call; when the locator returns null, the exception is
     * dropped silently instead of failing.
     */
    public static final void logExceptionToApi(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
        IMALogApi api = ImaLogApiLocator.get();
        if (api != null) {
            api.logException(th);
        }
    }

    /**
     * Kinds 17 through 22 are empty as well.
     */
    public static final void ignoreErrorSeventeen(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorEighteen(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorNineteen(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorTwenty(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorTwentyOne(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorTwentyTwo(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    /**
     * Kind 23 constructs an ErrorEvent2 from the throwable with code 51, and that constructor call
     * is the whole of this handler's effect.
     */
    public static final void wrapErrorWithCode(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
        new ErrorEvent2(th, 51);
    }

    public static final void ignoreErrorTwentyFour(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    /**
     * Kind 25 builds the text "CoroutineExceptionHandler: " followed by the throwable's toString()
     * through StringBuilders.obtain and finish. For example, an IllegalStateException with message
     * x gives "CoroutineExceptionHandler: java.lang.IllegalStateException: x".
     */
    public static final void logHandlerErrorMessage(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
        StringBuilder sb = StringBuilders.obtain();
        sb.append("CoroutineExceptionHandler: ");
        sb.append(th);
        StringBuilders.finish(sb);
    }

    public static final void ignoreErrorTwentySix(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    /**
     * Kind 27 writes one line to StreakPetLogger.log: the prefix, then the throwable's message,
     * then a space, then ExceptionFormatter's rendering of the throwable.
     */
    public static final void logStreakPetError(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
        boolean debugEnabled = StreakPetLogger.DEBUG_ENABLED;
        StringBuilder sb = StringBuilders.obtain();
        sb.append("StreakPetDataSource error ");
        // A throwable with no message appends the text "null", because
        // StringBuilder.append(String) writes null that way, giving "StreakPetDataSource error
        // null " followed by the formatted throwable.
        sb.append(th.getMessage());
        sb.append(' ');
        sb.append(ExceptionFormatter.format(th));
        StreakPetLogger.log(StringBuilders.finish(sb));
    }

    public static final void ignoreErrorTwentyEight(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    /**
     * Kind 29 uses the same layout as logStreakPetError but with the prefix "StreakInviteUtil
     * error ", so the two sources can be told apart in the StreakPetLogger output.
     */
    public static final void logStreakInviteError(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
        boolean debugEnabled = StreakPetLogger.DEBUG_ENABLED;
        StringBuilder sb = StringBuilders.obtain();
        sb.append("StreakInviteUtil error ");
        sb.append(th.getMessage());
        sb.append(' ');
        sb.append(ExceptionFormatter.format(th));
        StreakPetLogger.log(StringBuilders.finish(sb));
    }

    /**
     * Kind 30 ignores the throwable and only calls reset on the shared AgeGraduationLog.INSTANCE,
     * so every failure routed here affects state that other users of that instance see.
     */
    public static final void resetStreakSession(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
        AgeGraduationLog.INSTANCE.reset();
    }

    /**
     * Kinds 31 through 35 drop the throwable.
     */
    public static final void ignoreErrorThirtyOne(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorThirtyTwo(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorThirtyThree(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorThirtyFour(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorThirtyFive(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    /**
     * Kind 36 matches logStreakPetError line for line, prefix included, so log lines from kinds 27
     * and 36 cannot be told apart by their text.
     */
    public static final void logStreakPetErrorDetail(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
        boolean debugEnabled = StreakPetLogger.DEBUG_ENABLED;
        StringBuilder sb = StringBuilders.obtain();
        sb.append("StreakPetDataSource error ");
        sb.append(th.getMessage());
        sb.append(' ');
        sb.append(ExceptionFormatter.format(th));
        StreakPetLogger.log(StringBuilders.finish(sb));
    }

    /**
     * Kinds 37 through 41, the last cases the switch maps, also drop the throwable.
     */
    public static final void ignoreErrorThirtySeven(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorThirtyEight(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorThirtyNine(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorForty(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    public static final void ignoreErrorFortyOne(CoroutineErrorHandler3 this_, CoroutineContext coroutineContext, Throwable th) {
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Each case calls exactly one body and then returns, with no fall-through, so adding a
        // kind needs both a new body and a new case here. For example, kind 29 runs
        // logStreakInviteError, while kind 42 or -1 reaches default and drops the throwable.
        switch (this.kind) {
            case 0:
                ignoreErrorZero(this, coroutineContext, th);
                return;
            case 1:
                ignoreErrorOne(this, coroutineContext, th);
                return;
            case 2:
                logCoroutineError(this, coroutineContext, th);
                return;
            case 3:
                ignoreErrorThree(this, coroutineContext, th);
                return;
            case 4:
                ignoreErrorFour(this, coroutineContext, th);
                return;
            case 5:
                reportMessagePowerError(this, coroutineContext, th);
                return;
            case 6:
                ignoreErrorSix(this, coroutineContext, th);
                return;
            case 7:
                ignoreErrorSeven(this, coroutineContext, th);
                return;
            case 8:
                ignoreErrorEight(this, coroutineContext, th);
                return;
            case 9:
                ignoreErrorNine(this, coroutineContext, th);
                return;
            case 10:
                ignoreErrorTen(this, coroutineContext, th);
                return;
            case 11:
                ignoreErrorEleven(this, coroutineContext, th);
                return;
            case 12:
                ignoreErrorTwelve(this, coroutineContext, th);
                return;
            case 13:
                ignoreErrorThirteen(this, coroutineContext, th);
                return;
            case 14:
                ignoreErrorFourteen(this, coroutineContext, th);
                return;
            case 15:
                ignoreErrorFifteen(this, coroutineContext, th);
                return;
            case 16:
                logExceptionToApi(this, coroutineContext, th);
                return;
            case 17:
                ignoreErrorSeventeen(this, coroutineContext, th);
                return;
            case 18:
                ignoreErrorEighteen(this, coroutineContext, th);
                return;
            case 19:
                ignoreErrorNineteen(this, coroutineContext, th);
                return;
            case 20:
                ignoreErrorTwenty(this, coroutineContext, th);
                return;
            case 21:
                ignoreErrorTwentyOne(this, coroutineContext, th);
                return;
            case 22:
                ignoreErrorTwentyTwo(this, coroutineContext, th);
                return;
            case 23:
                wrapErrorWithCode(this, coroutineContext, th);
                return;
            case 24:
                ignoreErrorTwentyFour(this, coroutineContext, th);
                return;
            case 25:
                logHandlerErrorMessage(this, coroutineContext, th);
                return;
            case 26:
                ignoreErrorTwentySix(this, coroutineContext, th);
                return;
            case 27:
                logStreakPetError(this, coroutineContext, th);
                return;
            case 28:
                ignoreErrorTwentyEight(this, coroutineContext, th);
                return;
            case 29:
                logStreakInviteError(this, coroutineContext, th);
                return;
            case 30:
                resetStreakSession(this, coroutineContext, th);
                return;
            case 31:
                ignoreErrorThirtyOne(this, coroutineContext, th);
                return;
            case 32:
                ignoreErrorThirtyTwo(this, coroutineContext, th);
                return;
            case 33:
                ignoreErrorThirtyThree(this, coroutineContext, th);
                return;
            case 34:
                ignoreErrorThirtyFour(this, coroutineContext, th);
                return;
            case 35:
                ignoreErrorThirtyFive(this, coroutineContext, th);
                return;
            case 36:
                logStreakPetErrorDetail(this, coroutineContext, th);
                return;
            case 37:
                ignoreErrorThirtySeven(this, coroutineContext, th);
                return;
            case 38:
                ignoreErrorThirtyEight(this, coroutineContext, th);
                return;
            case 39:
                ignoreErrorThirtyNine(this, coroutineContext, th);
                return;
            case 40:
                ignoreErrorForty(this, coroutineContext, th);
                return;
            case 41:
                ignoreErrorFortyOne(this, coroutineContext, th);
                return;
            default:
                return;
        }
    }
}
