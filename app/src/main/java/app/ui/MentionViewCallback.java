/*
 * Declares the callbacks a mention view needs: attaching to a View with a LifecycleOwner,
 * requesting and updating text, giving a label, and classifying and handling errors.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MentionViewCallback {
   boolean attach(View view, LifecycleOwner owner);

   void handleError(Exception error, Function1<? super String, Unit> callback);

   boolean requestText(Function1<? super String, Unit> callback);

   boolean canHandle(Exception error);

   String getLabel();

   void update(String text, boolean enabled);
}
