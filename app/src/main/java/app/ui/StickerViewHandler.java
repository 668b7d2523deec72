/*
 * Contract for an Android view that shows an interactive sticker: bind its data, follow pause,
 * resume and destroy, and expose the view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public interface StickerViewHandler<T extends StickerModel> {
    void bindStruct(InteractStickerStruct stickerData, StickerModel stickerModel);

    void pause();

    void resume();

    void destroy();

    View getView();
}
