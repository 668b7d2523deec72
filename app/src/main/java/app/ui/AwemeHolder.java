/*
 * A CardModel that also exposes the Aweme it carries through getAweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeHolder extends CardModel {
    Aweme getAweme();
}
