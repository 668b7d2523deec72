/*
 * Predicate over EnterMiddlePageMethod values that returns true for accepted ones.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.EnterMiddlePageMethod;

public interface EnterMethodFilter {

    boolean accepts(EnterMiddlePageMethod method);
}
