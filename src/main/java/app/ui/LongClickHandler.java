/*
 * Long-click listener for a VideoImageMixedController that picks one of three helpers by classId,
 * each running a stored callback. Cases 0 and 2 both invoke anchorId, and case 1 invokes
 * atEmoteList only when it is set. Every known classId returns true, so the long click counts as
 * consumed; any other id returns false.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LongClickHandler implements View.OnLongClickListener {
   public final int classId;
   public Object controller;

   public LongClickHandler(VideoImageMixedController controller, int classId) {
      this.classId = classId;
      this.controller = controller;
   }

   public static final boolean onLongClick$0(LongClickHandler handler, View it) {
      ((VideoImageMixedController)handler.controller).anchorId.invoke();
      return true;
   }

   public static final boolean onLongClick$1(LongClickHandler handler, View it) {
      // atEmoteList may be null; the long click is still consumed when it is.
      Function0<Unit> callback = ((VideoImageMixedController)handler.controller).atEmoteList;
      if (callback != null) {
         callback.invoke();
      }

      return true;
   }

   public static final boolean onLongClick$2(LongClickHandler handler, View it) {
      ((VideoImageMixedController)handler.controller).anchorId.invoke();
      return true;
   }

   @Override
   public final boolean onLongClick(View it) {
      switch(this.classId) {
      case 0:
         return onLongClick$0(this, it);
      case 1:
         return onLongClick$1(this, it);
      case 2:
         return onLongClick$2(this, it);
      default:
         return false;
      }
   }
}
