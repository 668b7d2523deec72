package app.ui;

public final class Preconditions {
    /**
     * The message is formatted only when obj is null, and the failure is thrown as a
     * NullPointerException.
     */
    public static void checkNotNull(String str, Object obj, Object... objArr) {
        if (obj == null) {
            throw new NullPointerException(LangUtils.formatMessage(str, objArr));
        }
    }
}
