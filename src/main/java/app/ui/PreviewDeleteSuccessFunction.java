/*
 * Wraps the preview widget's delete-success handler as a no-argument function that empties the
 * widget's views, hides it and clears its event sticker value.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.chatroom.viewmodule.PreviewDecorationWrapperWidget;
import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerPreviewWrapperWidget;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewDeleteSuccessFunction extends FunctionReferenceBase implements Function0 {
   public PreviewDeleteSuccessFunction(Object receiver) {
      super(0, receiver, LiveEventStickerPreviewWrapperWidget.class, "onDeleteStickerSuccess", "onDeleteStickerSuccess()V", 0);
   }

   @Override
   public final Object invoke() {
      PreviewDecorationWrapperWidget widget = (PreviewDecorationWrapperWidget) this.receiver;
      View view = widget.getView();
      // Children and the decorationViews list are cleared only for a ViewGroup root; otherwise
      // hiding and the channel reset still run.
      if (view instanceof ViewGroup) {
         ViewUtils5.removeChildren((ViewGroup) view);
         ((ArrayList) widget.decorationViews).clear();
      }
      widget.hide();
      // Storing null under EventStickerChannel leaves the data channel with no event sticker.
      widget.dataChannel.put(EventStickerChannel.class, null);
      return Unit.INSTANCE;
   }
}
