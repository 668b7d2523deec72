/*
 * One-argument callback that fills a ValueBinding with a DecorationEditHierarchyData built from
 * the widget's lazily held log data, and tags the binding DecorationEditData.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletinEditDataInitializer extends LambdaBase implements Function1 {
    public final PreviewBulletinEditWidget widget;

    @Override
    public final Object invoke(Object target) {
        ValueBinding binding = (ValueBinding) target;
        // The lazy value is read when the callback runs rather than at construction, and it must
        // be a DecorationEditLogData or the cast throws.
        binding.value = new DecorationEditHierarchyData((DecorationEditLogData) widget.lazyHolder.getValue());
        binding.tag = "DecorationEditData";
        return Unit.INSTANCE;
    }

    public BulletinEditDataInitializer(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
