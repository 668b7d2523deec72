/*
 * Adapts a two-argument function to MediaLoadListener: each load result goes on as the success
 * flag and the model list, and the media type and request are dropped.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FunctionMediaLoadListener implements MediaLoadListener {
   public final Function2<Boolean, List<MediaModel>, Unit> callback;

   @Override
   public final void onMediaLoaded(boolean success, int mediaType, List<MediaModel> models, AlbumLoadRequest request) {
      this.callback.invoke(success, models);
   }

   public FunctionMediaLoadListener(Function2<? super Boolean, ? super List<MediaModel>, Unit> function) {
      // The unchecked cast stores a function with wider parameter types so it can be invoked with
      // Boolean and List<MediaModel>.
      this.callback = (Function2<Boolean, List<MediaModel>, Unit>)(Function2)function;
   }
}
