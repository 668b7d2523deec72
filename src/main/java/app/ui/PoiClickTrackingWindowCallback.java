/*
 * Wraps a window's callback to record taps, scrolls and other touches, passing every call on to
 * the wrapped callback unchanged. Only dispatchTouchEvent adds work. It keeps the down position
 * and time on a shared tracker, and on move it records the first view with an id under the finger.
 * On up it either reports a scroll, or finds the touched view and classifies the tap as click or
 * other, flagged as a long press when held 500 ms. Tracking errors are swallowed, so the delegate
 * still receives every event.
 */
package app.ui;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.lang.reflect.Field;

public final class PoiClickTrackingWindowCallback implements Window.Callback {
   /**
    * Every Window.Callback method forwards here; the touch method forwards only after tracking.
    */
   public final Window.Callback delegate;
   /**
    * Supplies the tracker, whose state persists across events, and the window whose decor view is
    * searched for the touched view.
    */
   public final WindowTrackerContext trackerContext;

   public PoiClickTrackingWindowCallback(Window.Callback delegate, WindowTrackerContext trackerContext) {
      this.delegate = delegate;
      this.trackerContext = trackerContext;
   }

   @Override
   public final boolean dispatchGenericMotionEvent(MotionEvent event) {
      return this.delegate.dispatchGenericMotionEvent(event);
   }

   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      return this.delegate.dispatchKeyEvent(event);
   }

   @Override
   public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
      return this.delegate.dispatchKeyShortcutEvent(event);
   }

   @Override
   public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
      return this.delegate.dispatchPopulateAccessibilityEvent(event);
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      // A null event skips tracking but is still passed to the delegate.
      if (event != null) {
         ClickTracker tracker = this.trackerContext.tracker;
         Window window = this.trackerContext.window;

         try {
            int action = event.getAction();
            // Raw screen coordinates are stored so they compare with the up event whichever view
            // receives it. The wall-clock time feeds the long-press check.
            if (action == MotionEvent.ACTION_DOWN) {
               tracker.downY = event.getRawY();
               tracker.downX = event.getRawX();
               tracker.downTime = System.currentTimeMillis();
            } else if (action == MotionEvent.ACTION_UP) {
               Float downY = tracker.downY;
               Float downX = tracker.downX;
               // An up with no stored down position reports nothing and leaves viewId and viewName
               // as they are.
               if (downY != null && downX != null) {
                  boolean scrolled = false;
                  Integer touchSlop = tracker.touchSlop;
                  // With no known touch slop, any up counts as a non-scroll and goes on to view
                  // classification.
                  if (touchSlop != null) {
                     // Example with slop 8 and a down at (100,200): an up at (100,209) moves 9
                     // vertically and reports a scroll, while an up at (105,205) moves 5 on each
                     // axis and is treated as a tap.
                     float slop = touchSlop;
                     // moving beyond the touch slop counts as a scroll
                     if (Math.abs(event.getRawY() - downY) >= slop || Math.abs(event.getRawX() - downX) >= slop) {
                        // The scroll is reported against the view id recorded during moves, never
                        // as a long press, and all per-gesture state is then cleared.
                        tracker.report("scroll", tracker.viewId, tracker.viewName, false);
                        tracker.downY = null;
                        tracker.downX = null;
                        tracker.downTime = 0L;
                        tracker.viewId = null;
                        tracker.viewName = null;
                        scrolled = true;
                     }
                  }

                  if (!scrolled) {
                     View decorView = window.getDecorView();
                     View view = null;
                     if (decorView instanceof ViewGroup) {
                        // ViewFinder resolves the view under the up event from the decor view. A
                        // decor view that is not a ViewGroup yields null, so nothing is reported.
                        view = ViewFinder.findTouchedView(event, (ViewGroup)decorView);
                     }

                     // views whose ids are tracked elsewhere are not reported here
                     boolean excluded = false;
                     for (Integer trackedId : tracker.trackedViewIds) {
                        if (view != null && view.getId() == trackedId) {
                           excluded = true;
                           break;
                        }
                     }

                     if (!excluded && view != null) {
                        // These replace any values stored during moves, so the report names the
                        // view under the finger at release.
                        tracker.viewId = ClickTracker.getViewId(view);
                        tracker.viewName = ClickTracker.getViewName(view);
                        // Held at least 500 ms counts as long. For example, a down at 1000 and an
                        // up at 1600 gives 600 (long), and an up at 1400 gives 400 (not long).
                        boolean longPress = System.currentTimeMillis() - tracker.downTime >= 500L;

                        boolean isClick;
                        // These widget types count as clicks by type alone, or when their own
                        // listener is set, skipping the reflective checks.
                        if (view instanceof TabView) {
                           isClick = true;
                        } else if (view instanceof AutoSizeRatingInput && ((AutoSizeRatingInput)view).getOnValueSelectedListener() != null) {
                           isClick = true;
                        } else if (view instanceof LsRatingInput && ((LsRatingInput)view).getOnValueSelectedListener() != null) {
                           isClick = true;
                        } else if (view instanceof PoiMapView && ((PoiMapView)view).onPoiClickListener != null) {
                           isClick = true;
                        } else {
                           // look for a listener set on the view's holder object via reflection
                           isClick = false;
                           // The reflective checks read fields on the same holder object, each
                           // only when the earlier ones found nothing. Any reflection failure
                           // leaves isClick false.
                           try {
                              Field holderField = ClickTracker.viewHolderField;
                              if (holderField != null) {
                                 // setAccessible allows reading non-public fields, and it is
                                 // repeated before each read.
                                 holderField.setAccessible(true);
                                 Object holder = holderField.get(view);
                                 Field listenerField = ClickTracker.listenerField;
                                 if (holder != null && listenerField != null) {
                                    listenerField.setAccessible(true);
                                    isClick = listenerField.get(holder) != null;
                                 }
                              }
                           } catch (Throwable ignored) {
                              // treated as no listener
                           }

                           // This field is consulted only for long presses, so a short tap with
                           // only this listener set falls through to the next check.
                           if (!isClick && longPress) {
                              try {
                                 Field holderField = ClickTracker.viewHolderField;
                                 if (holderField != null) {
                                    holderField.setAccessible(true);
                                    Object holder = holderField.get(view);
                                    Field clickListenerField = ClickTracker.clickListenerField;
                                    if (holder != null && clickListenerField != null) {
                                       clickListenerField.setAccessible(true);
                                       isClick = clickListenerField.get(holder) != null;
                                    }
                                 }
                              } catch (Throwable ignored) {
                                 // treated as no listener
                              }
                           }

                           if (!isClick) {
                              try {
                                 Field holderField = ClickTracker.viewHolderField;
                                 if (holderField != null) {
                                    holderField.setAccessible(true);
                                    Object holder = holderField.get(view);
                                    Field onClickField = ClickTracker.onClickField;
                                    if (holder != null && onClickField != null) {
                                       onClickField.setAccessible(true);
                                       isClick = onClickField.get(holder) != null;
                                    }
                                 }
                              } catch (Throwable ignored) {
                                 // treated as no listener
                              }
                           }

                           // SparkView counts as a click even when none of the holder fields is
                           // set.
                           if (!isClick && view instanceof SparkView) {
                              isClick = true;
                           }
                        }

                        // Non-click taps are still reported, as "other", along with the long-press
                        // flag.
                        tracker.report(isClick ? "click" : "other", tracker.viewId, tracker.viewName, longPress);
                     }

                     // Cleared after every up that is not a scroll, including unreported ones, so
                     // the next gesture's moves can record a new view.
                     tracker.viewId = null;
                     tracker.viewName = null;
                  }
               }
            } else if (action == MotionEvent.ACTION_MOVE && tracker.viewId == null) {
               View decorView = window.getDecorView();
               if (decorView instanceof ViewGroup) {
                  View view = ViewFinder.findTouchedView(event, (ViewGroup)decorView);
                  if (view != null) {
                     String viewId = ClickTracker.getViewId(view);
                     String viewName = ClickTracker.getViewName(view);
                     // A view with no id is skipped, leaving the slot open for later moves. A name
                     // is stored only together with an id, and only if none is set yet.
                     if (viewId != null && tracker.viewId == null) {
                        tracker.viewId = viewId;
                        if (tracker.viewName == null) {
                           tracker.viewName = viewName;
                        }
                     }
                  }
               }
            }
         } catch (Throwable ignored) {
            // tracking errors are ignored
         }
      }

      // The delegate always gets the event and decides the return value, so tracking never
      // consumes a touch.
      return this.delegate.dispatchTouchEvent(event);
   }

   @Override
   public final boolean dispatchTrackballEvent(MotionEvent event) {
      return this.delegate.dispatchTrackballEvent(event);
   }

   @Override
   public final void onActionModeFinished(ActionMode mode) {
      this.delegate.onActionModeFinished(mode);
   }

   @Override
   public final void onActionModeStarted(ActionMode mode) {
      this.delegate.onActionModeStarted(mode);
   }

   @Override
   public final void onAttachedToWindow() {
      this.delegate.onAttachedToWindow();
   }

   @Override
   public final void onContentChanged() {
      this.delegate.onContentChanged();
   }

   @Override
   public final boolean onCreatePanelMenu(int featureId, Menu menu) {
      return this.delegate.onCreatePanelMenu(featureId, menu);
   }

   @Override
   public final View onCreatePanelView(int featureId) {
      return this.delegate.onCreatePanelView(featureId);
   }

   @Override
   public final void onDetachedFromWindow() {
      this.delegate.onDetachedFromWindow();
   }

   @Override
   public final boolean onMenuItemSelected(int featureId, MenuItem item) {
      return this.delegate.onMenuItemSelected(featureId, item);
   }

   @Override
   public final boolean onMenuOpened(int featureId, Menu menu) {
      return this.delegate.onMenuOpened(featureId, menu);
   }

   @Override
   public final void onPanelClosed(int featureId, Menu menu) {
      this.delegate.onPanelClosed(featureId, menu);
   }

   @Override
   public final boolean onPreparePanel(int featureId, View view, Menu menu) {
      return this.delegate.onPreparePanel(featureId, view, menu);
   }

   @Override
   public final boolean onSearchRequested() {
      return this.delegate.onSearchRequested();
   }

   @Override
   public final boolean onSearchRequested(SearchEvent event) {
      return this.delegate.onSearchRequested(event);
   }

   @Override
   public final void onWindowAttributesChanged(WindowManager.LayoutParams params) {
      this.delegate.onWindowAttributesChanged(params);
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      this.delegate.onWindowFocusChanged(hasFocus);
   }

   @Override
   public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
      return this.delegate.onWindowStartingActionMode(callback);
   }

   @Override
   public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
      return this.delegate.onWindowStartingActionMode(callback, type);
   }
}
