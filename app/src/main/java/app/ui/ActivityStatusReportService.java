/*
 * Declares a suspending report of one string key and value, resolving to an
 * ActivityStatusReportResponse.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface ActivityStatusReportService {
    Object report(String key, String value, Continuation<? super ActivityStatusReportResponse> continuation);
}
