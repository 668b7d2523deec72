/*
 * Extends SugItemProvider with accessors for disclaimer info and a message id.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoDisclaimerInfo;

public interface DisclaimerMessage extends SugItemProvider {
    TakoDisclaimerInfo getDisclaimerInfo();

    java.lang.String getMessageId();
}
