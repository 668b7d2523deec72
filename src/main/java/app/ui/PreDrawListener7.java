/*
 * Runs pre-draw hooks chosen by caseIndex before a view tree draws. Cases 0 and 1 fit text into
 * two lines by cancelling each draw and shrinking the size. They keep the current size in the
 * fragment passed as extra, so it carries over between passes. Case 2 times the first draw of a
 * result screen. Each case removes itself once it returns true, so later draws are unaffected.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment;
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;
import com.bytedance.pipo.ocr.view.OcrResultFragment;

import ocr.OcrSdk;

public class PreDrawListener7 implements ViewTreeObserver.OnPreDrawListener {
    /**
     * In cases 0 and 1, the fragment that stores the current size; in case 2, the fragment whose
     * startTime begins the measured interval.
     */
    public Object extra;
    public Object target;
    // Selects which of the handlers below onPreDraw runs.
    public final int caseIndex;

    public PreDrawListener7(Object obj, Object obj2, int i) {
        caseIndex = i;
        target = obj;
        extra = obj2;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (caseIndex) {
            case 0: {
                return onPreDraw$0(this);
            }
            case 1: {
                return onPreDraw$1(this);
            }
            case 2: {
                return onPreDraw$2(this);
            }
            // Returning false cancels the pending draw. An unknown index therefore suppresses
            // drawing while the listener stays registered.
            default:
                return false;
        }
    }

    // Shrinks the text by 1sp per pass until it fits in two lines.
    public static final boolean onPreDraw$0(PreDrawListener7 listener) {
        if (((ScalableTextView2) listener.target).getLineCount() > 2) {
            EndIncentiveSettlementFragment endIncentiveSettlementFragment = (EndIncentiveSettlementFragment) listener.extra;
            // Unit 1 is TypedValue.COMPLEX_UNIT_SP. Example: 16sp text on three lines becomes
            // 15sp, and returning false cancels this draw; the next pass checks again and repeats
            // until the count is 2 or less.
            float f = endIncentiveSettlementFragment.textSizeSp - 1.0f;
            endIncentiveSettlementFragment.textSizeSp = f;
            ScalableTextView2 scalableTextView2 = (ScalableTextView2) listener.target;
            if (scalableTextView2 != null) {
                scalableTextView2.setTextSize(1, f);
                return false;
            }
            return false;
        }
        // Reached only once the text fits. This listener is removed from the observer, and then
        // the draw goes ahead.
        ((ScalableTextView2) listener.target).getViewTreeObserver().removeOnPreDrawListener(listener);
        return true;
    }

    public static final boolean onPreDraw$1(PreDrawListener7 listener) {
        if (((ScalableTextView2) listener.target).getLineCount() > 2) {
            EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2 = (EndIncentiveSettlementFragmentV2) listener.extra;
            // Same loop as case 0, but it decrements the V2 fragment's spacingDp field and applies
            // that value as the text size in sp.
            float f = endIncentiveSettlementFragmentV2.spacingDp - 1.0f;
            endIncentiveSettlementFragmentV2.spacingDp = f;
            ScalableTextView2 scalableTextView2 = (ScalableTextView2) listener.target;
            if (scalableTextView2 != null) {
                scalableTextView2.setTextSize(1, f);
                return false;
            }
            return false;
        }
        ((ScalableTextView2) listener.target).getViewTreeObserver().removeOnPreDrawListener(listener);
        return true;
    }

    public static final boolean onPreDraw$2(PreDrawListener7 listener) {
        OcrSdk.INSTANCE.getClass();
        // The interval runs from the fragment's startTime to now, both in System.currentTimeMillis
        // milliseconds, and is reported as "info_confirm_ocr".
        long j = ((OcrResultFragment) listener.extra).startTime;
        long currentTimeMillis = System.currentTimeMillis();
        OcrSdk.reportDuration(j, currentTimeMillis, "info_confirm_ocr");
        ((View) listener.target).getViewTreeObserver().removeOnPreDrawListener(listener);
        // Because the listener is removed before true is returned, only the first draw is timed,
        // and that draw goes ahead.
        return true;
    }
}
