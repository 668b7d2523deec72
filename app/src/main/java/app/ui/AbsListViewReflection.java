/*
 * Looks up three hidden AbsListView and AdapterView methods once, when the class loads, and makes
 * them callable through reflection. Callers are expected to check available before invoking the
 * stored Method objects. If any lookup fails, the exception is reported and available stays false,
 * and the later fields are left null.
 */
package app.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public final class AbsListViewReflection {
  public static Method positionSelectorMethod;
  public static Method setSelectedPositionIntMethod;
  public static Method setNextSelectedPositionIntMethod;
  public static boolean available;

  static {
    try {
      // The parameter types (int, View, boolean, float, float) must match the declared signature
      // exactly, or getDeclaredMethod throws NoSuchMethodException.
      positionSelectorMethod = AbsListView.class.getDeclaredMethod("positionSelector", new Class[]{Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE});
      positionSelectorMethod.setAccessible(true);

      setSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", new Class[]{Integer.TYPE});
      setSelectedPositionIntMethod.setAccessible(true);

      setNextSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", new Class[]{Integer.TYPE});
      setNextSelectedPositionIntMethod.setAccessible(true);

      // Reached only after all three lookups and setAccessible calls succeed.
      available = true;
    } catch (NoSuchMethodException ex) {
      ViewUtils5.reportException(ex);
    }

  }
}
