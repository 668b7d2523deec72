/*
 * Player lifecycle callback that always asks to intercept back presses and initializes the panel
 * service when a lifecycle owner is created.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.service.PanelServiceImpl;

public final class PanelServiceInitializer implements PlayerLifecycleCallback {

    @Override
    public boolean shouldInterceptBack() {
        return true;
    }

    @Override
    public void onLifecycleOwnerCreated(LifecycleOwner owner) {
        PanelServiceImpl.createIPanelServicebyMonsterPlugin(false).init();
    }
}
