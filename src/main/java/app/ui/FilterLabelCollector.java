/*
 * Appends one localized label to the shared list for each AdjustType and AdjustInfo pair whose
 * adjustment is not neutral, which fits a forEach over a map such as getFiltersBySlot returns.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.nle.editor_jni.NLESegmentHSLFilter;

import java.util.List;
import java.util.function.BiConsumer;

public final class FilterLabelCollector<T, U> implements BiConsumer<T, U> {
    public final Context context;
    public final List<String> labels;

    public FilterLabelCollector(Context context, List<String> list) {
        this.context = context;
        this.labels = list;
    }

    @Override
    public final void accept(T lhs, U rhs) {
        // Arguments of other types make these casts throw ClassCastException.
        AdjustType adjustType = (AdjustType) lhs;
        AdjustInfo adjustInfo = (AdjustInfo) rhs;

        // An HSL entry counts only when LJIILIIL yields a non-null HSL filter with some component
        // off 0.5; any other type counts when its intensity is nonzero.
        if (adjustInfo.adjustType == AdjustType.HSL) {
            NLESegmentHSLFilter hslFilter = NLESegmentHSLFilter.LJIILIIL(adjustInfo.nleFilter);
            if (hslFilter == null || !HslFilterUtils.hasNonDefaultHsl(hslFilter)) return;
        } else {
            if (adjustInfo.intensity == 0.0f) return;
        }

        Context context = this.context;
        // A null context adds nothing; the label comes from the key, not from
        // adjustInfo.adjustType.
        if (context != null) {
            int labelRes = FilterLabelResolver.getLabelResId(adjustType);
            String label = context.getString(labelRes);
            if (label != null) {
                this.labels.add(label);
            }
        }
    }
}
