/*
 * Contract for exposing a host FragmentActivity through one getter, getHostActivity.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public interface SlashProviderSource {
    public abstract FragmentActivity getHostActivity();
}
