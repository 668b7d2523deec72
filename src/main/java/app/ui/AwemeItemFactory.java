/*
 * Contract for building a CollectRequest2 from an Aweme, two strings, a flag and a long.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeItemFactory extends ApiOperator {
    CollectRequest2 buildAwemeItem(Aweme aweme, String firstText, String secondText, boolean flag, long number);
}
