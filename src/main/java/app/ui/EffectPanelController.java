package app.ui;

/**
 * Contract for a panel that can be shown or dismissed and can supply its text presenter.
 */
public interface EffectPanelController {
   void dismiss();

   EffectTextProvider getPresenter();

   void show();
}
