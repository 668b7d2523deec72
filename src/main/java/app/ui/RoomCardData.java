/*
 * A minimal room card view: author, numeric id and cover image.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public interface RoomCardData {

    CurrentUser2 author();

    long getId();

    ImageModel cover();
}
