/*
 * Defers one settings request on a SettingsApi, with dispatchIndex choosing between an immediate
 * postHttpRequest (0) and scheduleAutoPostHttpRequest (1). Both are given the stored text and
 * flag. Each call sits between TraceLogger begin and end, and ExceptionFilter decides whether a
 * throwable is rethrown.
 */
package Y;

import X.ExceptionFilter;
import X.SettingsApi;
import X.TraceLogger;

public class SettingsRunnable implements Runnable {
    /**
     * Any value other than 0 or 1 makes run do nothing.
     */
    public final int dispatchIndex;
    public Object target;
    public String text;
    public boolean flag;

    public SettingsRunnable(SettingsApi settingsApi, String str, boolean z, int i) {
        this.dispatchIndex = i;
        this.target = settingsApi;
        this.text = str;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.dispatchIndex) {
            case 0:
                String str = "LSSettingsApi@dfb4.postHttpRequest$1";
                TraceLogger.begin(str);
                try {
                    ((SettingsApi) this.target).postHttpRequest(this.text, this.flag);
                } catch (Throwable th) {
                    // A throwable the filter accepts is dropped, so the trace is ended and run
                    // returns normally.
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end(str);
                break;
            case 1:
                String str2 = "LSSettingsApi@dfb4.scheduleAutoPostHttpRequest$1";
                TraceLogger.begin(str2);
                try {
                    ((SettingsApi) this.target).scheduleAutoPostHttpRequest(this.text, this.flag);
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isIgnorable(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end(str2);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.dispatchIndex + "_" + super.toString();
    }
}
