/*
 * Maps the start, pause and stop callbacks to playbackState codes 2, 1 and 0 on the shared
 * InferModuleSwitcher.
 */
package app.ui;

import java.util.Map;

/**
 * 根据状态回调更新 {@link InferModuleSwitcher} 的状态值。
 */
public final class PlayerStateController implements PlayerStateListener9 {
    
    public final InferModuleSwitcher state;
    
    public PlayerStateController(InferModuleSwitcher state) {
        this.state = state;
    }
    
    @Override
    public final void onStart() {
        state.playbackState = 2;
        // retryCount rises on every start, including the first one and starts after a pause, and
        // nothing here resets it.
        state.retryCount++;
        Map<String, Object> config = AppConfig2.config;
    }
    
    @Override
    public final void onPause() {
        state.playbackState = 1;
        Map<String, Object> config = AppConfig2.config;
    }
    
    @Override
    public final void onStop() {
        state.playbackState = 0;
        Map<String, Object> config = AppConfig2.config;
    }
}
