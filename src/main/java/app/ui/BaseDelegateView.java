/*
 * Abstract base holding a public Android View; its onEnter and onLeave overrides are empty, so
 * subclasses that do not override them do nothing on those calls.
 */
package app.ui;

import android.view.View;

public abstract class BaseDelegateView extends AbstractEffectInterceptor implements AnimationCallback, ItemClickListener, ViewProvider5 {
    public View view;

    @Override
    public void onEnter(AigcGeneratingFlag aigcGeneratingFlag) {
    }

    @Override
    public void onLeave(AigcGeneratingFlag aigcGeneratingFlag) {
    }
}
