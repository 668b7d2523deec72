/*
 * GIF content holder that also exposes its background config.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.GifContent;

public interface GifContentHolder extends TypedContentHolder<GifContent> {
    BackgroundConfig getBackground();
}
