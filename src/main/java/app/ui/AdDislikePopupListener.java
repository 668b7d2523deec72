/*
 * Listens to popup lifecycle events for an ad dislike popup and passes a close path to
 * context.LJJL under the key ad_dislike_close_path. It passes back on a dismiss request and slide
 * when the height state becomes 1. On regaining focus it passes blank, but only if runtimeInfo
 * holds no non-empty path under that key. Every other callback is empty, and the three boolean
 * hooks return false.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public final class AdDislikePopupListener implements PopupLifecycleListener3 {
   public final SparkContext context;
   public final ValueBox<Float> dragOffset;

   public AdDislikePopupListener(SparkContext context, ValueBox<Float> dragOffset) {
      this.context = context;
      this.dragOffset = dragOffset;
   }

   @Override
   public void onBackgroundChanged() {
   }

   @Override
   public void onConfigurationChanged(SparkPopup popup, Configuration configuration) {
   }

   @Override
   public void onCreate() {
   }

   @Override
   public void onDestroy() {
   }

   @Override
   public void onEnterAnimationEnd() {
   }

   @Override
   public void onFocusGained() {
      // record a blank-area close only when no close path was set yet
      Object value = this.context.runtimeInfo.get("ad_dislike_close_path");
      boolean isString = value instanceof String;
      String closePath = null;
      boolean isEmpty = false;
      if (isString) {
         closePath = (String)value;
      }

      // A null or non-string value counts as unset, as does an empty string; only a non-empty
      // string returns early and keeps its path.
      if (closePath != null) {
         if (closePath.length() == 0) {
            isEmpty = true;
         }

         if (!isEmpty) {
            return;
         }
      }

      this.context.LJJL("blank", "ad_dislike_close_path");
   }

   @Override
   public void onFocusLost() {
   }

   @Override
   public void onHeightChanged(SparkPopup popup, int state) {
      // Only state 1 is handled, and the shared drag offset box is cleared before slide is passed.
      if (state == 1) {
         this.dragOffset.element = null;
         this.context.LJJL("slide", "ad_dislike_close_path");
      }

   }

   @Override
   public void onHide() {
   }

   @Override
   public void onLoadFailed() {
   }

   @Override
   public void onLockStateChanged(SparkPopup popup, boolean locked) {
   }

   @Override
   public void onOffsetChanged(SparkPopup popup, float offset) {
   }

   @Override
   public void onPause() {
   }

   @Override
   public void onPopupAttached(SparkPopup popup) {
   }

   @Override
   public void onPopupClosing(SparkPopup popup) {
   }

   @Override
   public void onPopupLoaded(SparkPopup popup) {
   }

   @Override
   public void onPopupReady(SparkPopup popup) {
   }

   @Override
   public void onPopupUpdate(SparkPopup popup) {
   }

   @Override
   public void onReady() {
   }

   @Override
   public void onResume() {
   }

   @Override
   public void onSchemaParsed(SparkPopup popup) {
   }

   @Override
   public void onShow() {
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onViewAttachedToWindow() {
   }

   @Override
   public void onViewCreated(SparkPopup popup, View view) {
   }

   @Override
   public void onViewDetachedFromWindow() {
   }

   @Override
   public boolean shouldDismiss(SparkPopup popup) {
      this.context.LJJL("back", "ad_dislike_close_path");
      // back is passed on every call, and the result is false whatever the popup.
      return false;
   }

   @Override
   public boolean shouldInitialize(SparkPopup popup, SparkContext sparkContext) {
      // Returns false without reading either argument.
      return false;
   }

   @Override
   public boolean shouldInterceptBack(SparkPopup popup) {
      return false;
   }
}
