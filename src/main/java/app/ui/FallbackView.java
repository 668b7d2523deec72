/*
 * MynaRowView variant whose view and element view are both plain CustomBaseView instances;
 * ComponentRegistry9 creates it for unknown element types.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class FallbackView extends MynaRowView {
    public FallbackView(TemplateSession session) {
        super(session);
    }

    @Override
    public final View createView(Context context) {
        return new CustomBaseView(context);
    }

    @Override
    public final BaseView createElementView(Context context) {
        return new CustomBaseView(context);
    }
}
