/*
 * Returns the RecyclerView pool held by the MediaRecycledViewPoolViewModel obtained for the given
 * scene.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MediaRecycledViewPoolViewModel;

public final class MediaRecycledViewPoolProvider {

    public static RecyclerView.RecycledViewPool getMediaRecycledViewPool(Scene scene) {
        // The view model is looked up by class, and the pool's current value is returned as is.
        return ViewModelKt2.getViewModelProvider(scene, null, null, 6)
                .get(MediaRecycledViewPoolViewModel.class).viewPool.getValue();
    }
}
