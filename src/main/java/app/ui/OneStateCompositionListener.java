/*
 * Applies a loaded animation composition to a view, then signals completion by emitting "1" to the
 * sink unless the sink has been disposed.
 */
package app.ui;

public final class OneStateCompositionListener<T> implements ResultCallback61 {
    public final AnimationView animationView;
    public final CompletionSink<String> emitter;

    public OneStateCompositionListener(AnimationView animationView,
                                       CompositionEmitter emitter) {
        this.animationView = animationView;
        this.emitter = emitter;
    }

    @Override
    public final void onResult(Object value) {
        // The cast throws ClassCastException for any other result type.
        AnimationComposition composition = (AnimationComposition) value;
        animationView.setComposition(composition);

        if (!emitter.isDisposed()) {
            emitter.onNext("1");
        }
    }
}
