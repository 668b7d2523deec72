package app.ui;

import android.os.Bundle;

/**
 * Base class of the items that are stored as a {@link Bundle} together with their {@link #type}
 */
public abstract class CubeItem {
  /**
   * This key differs from the single-letter keys that subclasses put in the same bundle, so they
   * cannot overwrite the type.
   */
  private static final String KEY_TYPE = "E_T";

  public final int type;

  /**
   * @param type the item type
   */
  public CubeItem(int type) {
    this.type = type;
  }

  /**
   * Stores the CubeItem as a Bundle, storing additional information in inheriting classes
   */
  public Bundle toBundle() {
    // Subclasses call this first and then add their own keys to the returned bundle.
    Bundle b = new Bundle();

    b.putInt(KEY_TYPE, this.type);

    return b;
  }
}
