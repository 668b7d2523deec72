/*
 * Interface for a mask event source that also supplies an Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeMaskSource extends MaskEventSource {
    Aweme getAweme();
}
