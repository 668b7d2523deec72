/*
 * List item type that exposes its ImageData and extends DiffItem2.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;

public interface ImageDataHolder extends DiffItem2 {

    ImageData getImageData();
}
