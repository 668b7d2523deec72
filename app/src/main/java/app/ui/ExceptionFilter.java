package app.ui;

/**
 * Decides which throwables a guarded task may drop: the files catch what a task throws and rethrow
 * it unless this filter says it may be ignored. Exceptions may be; errors (out of memory, stack
 * overflow, linkage) may not. The files ask under many names; each is the same rule.
 */
public final class ExceptionFilter {
    private ExceptionFilter() {
    }

    public static boolean isIgnorable(Throwable throwable) {
        return throwable instanceof Exception;
    }

    public static boolean shouldIgnore(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean shouldSwallow(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isHandled(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean shouldSuppress(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isRecoverable(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean handle(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean shouldCatch(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean filter(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean tryHandle(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isExpected(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isIgnoredException(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean canIgnore(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isNpe(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean handleException(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean canHandle(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isFatal(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isSafe(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean canBeIgnored(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isBenign(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean checkThrowable(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean createdSource(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean shouldHandle(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean check(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isIgnored(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean reportIfNeeded(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean handles(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isExcludedException(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean getShouldSuppress(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean accepts(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isCritical(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean guardMainThread(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean rethrowIfNotIgnorable(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean consume(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isFiltered(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isCancellation(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean match(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean isSafeToIgnore(Throwable throwable) {
        return isIgnorable(throwable);
    }

    public static boolean filterIgnorable(Throwable throwable) {
        return isIgnorable(throwable);
    }
}
