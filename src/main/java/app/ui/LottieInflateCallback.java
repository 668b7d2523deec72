/*
 * Receives a loaded Lottie composition. When it is not null and the fragment has a context, it
 * inflates a layout holding an animation view, sets the composition on that view, and passes the
 * inflated view back through the shared ObjectRef. Any Throwable from the lookup, inflation or
 * cast is caught and wrapped through Result2.constructor_impl, and nothing is rethrown.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.bytedance.pipo.ttpay.portal.TiktokPayFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class LottieInflateCallback<T> implements ResultCallback61 {
    public final TiktokPayFragment fragment;
    public final View view;
    /**
     * Written only on success; it keeps its prior value when the composition or context is null or
     * when inflation throws.
     */
    public final Ref.ObjectRef<View> viewBox;
    public LottieInflateCallback(TiktokPayFragment fragment, View view, Ref.ObjectRef<View> viewBox) {
        this.fragment = fragment;
        this.view = view;
        this.viewBox = viewBox;
    }

    @Override
    public final void onResult(Object value) {
        LottieComposition composition = (LottieComposition) value;
        if (composition != null) {
            Fragment hostFragment = fragment;
            View hostView = view;
            Ref.ObjectRef<View> box = viewBox;
            try {
                Context context = hostFragment.getContext();
                Unit unit;
                if (context != null) {
                    ViewGroup group = (ViewGroup) hostView.findViewById(R.id.vf3);
                    // The container supplies layout params only; the false flag keeps the inflated
                    // view unattached here.
                    View inflatedView = ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(context), R.layout.i0u, group, false);
                    LottieAnimationView animationView = (LottieAnimationView) inflatedView.findViewById(R.id.n7r);
                    if (animationView != null) {
                        animationView.setComposition(composition);
                    }
                    box.element = inflatedView;
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                Result2.constructor_impl(unit);
            } catch (Throwable e) {
                Result2.constructor_impl(new ResultFailure(e));
            }
        }
    }
}
