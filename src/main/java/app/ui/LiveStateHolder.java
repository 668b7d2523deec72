/*
 * Adds a Boolean visibility LiveState to the ApiRouterProxy contract.
 */
package app.ui;

import com.bytedance.als.ui.state.LiveState;

public interface LiveStateHolder extends ApiRouterProxy {
   LiveState<Boolean> getVisibilityState();
}
