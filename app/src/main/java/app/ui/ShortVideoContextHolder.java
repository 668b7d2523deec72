/*
 * Wraps one ShortVideoContext in a public final field that the constructor sets once.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class ShortVideoContextHolder {
    public final ShortVideoContext context;

    public ShortVideoContextHolder(final ShortVideoContext context) {
        super();
        this.context = context;
    }
}
