/*
 * Base for bottom tag components that always pass "Plain_Bottom_Tag" as the tag type to
 * FcpTemplateComponent and store a click action for subclasses. It adds no behavior of its own.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PlainBottomTagView<T extends FcpTemplateModel<?>> extends FcpTemplateComponent<T> {
    public final Function0<Unit> clickAction;

    public PlainBottomTagView(Context context, String key, String templateType, ViewGroup container, View anchorView, FcpComponentBuilder<T> componentBuilder, Function0<Unit> clickAction) {
        super(context, key, templateType, "Plain_Bottom_Tag", container, anchorView, componentBuilder);
        this.clickAction = clickAction;
    }
}
