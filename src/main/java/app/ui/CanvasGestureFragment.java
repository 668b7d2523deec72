/*
 * Builds the fragment's root view based on the canvas-style flag: a plain FrameLayout when the
 * flag is off, and a full-size TrackGestureView when it is on. Once the view exists, onViewCreated
 * pairs it with a TrackTouchController and posts a ViewPostRunnable to it.
 */
package app.ui;

import app.lambda.ViewPostRunnable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

/**
 * Hosts the [TrackGestureView] and its [TrackTouchController] when canvas style editing is enabled.
 */
public final class CanvasGestureFragment extends BaseFragment2<CropPreviewStates, CropModeCallbackHolder> {

   /**
    * Null until onViewCreated runs with canvas style on, and replaced whenever the root view
    * changes.
    */
   public TrackTouchController trackController;

   /**
    * The view that trackController was built for, compared by reference to detect a new root view.
    */
   private TrackGestureView boundView;

   @Override
   public ViewGroup onCreateView_2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (!CanvasStyleHelper.isCanvasStyleEnabled()) {
         return new FrameLayout(requireSceneContext());
      } else {
         TrackGestureView view = new TrackGestureView(requireSceneContext());
         // -1 is MATCH_PARENT for both width and height, so the gesture view fills its container.
         FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
         ViewAttachTracker.attach(view);
         view.setLayoutParams(layoutParams);
         return view;
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      if (CanvasStyleHelper.isCanvasStyleEnabled()) {
         View rootView = this.mView;
         // False for the plain FrameLayout, so no controller is built if the flag turns on after
         // onCreateView_2 has run.
         if (rootView instanceof TrackGestureView) {
            TrackGestureView trackView = (TrackGestureView) rootView;
            // The controller is built once per gesture view. Its constructor also installs the gesture
            // listener on the view.
            if (this.trackController == null || this.boundView != trackView) {
               this.trackController = new TrackTouchController(trackView);
               this.boundView = trackView;
               HandlerHook.viewPost(trackView, new ViewPostRunnable(trackView, this, 8));
            }
         }
      }
   }
}
