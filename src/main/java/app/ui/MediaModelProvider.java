/*
 * Builds one media model from an AlbumAiContent value.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public interface MediaModelProvider {
    TikTokMediaModel provide(AlbumAiContent albumAiContent);
}
