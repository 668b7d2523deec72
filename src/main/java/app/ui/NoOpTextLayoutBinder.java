/*
 * Text layout binder whose bind method does nothing; constructing it only triggers a lazy
 * initializer that the instance does not keep.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.ui.IMTuxTextLayoutView;

public final class NoOpTextLayoutBinder implements TextLayoutBinder {
   public NoOpTextLayoutBinder() {
      LazyInitializer.create(new IndexedInitializer(0));
   }

   @Override
   public final void bindTextLayout(IMTuxTextLayoutView view, ChatMessage4 message, CharSequence text, int width, int height) {
   }
}
