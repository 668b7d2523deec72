/*
 * Read-only contract that exposes a message id together with its convert-style items and its image
 * list.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;

public interface ConvertStyleData2 {
    java.util.List<ConvertStyleItem> getStyleItems();
    java.util.List<BaseImage> getImageList();
    String getMessageId();
}
