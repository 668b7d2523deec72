package app.ui;

public interface ProbeLogger {
    void debug(String str);

    void error(String str, Throwable th);

    void event(String str, String str2);

    void info(String str);

    boolean isEnabled();

    boolean isVerbose();

    void log(int i, String str, String str2, Throwable th);

    void warn(String str);
}
