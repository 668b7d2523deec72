/*
 * Bundles scene callback adapters into typed Kotlin function fields, so collage UI code can call
 * them without holding the scene. Each constructor argument is a wrapper class bound to an
 * ImageEditScene method, and each is stored unchanged in one field. The Boolean Function0 fields
 * answer permission or state questions, and the Function1 and Function2 fields report actions by
 * index, flag, list or callback.
 */
package app.ui;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageCollageCallbacks {
   /**
    * Backed by tryAddImage.
    */
   public final Function0<Boolean> isAddImageAllowed;
   /**
    * Backed by tryShowTutorial.
    */
   public final Function0<Boolean> isEmptySpaceClickHandled;
   /**
    * Backed by isPagerScrolling.
    */
   public final Function0<Boolean> isFakeDragging;
   /**
    * Backed by openEditPreview.
    */
   public final Function0<Boolean> isReplaceImageAllowed;
   /**
    * Backed by setOnDismissCallback.
    */
   public final Function1<Function1<? super Boolean, Unit>, Unit> onClickCollage;
   public final Function1<Integer, Unit> onDeleteItem;
   /**
    * Backed by removeItem.
    */
   public final Function1<Integer, Unit> onDeleteThumbnail;
   /**
    * Backed by replaceItem.
    */
   public final Function1<Integer, Unit> onBeginSwap;
   /**
    * Backed by onTransitionFlag.
    */
   public final Function1<Boolean, Unit> onShowDel;
   /**
    * Backed by pausePlayback.
    */
   public final Function0<Unit> onPauseAutoScroll;
   public final Function1<List<? extends View>, Unit> onPhotoEditorPanelView;
   public final Function1<Integer, Unit> onThumbViewShow;
   public final Function1<Boolean, Unit> onShowThumbnail;
   /**
    * Backed by reorderImages with the from and to indices.
    */
   public final Function2<Integer, Integer, Unit> onSwapDone;
   public final Function1<Integer, Unit> onThumbnailSelect;

   public ImageCollageCallbacks(AddImageFunction addImage, ReplaceImageFunction replaceImage, ThumbnailSelectFunction thumbnailSelect, BeginSwapFunction beginSwap, SwapDoneFunction swapDone, DeleteItemFunction deleteItem, ShowThumbnailFunction showThumbnail, PauseAutoScrollFunction pauseAutoScroll, EmptySpaceClickFunction emptySpaceClick, IsFakeDraggingFunction fakeDragging, ShowDelFunction showDel, PhotoEditorPanelFunction photoEditorPanel, DeleteThumbnailFunction deleteThumbnail, ClickCollageFunction clickCollage, ThumbViewShowFunction thumbViewShow) {
      this.isAddImageAllowed = addImage;
      this.isReplaceImageAllowed = replaceImage;
      this.onThumbnailSelect = thumbnailSelect;
      this.onBeginSwap = beginSwap;
      this.onSwapDone = swapDone;
      this.onDeleteItem = deleteItem;
      this.onShowThumbnail = showThumbnail;
      this.onPauseAutoScroll = pauseAutoScroll;
      this.isEmptySpaceClickHandled = emptySpaceClick;
      this.isFakeDragging = fakeDragging;
      this.onShowDel = showDel;
      this.onPhotoEditorPanelView = photoEditorPanel;
      this.onDeleteThumbnail = deleteThumbnail;
      // The raw cast fits ClickCollageFunction's untyped Function1 to the field's generic type.
      // Generics are erased, so nothing is checked at runtime.
      this.onClickCollage = (Function1<Function1<? super Boolean, Unit>, Unit>) (Function1) clickCollage;
      this.onThumbViewShow = thumbViewShow;
   }
}
