/*
 * Contract for an observer that attaches to a raw MutableLiveData, detaches from a value and takes
 * a lifecycle owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public interface LiveDataListener<T> {
   void observe(MutableLiveData liveData);

   void removeObserver(T data);

   void setLifecycleOwner(LifecycleOwner owner);
}
