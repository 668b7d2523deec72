/*
 * Handles a loaded animation composition: it stops the target view, swaps in the composition,
 * attaches one of the view's two animator listeners and starts playback. The kind chooses the view
 * class (favorite, animated icon or digg button). It also chooses the listener: even kinds use
 * animListener and odd kinds use cancelAnimListener. Each listener is created on first use and
 * stored on the view, so later results reuse the same instance. Kinds outside 0 to 5 ignore the
 * result.
 */
package app.ui;

// Plays a loaded animation composition on a view, attaching the view's lazily created animator listener.
public class AnimationListener2 implements ResultCallback61 {

    /**
     * Fixed at construction. It must match the class held in lottieView, or the casts in the
     * branch methods throw.
     */
    public final int kind;
    // FavoriteView (0, 1) / AnimatedIconView (2, 3) / DiggButtonView (4, 5)
    public Object lottieView;

    public AnimationListener2(Object lottieView, int kind) {
        this.kind = kind;
        this.lottieView = lottieView;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0: applyFavoriteComposition(this, result); return;
            case 1: applyFavoriteCancelComposition(this, result); return;
            case 2: applyIconComposition(this, result); return;
            case 3: applyIconCancelComposition(this, result); return;
            case 4: applyDiggComposition(this, result); return;
            case 5: applyDiggCancelComposition(this, result); return;
        }
    }

    // lottieView = FavoriteView; kind 0
    public static final void applyFavoriteComposition(AnimationListener2 self, Object result) {
        FavoriteView lottieView = (FavoriteView)self.lottieView;
        // The result must be a composition; any other type throws ClassCastException here.
        LottieComposition composition = (LottieComposition)result;
        // Cancelling before setComposition stops any animation still running from an earlier
        // result, so the new composition starts from the beginning.
        lottieView.cancelAnimation();
        lottieView.setComposition(composition);
        FavoriteView lottieView1 = (FavoriteView)self.lottieView;
        // The listener is created once per view and then kept on it, so every later result reuses
        // the same listener object.
        if (lottieView1.animListener == null) {
            lottieView1.animListener = new FavoriteAnimatorListener(lottieView1);
        }

        // Removing before adding leaves exactly one registration of this listener, whether or not
        // an earlier result had already attached it.
        lottieView1.removeAnimatorListener(lottieView1.animListener);
        FavoriteView lottieView2 = (FavoriteView)self.lottieView;
        lottieView2.addAnimatorListener(lottieView2.animListener);
        ((FavoriteView)self.lottieView).playAnimation();
    }

    // lottieView = FavoriteView; kind 1
    public static final void applyFavoriteCancelComposition(AnimationListener2 self, Object result) {
        FavoriteView lottieView = (FavoriteView)self.lottieView;
        LottieComposition composition = (LottieComposition)result;
        lottieView.cancelAnimation();
        lottieView.setComposition(composition);
        FavoriteView lottieView1 = (FavoriteView)self.lottieView;
        // Only this field's listener is removed and re-added here. An animListener attached
        // earlier by kind 0 is not touched.
        if (lottieView1.cancelAnimListener == null) {
            lottieView1.cancelAnimListener = new FavoriteAnimatorListener(lottieView1);
        }

        lottieView1.removeAnimatorListener(lottieView1.cancelAnimListener);
        FavoriteView lottieView2 = (FavoriteView)self.lottieView;
        lottieView2.addAnimatorListener(lottieView2.cancelAnimListener);
        ((FavoriteView)self.lottieView).playAnimation();
    }

    // lottieView = AnimatedIconView; kind 2
    public static final void applyIconComposition(AnimationListener2 self, Object result) {
        AnimatedIconView lottieView = (AnimatedIconView)self.lottieView;
        LottieComposition composition = (LottieComposition)result;
        lottieView.cancelAnimation();
        lottieView.setComposition(composition);
        AnimatedIconView lottieView1 = (AnimatedIconView)self.lottieView;
        // Same lazy, per-view creation as the favorite branch, using the icon view's own listener
        // class.
        if (lottieView1.animListener == null) {
            lottieView1.animListener = new AnimatedIconListener(lottieView1);
        }

        lottieView1.removeAnimatorListener(lottieView1.animListener);
        AnimatedIconView lottieView2 = (AnimatedIconView)self.lottieView;
        lottieView2.addAnimatorListener(lottieView2.animListener);
        ((AnimatedIconView)self.lottieView).playAnimation();
    }

    // lottieView = AnimatedIconView; kind 3
    public static final void applyIconCancelComposition(AnimationListener2 self, Object result) {
        AnimatedIconView lottieView = (AnimatedIconView)self.lottieView;
        LottieComposition composition = (LottieComposition)result;
        lottieView.cancelAnimation();
        lottieView.setComposition(composition);
        AnimatedIconView lottieView1 = (AnimatedIconView)self.lottieView;
        if (lottieView1.cancelAnimListener == null) {
            lottieView1.cancelAnimListener = new AnimatedIconListener(lottieView1);
        }

        lottieView1.removeAnimatorListener(lottieView1.cancelAnimListener);
        AnimatedIconView lottieView2 = (AnimatedIconView)self.lottieView;
        lottieView2.addAnimatorListener(lottieView2.cancelAnimListener);
        ((AnimatedIconView)self.lottieView).playAnimation();
    }

    // lottieView = DiggButtonView; kind 4
    public static final void applyDiggComposition(AnimationListener2 self, Object result) {
        DiggButtonView view = (DiggButtonView)self.lottieView;
        LottieComposition composition = (LottieComposition)result;
        String TAG = DiggButtonView.TAG;
        view.cancelAnimation();
        view.setComposition(composition);
        // The digg view keeps its own lazily created listener, and the remove-then-add keeps it
        // registered once.
        if (view.animListener == null) {
            view.animListener = new DiggAnimatorListener(view);
        }

        view.removeAnimatorListener(view.animListener);
        view.addAnimatorListener(view.animListener);
        view.playAnimation();
    }

    // lottieView = DiggButtonView; kind 5
    public static final void applyDiggCancelComposition(AnimationListener2 self, Object result) {
        DiggButtonView view = (DiggButtonView)self.lottieView;
        LottieComposition composition = (LottieComposition)result;
        String TAG = DiggButtonView.TAG;
        view.cancelAnimation();
        view.setComposition(composition);
        if (view.cancelAnimListener == null) {
            view.cancelAnimListener = new DiggAnimatorListener(view);
        }

        view.removeAnimatorListener(view.cancelAnimListener);
        view.addAnimatorListener(view.cancelAnimListener);
        view.playAnimation();
    }

}
