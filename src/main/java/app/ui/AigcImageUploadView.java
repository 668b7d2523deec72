/*
 * Component contract for uploaded images: read the list directly or through LiveData, replace it
 * along with a generation type, set two loading flags, reset, or restore from a Bundle with a
 * boolean result.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam;

import java.util.List;

public interface AigcImageUploadView extends ComponentMarker {
    MutableLiveData<List<UploadImageParam>> getUploadImagesLiveData();

    List<UploadImageParam> getUploadImages();

    void resetState();

    boolean restoreFromBundle(Bundle bundle);

    void setImageLoading(Boolean bool, Boolean bool2);

    void setUploadImages(List<UploadImageParam> list, AIGenerationType aIGenerationType);
}
