/*
 * Static LayoutInflater slot, filled by LayoutPreloader2 the first time it runs.
 */
package app.ui;

import android.view.LayoutInflater;

public final class InflaterHolder {
   public static LayoutInflater layoutInflater;
}
