/*
 * LayoutInflater Factory2 that hands every view creation to a ViewCreator, dropping the parent
 * view, and prints itself together with the wrapped creator.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class LayoutInflaterFactoryDelegate implements LayoutInflater.Factory2 {
   public final ViewCreator delegate;

   public LayoutInflaterFactoryDelegate(MainViewCreator creator) {
      this.delegate = creator;
   }

   @Override
   public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      // The parent is ignored, so both overloads call the delegate in exactly the same way.
      return this.delegate.onCreateView(name, context, attrs);
   }

   @Override
   public View onCreateView(String name, Context context, AttributeSet attrs) {
      return this.delegate.onCreateView(name, context, attrs);
   }

   @Override
   public String toString() {
      // The builder comes from StringBuilderUtils and goes back to it, which converts and releases
      // it in one call.
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append(LayoutInflaterFactoryDelegate.class.getName());
      builder.append("{");
      builder.append(this.delegate);
      builder.append("}");
      return StringBuilderUtils.toStringAndRelease(builder);
   }
}
