/*
 * Forwards one KitView's keyboard show and hide callbacks to coroutines launched in GlobalScope on
 * the default dispatcher, so the events are sent asynchronously. The show path passes the reported
 * keyboard height together with the popup height from IncentiveSparkEventUtils.
 */
package app.ui;

public final class KeyboardHeightListener implements KeyboardHeightCallback {
    public final KitView $kitView;

    public KeyboardHeightListener(KitView kitView) {
        this.$kitView = kitView;
    }

    @Override
    public final void onKeyboardShow(float height) {
        IncentiveSparkEventUtils incentiveSparkEventUtils = IncentiveSparkEventUtils.INSTANCE;
        KitView kitView = this.$kitView;
        incentiveSparkEventUtils.getClass();
        // popupHeight is read here, when the callback fires, not when the coroutine later runs.
        CoroutineLauncher4.launch(GlobalScope.INSTANCE, Dispatchers2.defaultDispatcher, null, new KeyboardShowEventCoroutine(kitView, IncentiveSparkEventUtils.popupHeight, height, null), 2);
    }

    @Override
    public final void onKeyboardHide() {
        IncentiveSparkEventUtils incentiveSparkEventUtils = IncentiveSparkEventUtils.INSTANCE;
        KitView kitView = this.$kitView;
        incentiveSparkEventUtils.getClass();
        CoroutineLauncher4.launch(GlobalScope.INSTANCE, Dispatchers2.defaultDispatcher, null, new KeyboardHideContinuation(kitView, null), 2);
    }
}
