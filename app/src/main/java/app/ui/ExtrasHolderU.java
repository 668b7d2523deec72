/*
 * Holds one mutable Bundle of extras, created fresh for each instance.
 */
package app.ui;

import android.os.Bundle;

public final class ExtrasHolderU {

  public final Bundle extras =
      new Bundle();
}
