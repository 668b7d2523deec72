/*
 * A FrameLayout that holds a loading, an empty and an error view made by overridable factory
 * methods, plus custom content, and tracks which of them applies as an int state from 0 to 3.
 * setState keeps that state and calls onStateChanged on each change, where a subclass shows and
 * hides its views. The state survives save and restore through SavedState.
 */
package app.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LoadingLayout extends FrameLayout {
   public View customView;
   public int state;
   public View loadingView;
   public View emptyView;
   public View errorView;

   public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // These factories run during construction, before any subclass field initialisers; all three
      // views are stored before any is added so addView can tell them apart from custom content.
      this.loadingView = this.createLoadingView(context, attrs, defStyleAttr);
      this.emptyView = this.createEmptyView(context, attrs, defStyleAttr);
      this.errorView = this.createErrorView(context, attrs, defStyleAttr);
      View view = this.loadingView;
      if (view != null) {
         this.addView(view);
      }

      view = this.emptyView;
      if (view != null) {
         this.addView(view);
      }

      view = this.errorView;
      if (view != null) {
         this.addView(view);
      }

      // state is already 0 here, so this call changes nothing and onStateChanged does not run;
      // subclasses that need the initial visibility must call it themselves.
      this.setState(0);
   }

   public View createEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
      return null;
   }

   public View createErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
      return null;
   }

   public View createLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
      return null;
   }

   public void onStateChanged(int newState) {
   }

   @Override
   public final void addView(View child, int index, ViewGroup.LayoutParams params) {
      // Status views pass straight through; any other child becomes customView, replacing an
      // earlier one, and is refused with IllegalArgumentException once the layout already holds
      // more than 4 children.
      if (child != this.loadingView && child != this.emptyView && child != this.errorView) {
         if (this.getChildCount() <= 4) {
            super.addView(child, index, params);
            this.customView = child;
         } else {
            "LoadingLayout can only contain one direct custom child.".toString();
            throw new IllegalArgumentException("LoadingLayout can only contain one direct custom child.");
         }
      } else {
         super.addView(child, index, params);
      }
   }

   @Override
   public final void onRestoreInstanceState(Parcelable parcelable) {
      if (!(parcelable instanceof LoadingLayout.SavedState)) {
         super.onRestoreInstanceState(parcelable);
      } else {
         LoadingLayout.SavedState savedState = (LoadingLayout.SavedState)parcelable;
         // Only a SavedState carries the state int; it is applied first, then its wrapped parent
         // state is handed to the superclass.
         this.setState(savedState.state);
         super.onRestoreInstanceState(savedState.getSuperState());
      }
   }

   @Override
   public final Parcelable onSaveInstanceState() {
      Parcelable superState = super.onSaveInstanceState();
      LoadingLayout.SavedState savedState = new LoadingLayout.SavedState(superState);
      savedState.state = this.state;
      return (Parcelable)savedState;
   }

   public final void setListener(LoadingListener listener) {
   }

   public final void setState(int newState) {
      // Values outside 0 to 3 throw; setting the current state again does nothing.
      if (newState == 0 || newState == 1 || newState == 3 || newState == 2) {
         if (this.state != newState) {
            this.state = newState;
            this.onStateChanged(newState);
         }

      } else {
         "state must be one of STATE_OK, STATE_LOADING, STATE_EMPTY and STATE_ERROR.".toString();
         throw new IllegalArgumentException("state must be one of STATE_OK, STATE_LOADING, STATE_EMPTY and STATE_ERROR.");
      }
   }

   public static final class SavedState extends BaseSavedState {
      public static final SavedStateCompanion Companion = new SavedStateCompanion();
      public static final Parcelable.Creator<SavedState> CREATOR = new CreatorWrapper(8);
      public int state;

      public SavedState(Parcel parcel) {
         super(parcel);
         // The int is read after the superclass fields, matching the order in which writeToParcel
         // writes it.
         this.state = parcel.readInt();
      }

      public SavedState(Parcelable superState) {
         super(superState);
      }

      @Override
      public final void writeToParcel(Parcel parcel, int flags) {
         super.writeToParcel(parcel, flags);
         parcel.writeInt(this.state);
      }
   }
}
