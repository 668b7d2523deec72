/*
 * Maps each supported GeniusType to its concrete view class and builds that view under the given
 * parent with the model's genius id. It binds the model to the view before returning it, and a
 * shared INSTANCE is provided.
 */
package app.ui;

import android.view.ViewGroup;

public final class DefaultGeniusViewFactory implements GeniusViewFactory {
   public static final DefaultGeniusViewFactory INSTANCE = new DefaultGeniusViewFactory();

   @Override
   public final <M extends GeniusModel, T extends GeniusView<M>> T create(GeniusType type, ViewGroup parent, M model) {
      GeniusView view;
      switch (type) {
         case AVATAR:
            view = new GeniusLottieView(parent, model.getGeniusId(), true);
            break;
         case LOTTIE:
            view = new LottieGeniusView(parent, model.getGeniusId(), true);
            break;
         case LABEL:
            view = new LabelGeniusView(parent, model.getGeniusId(), true);
            break;
         case BOARD:
            view = new BoardGeniusView(parent, model.getGeniusId(), true);
            break;
         case TEXT:
            view = new GeniusTextView(parent, model.getGeniusId());
            break;
         case IMAGE:
            view = new ImageGeniusView(parent, model.getGeniusId(), true);
            break;
         default:
            // Any type outside the six handled cases throws instead of returning an unbound view.
            throw new IllegalArgumentException("Unsupported genius type: " + type);
      }

      // The model is bound here so every returned view already holds it; the cast to T is
      // unchecked and depends on the caller's type argument.
      view.bindModel(model);
      return (T) view;
   }
}
