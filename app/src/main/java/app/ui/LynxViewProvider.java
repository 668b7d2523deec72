/*
 * Exposes a single accessor that returns the LynxView a component hosts.
 */
package app.ui;

import com.zenlafen.tasm.LynxView;

public interface LynxViewProvider {
    LynxView getLynxView();
}
