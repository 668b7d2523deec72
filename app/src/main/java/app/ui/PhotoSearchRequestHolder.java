/*
 * Contract for objects that hand out an Aweme together with an enter-from string.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface PhotoSearchRequestHolder {
    Aweme getAweme();

    String getEnterFrom();
}
