/*
 * Maps a boolean onto the widget's show or hide call: true shows the bound widget and false hides
 * it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.AudienceBottomLeftLinkWidget;
import com.bytedance.android.widget.Widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceLinkVisibilityReference extends FunctionReferenceBase implements Function1<Boolean, Unit> {
    public AudienceLinkVisibilityReference(Object obj) {
        super(1, obj, AudienceBottomLeftLinkWidget.class, "setVisible", "setVisible(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        // The cast uses the Widget base type, so only show and hide are needed from the receiver.
        Widget widget = (Widget) this.receiver;
        if (booleanValue) {
            widget.show();
        } else {
            widget.hide();
        }
        return Unit.INSTANCE;
    }
}
