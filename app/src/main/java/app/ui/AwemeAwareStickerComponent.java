/*
 * Callback contract through which a sticker component is told which Aweme has been selected.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeAwareStickerComponent {
    void onAwemeSelected(Aweme aweme);
}
