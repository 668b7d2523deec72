/*
 * Base for bottom tag components that keeps a click action and offers one visibility update. That
 * update runs the action, hides the anchor view and, when a settings flag is on, passes the
 * container to a visibility helper.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AbstractBottomTagView<T extends FcpTemplateModel<?>> extends FcpTemplateComponent<T> {
    public final Function0<Unit> clickAction;

    public AbstractBottomTagView(Context context, String key, String templateType, String tagType, ViewGroup container, View anchorView, FcpComponentBuilder<T> componentBuilder, Function0<Unit> clickAction) {
        super(context, key, templateType, tagType, container, anchorView, componentBuilder);
        this.clickAction = clickAction;
    }

    public final void updateVisibility(boolean visible) {
        if (visible) {
            Function0<Unit> function0 = clickAction;
            if (function0 != null) {
                function0.invoke();
            }
        }
        // The anchor gets 8, the value of View.GONE, whether visible is true or false.
        View view = anchorView;
        if (view != null) {
            ViewHelper.setVisibility(8, view);
        }
        // 0 is the value of View.VISIBLE. When the flag is off, the container is not touched.
        if (SettingsHolder.isEnabled()) {
            ViewGroup container = this.container;
            if (container != null) {
                ViewHelper.applyVisibility(0, container);
            }
        }
    }
}
