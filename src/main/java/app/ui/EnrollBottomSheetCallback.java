/*
 * Keeps the dim overlay behind the enrollment bottom sheet in step with the sheet's position and
 * state. The overlay's alpha follows the slide offset and is set to 1 on expand and 0 on hide.
 * When the fragment's dismissOnHidden flag is set, hiding also dismisses the fragment. The view
 * holder may be null, so every overlay access is guarded.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.pipo.member.biometric.enroll.BioEnrollFragment;

import kotlin.Unit;

public final class EnrollBottomSheetCallback extends PoiSheetBottomCallbackBase {

    public final BioEnrollFragment fragment;

    public EnrollBottomSheetCallback(BioEnrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSlide(View sheetView, float slideOffset) {
        // viewHolder can be null, for example before views are bound, and then nothing is drawn.
        EnrollViewHolder holder = fragment.viewHolder;
        View dimView = holder != null ? holder.dimView : null;
        if (dimView != null) {
            // The offset is shifted by one, so an offset of -1 gives alpha 0, an offset of -0.5
            // gives 0.5, and an offset of 0 gives full opacity.
            ViewUtils.setAlpha(dimView, slideOffset + 1);
        }
    }

    @Override
    public final void onStateChanged(int newState, View sheetView) {
        EnrollViewHolder holder;
        View dimView;
        // 3: expanded, 5: hidden
        if (newState == 3) {
            holder = fragment.viewHolder;
            dimView = holder != null ? holder.dimView : null;
            if (dimView != null) {
                ViewUtils.setAlpha(dimView, 1.0f);
            }
        } else if (newState == 5) {
            holder = fragment.viewHolder;
            dimView = holder != null ? holder.dimView : null;
            if (dimView != null) {
                ViewUtils.setAlpha(dimView, 0.0f);
            }
            // Dismissal happens only when the flag is set, so a hidden sheet can otherwise stay
            // attached.
            if (fragment.dismissOnHidden) {
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI("BioEnrollFragment", "bottomSheetCallback dismissWithAnimate");
                DialogFragment fragment = this.fragment;
                try {
                    // dismissAllowingStateLoss avoids the exception a plain dismiss raises after
                    // state has been saved.
                    fragment.dismissAllowingStateLoss();
                    Results.constructor_impl(Unit.INSTANCE);
                } catch (Throwable e) {
                    // Any throwable from the dismissal is caught and wrapped here, so it does not
                    // propagate out of the callback.
                    Results.constructor_impl(new ResultFailure(e));
                }
            }
        }
    }
}
