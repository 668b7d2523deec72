/*
 * LiveData observer that treats each changed value as a list of ImageModel and asks ImageLoader12
 * to preload every image in order. An empty list does nothing.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.Iterator;
import java.util.List;

public final class ImageModelsObserver<T> implements Observer {
	public static final ImageModelsObserver INSTANCE = new ImageModelsObserver<>();

	@Override
	public final void onChanged(Object obj) {
		Iterator iterator = ((List) obj).iterator();

		while (iterator.hasNext()) {
			ImageModel model = (ImageModel) iterator.next();
			ImageLoader12.preloadImage(model);
		}

	}
}
