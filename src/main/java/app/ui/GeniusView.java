/*
 * Defines the contract for a view that shows one GeniusModel. It covers binding or replacing the
 * model, applying it directly, with an animation flag or through animation lists, building layout
 * params from a Rect, and pausing, resetting or destroying. The apply methods report back through
 * a callback that takes a Boolean and a String.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface GeniusView<T extends GeniusModel> {
   void applyGeniusAnimated(T model, String tag, boolean animated, Function2<? super Boolean, ? super String, Unit> callback);

   void applyGeniusList(List<? extends GeniusAnimation<? extends GeniusAnimationParams>> animations, T model, Function2<? super Boolean, ? super String, Unit> callback);

   void attachView(View view);

   void applyAnimations(List<? extends GeniusAnimation<? extends GeniusAnimationParams>> animations, T model, Function2<? super Boolean, ? super String, Unit> callback);

   void applyGenius(T model, String tag, Function2<? super Boolean, ? super String, Unit> callback);

   void bindModel(T model);

   ViewGroup.LayoutParams createLayoutParams(Rect rect);

   String getGeniusId();

   T getGeniusModel();

   ViewGroup getRoot();

   String getGeniusTag();

   boolean isInteractive();

   boolean isVisible();

   void log(String message);

   void onDestroy();

   void onPause();

   void reset();

   void setGeniusModel(T model);
}
