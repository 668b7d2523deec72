/*
 * A modifier node base that launches OnAttachCoroutine in its own coroutine scope each time it is
 * attached, and does nothing on detach.
 */
package app.ui;

public abstract class BaseLoadingViewModel extends ModifierNodeBase implements DrawModifierMarker {
    public boolean pressed;
    public final CoverSource dataSource;

    @Override
    public final void onAttach() {
        CoroutineLauncher.launch(getCoroutineScope(), null, null, new OnAttachCoroutine(this, null), 3);
    }

    public BaseLoadingViewModel(CoverSource coverSource) {
        this.dataSource = coverSource;
    }

    @Override
    public final void onDetach() {
    }
}
