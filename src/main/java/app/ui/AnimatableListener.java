/*
 * Reacts to animation-load events through one listener class whose final kind, set at
 * construction, picks one of seven static handler sets (kinds 0 to 6). Each of the four
 * AnimationLoadListener callbacks switches on kind and forwards its arguments, plus this listener,
 * to the matching static method. Only onDrawableReady does any work. When the Animatable is an
 * AnimatedDrawable2, it wraps the drawable's LLILLIZIL value in a new FixedLoopAnimationBackend,
 * hands that to LJI, then starts the drawable. All seven kinds do the same thing, and the size,
 * release and error callbacks are empty for every kind.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

/**
 * One class serves every kind, and behaviour differs only by which static methods the switch
 * statements below reach. Adding a kind therefore means adding a case to all four switches and
 * writing four new static methods.
 */
public class AnimatableListener implements AnimationLoadListener {
    /**
     * Set once in the constructor and final, so a listener never changes kind. Values 0 to 6 have
     * handlers; any other value makes all four callbacks return without doing anything.
     */
    public final int kind;

    public AnimatableListener(int type) {
        this.kind = type;
    }

    /**
     * A null or non-AnimatedDrawable2 Animatable fails the instanceof test and is ignored. LJI is
     * called before start(), so the drawable already holds the FixedLoopAnimationBackend when
     * playback begins; swapping the two calls would start it before the wrapper is set.
     */
    public static final void onDrawableReadyKind0(AnimatableListener listener, Animatable anim) {
        if (anim instanceof AnimatedDrawable2) {
            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
            // The wrapper is built from whatever LLILLIZIL holds at the moment of this call,
            // together with the constant 0.
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    /**
     * Same steps as kind 0. Each kind has its own copy, so editing one kind's handler leaves the
     * other six unchanged.
     */
    public static final void onDrawableReadyKind1(AnimatableListener listener, Animatable anim) {
        if (anim instanceof AnimatedDrawable2) {
            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    public static final void onDrawableReadyKind2(AnimatableListener listener, Animatable anim) {
        if (anim instanceof AnimatedDrawable2) {
            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    public static final void onDrawableReadyKind3(AnimatableListener listener, Animatable anim) {
        if (anim instanceof AnimatedDrawable2) {
            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    public static final void onDrawableReadyKind4(AnimatableListener listener, Animatable anim) {
        if (anim instanceof AnimatedDrawable2) {
            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    public static final void onDrawableReadyKind5(AnimatableListener listener, Animatable anim) {
        if (anim instanceof AnimatedDrawable2) {
            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    /**
     * Last of the seven identical copies; 6 is the highest kind any switch in this class handles.
     */
    public static final void onDrawableReadyKind6(AnimatableListener listener, Animatable anim) {
        if (anim instanceof AnimatedDrawable2) {
            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) anim;
            animatedDrawable2.LJI(new FixedLoopAnimationBackend(animatedDrawable2.LLILLIZIL, 0));
            animatedDrawable2.start();
        }
    }

    /**
     * Empty, as are kinds 1 to 6 below, so the two ints and the text passed to onSizeKnown are
     * discarded whatever the kind.
     */
    public static final void onSizeKnownKind0(AnimatableListener listener, int first, int second, String text) {
    }

    public static final void onSizeKnownKind1(AnimatableListener listener, int first, int second, String text) {
    }

    public static final void onSizeKnownKind2(AnimatableListener listener, int first, int second, String text) {
    }

    public static final void onSizeKnownKind3(AnimatableListener listener, int first, int second, String text) {
    }

    public static final void onSizeKnownKind4(AnimatableListener listener, int first, int second, String text) {
    }

    public static final void onSizeKnownKind5(AnimatableListener listener, int first, int second, String text) {
    }

    public static final void onSizeKnownKind6(AnimatableListener listener, int first, int second, String text) {
    }

    /**
     * Releasing does nothing for any kind; in particular, no animation started by onDrawableReady
     * is stopped here.
     */
    public static final void onReleasedKind0(AnimatableListener listener) {
    }

    public static final void onReleasedKind1(AnimatableListener listener) {
    }

    public static final void onReleasedKind2(AnimatableListener listener) {
    }

    public static final void onReleasedKind3(AnimatableListener listener) {
    }

    public static final void onReleasedKind4(AnimatableListener listener) {
    }

    public static final void onReleasedKind5(AnimatableListener listener) {
    }

    public static final void onReleasedKind6(AnimatableListener listener) {
    }

    /**
     * Load errors are swallowed for every kind: the id and exception are neither logged nor
     * rethrown, so a failed load leaves no trace from this listener.
     */
    public static final void onLoadErrorKind0(AnimatableListener listener, String id, Exception throwable) {
    }

    public static final void onLoadErrorKind1(AnimatableListener listener, String id, Exception throwable) {
    }

    public static final void onLoadErrorKind2(AnimatableListener listener, String id, Exception throwable) {
    }

    public static final void onLoadErrorKind3(AnimatableListener listener, String id, Exception throwable) {
    }

    public static final void onLoadErrorKind4(AnimatableListener listener, String id, Exception throwable) {
    }

    public static final void onLoadErrorKind5(AnimatableListener listener, String id, Exception throwable) {
    }

    public static final void onLoadErrorKind6(AnimatableListener listener, String id, Exception throwable) {
    }

    @Override
    public final void onDrawableReady(Animatable anim) {
        // Dispatches on kind; the default branch covers any value outside 0 to 6 and returns
        // silently.
        switch (kind) {
            case 0:
                onDrawableReadyKind0((AnimatableListener) this, anim);
                return;
            case 1:
                onDrawableReadyKind1((AnimatableListener) this, anim);
                return;
            case 2:
                onDrawableReadyKind2((AnimatableListener) this, anim);
                return;
            case 3:
                onDrawableReadyKind3((AnimatableListener) this, anim);
                return;
            case 4:
                onDrawableReadyKind4((AnimatableListener) this, anim);
                return;
            case 5:
                onDrawableReadyKind5((AnimatableListener) this, anim);
                return;
            case 6:
                onDrawableReadyKind6((AnimatableListener) this, anim);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSizeKnown(int first, int second, String text) {
        // Same dispatch pattern as onDrawableReady, but every target is empty, so this switch has
        // no visible effect for any kind.
        switch (kind) {
            case 0:
                onSizeKnownKind0((AnimatableListener) this, first, second, text);
                return;
            case 1:
                onSizeKnownKind1((AnimatableListener) this, first, second, text);
                return;
            case 2:
                onSizeKnownKind2((AnimatableListener) this, first, second, text);
                return;
            case 3:
                onSizeKnownKind3((AnimatableListener) this, first, second, text);
                return;
            case 4:
                onSizeKnownKind4((AnimatableListener) this, first, second, text);
                return;
            case 5:
                onSizeKnownKind5((AnimatableListener) this, first, second, text);
                return;
            case 6:
                onSizeKnownKind6((AnimatableListener) this, first, second, text);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onReleased() {
        // Passes only this listener, because onReleased carries no arguments; every target is
        // empty.
        switch (kind) {
            case 0:
                onReleasedKind0(this);
                return;
            case 1:
                onReleasedKind1(this);
                return;
            case 2:
                onReleasedKind2(this);
                return;
            case 3:
                onReleasedKind3(this);
                return;
            case 4:
                onReleasedKind4(this);
                return;
            case 5:
                onReleasedKind5(this);
                return;
            case 6:
                onReleasedKind6(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLoadError(String id, Exception throwable) {
        // Forwards id and exception unchanged to the per-kind handler, each of which is empty.
        switch (kind) {
            case 0:
                onLoadErrorKind0((AnimatableListener) this, id, throwable);
                return;
            case 1:
                onLoadErrorKind1((AnimatableListener) this, id, throwable);
                return;
            case 2:
                onLoadErrorKind2((AnimatableListener) this, id, throwable);
                return;
            case 3:
                onLoadErrorKind3((AnimatableListener) this, id, throwable);
                return;
            case 4:
                onLoadErrorKind4((AnimatableListener) this, id, throwable);
                return;
            case 5:
                onLoadErrorKind5((AnimatableListener) this, id, throwable);
                return;
            case 6:
                onLoadErrorKind6((AnimatableListener) this, id, throwable);
                return;
            default:
                return;
        }
    }
}
