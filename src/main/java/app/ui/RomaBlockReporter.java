/*
 * Runnable that logs a page-blocked message under the RomaSDK tag inside a named trace section;
 * errors UIUtils.shouldIgnore does not accept are rethrown, otherwise the section is ended and run
 * returns.
 */
package app.ui;

public final class RomaBlockReporter implements Runnable {

    @Override
    public final void run() {
        TraceSection.begin("PageSession$Companion@9252.reportInLocalTest$1$1$1");
        try {
            Logger14.log$default(Logger14.logger, "The page is blocked by roma!", null, "RomaSDK", 2);
            throw null;
        } catch (Throwable th2) {
            if (!UIUtils.shouldIgnore(th2)) {
                throw th2;
            }
            TraceSection.end("PageSession$Companion@9252.reportInLocalTest$1$1$1");
            return;
        }
    }
}
