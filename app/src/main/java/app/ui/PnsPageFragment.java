/*
 * Fragment type with no behaviour of its own that carries one constant page identifier string.
 */
package app.ui;

import android.app.Fragment;

public final class PnsPageFragment extends Fragment {
   public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9HELIOSOCA+JCYgOywjJ2EDLTchIDwgISoiDz0yLygpJzs=";
}
