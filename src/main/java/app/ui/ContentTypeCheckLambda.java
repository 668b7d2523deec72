/*
 * Callback that shows the widget's subtitle view when the received value is an EditableBoardState
 * and hides it otherwise.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentTypeCheckLambda extends Lambda implements Function1 {
    public final PreviewBulletinEditWidget widget;

    @Override
    public final Object invoke(Object result) {
        // Null is never an instance of any type, so a null result hides the subtitle as well.
        LiveUtilsKt.setVisibleOrGone(widget.subtitleView,
                result instanceof EditableBoardState);
        return Unit.INSTANCE;
    }

    public ContentTypeCheckLambda(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
