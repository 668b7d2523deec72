/*
 * Fans out each SearchListener3 callback to a list of listeners, in list order, passing the
 * arguments through unchanged. Every method repeats the same iterate-and-catch loop, so a callback
 * added to the interface needs the same loop here. Because Throwable is caught, Errors and the
 * JSONException declared by some callbacks are absorbed too, and nothing reaches the caller.
 */
package app.ui;

import com.google.gson.n;

import java.util.Iterator;
import java.util.List;

// forwards every call to all listeners; a failing listener does not stop the others
public final class CompositeSearchListener implements SearchListener3 {
   public final List<SearchListener3> listeners;

   public CompositeSearchListener(List<? extends SearchListener3> listeners) {
      // The cast is unchecked. The caller's list is stored by reference, not copied, so later
      // additions or removals change which listeners are called.
      this.listeners = (List<SearchListener3>) listeners;
   }

   @Override
   public final void onData(int type, n data, boolean flag) {
      Iterator<SearchListener3> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         SearchListener3 listener = iterator.next();

         // A throw from one listener is dropped silently, with no logging, and the loop moves on
         // to the next listener.
         try {
            listener.onData(type, data, flag);
         } catch (Throwable ignored) {
         }
      }

   }

   @Override
   public final void onExtra(int type, n data) {
      Iterator<SearchListener3> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         SearchListener3 listener = iterator.next();

         try {
            listener.onExtra(type, data);
         } catch (Throwable ignored) {
         }
      }

   }

   @Override
   public final void onTypes(int type, List<String> names) {
      Iterator<SearchListener3> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         SearchListener3 listener = iterator.next();

         try {
            listener.onTypes(type, names);
         } catch (Throwable ignored) {
         }
      }

   }

   @Override
   public final void onFailed(Throwable error) {
      Iterator<SearchListener3> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         SearchListener3 listener = iterator.next();

         try {
            // Every listener receives the same error object.
            listener.onFailed(error);
         } catch (Throwable ignored) {
         }
      }

   }

   /**
    * The interface declares JSONException here, but this override does not; that compiles because
    * each listener call is wrapped in the catch.
    */
   @Override
   public final void onRenderStart(int type, String name, Integer index, long startTime, long endTime, long cost) {
      Iterator<SearchListener3> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         SearchListener3 listener = iterator.next();

         try {
            listener.onRenderStart(type, name, index, startTime, endTime, cost);
         } catch (Throwable ignored) {
         }
      }

   }

   @Override
   public final void onRenderEnd(int type, String name, Integer index, long startTime, long endTime, long cost) {
      Iterator<SearchListener3> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         SearchListener3 listener = iterator.next();

         try {
            listener.onRenderEnd(type, name, index, startTime, endTime, cost);
         } catch (Throwable ignored) {
         }
      }

   }

   @Override
   public final void onItems(n data, SearchResultState3 state, int type, boolean flag, long startTime, long endTime) {
      Iterator<SearchListener3> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         SearchListener3 listener = iterator.next();

         try {
            // Each listener receives the same data and state references, in list order.
            listener.onItems(data, state, type, flag, startTime, endTime);
         } catch (Throwable ignored) {
         }
      }

   }

   @Override
   public final void onItemsLoaded(n data, SearchResultState3 state, int type, boolean flag) {
      Iterator<SearchListener3> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         SearchListener3 listener = iterator.next();

         try {
            listener.onItemsLoaded(data, state, type, flag);
         } catch (Throwable ignored) {
         }
      }

   }
}
