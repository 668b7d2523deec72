/*
 * Builds a text-entry box from an AreaBoxTextArea wrapped in an AreaBoxContainer, and gives one
 * facade over both. The constructor creates the text area, installs it as the container's content
 * and adds the container as this layout's only child. Every public setter then forwards to one of
 * the two. Text, placeholder, length, enabled state, trailing text or view, custom background and
 * change callback go to the text area, while header, footer and width go to the container.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AreaBoxLayout extends LinearLayout {
    /**
     * Text area that receives every text-related setter; it is created once in the constructor and
     * never replaced.
     */
    public final AreaBoxTextArea areaBoxConfig;
    public final AreaBoxContainer container;

    public final CharSequence getMessage() {
        return this.areaBoxConfig.getMessage();
    }

    public final void setApproveExceed(boolean z) {
        this.areaBoxConfig.setApproveExceed(z);
    }

    public final void setAreaBoxCustomContainer(GradientDrawable gradientDrawable) {
        this.areaBoxConfig.setCustomContainer(gradientDrawable);
    }

    public final void setAreaBoxTrailingView(View view) {
        this.areaBoxConfig.setTrailingView(view);
    }

    /**
     * Changes the width on the container's existing layout params in place, then reassigns them so
     * the view picks up the change. It relies on the params set in the constructor being present.
     * For example, -1 makes the box fill the parent's width.
     */
    public final void setAreaBoxWidth(int areaBoxWidth) {
        ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
        layoutParams.width = areaBoxWidth;
        LayoutParamsHelper.beforeSetLayoutParams(this.container);
        this.container.setLayoutParams(layoutParams);
    }

    public final void setContentEnabled(boolean enable) {
        this.areaBoxConfig.setTextAreaEnabled(enable);
    }

    public final void setFooter(MessageView view) {
        this.container.setFooter(view);
    }

    public final void setHeader(HeaderProvider2 data) {
        this.container.setHeader(data);
    }

    public final void setMessage(CharSequence message) {
        this.areaBoxConfig.setMessage(message);
    }

    public final void setMessageMaxLength(int maxLength) {
        this.areaBoxConfig.setMessageMaxLength(maxLength);
    }

    public final void setPlaceholder(CharSequence placeholder) {
        this.areaBoxConfig.setPlaceholder(placeholder);
    }

    public final void setTextChangeCallback(Function1<? super Editable, Unit> function1) {
        this.areaBoxConfig.setTextChangedCallback(function1);
    }

    public final void setTrailingText(CharSequence text) {
        this.areaBoxConfig.setTrailingText(text);
    }

    public AreaBoxLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        AreaBoxTextArea areaBoxConfig = new AreaBoxTextArea(context, null, 6);
        // -1 and -2 are match-parent width and wrap-content height.
        ViewGroup.LayoutParams areaBoxConfigParams = new ViewGroup.LayoutParams(-1, -2);
        LayoutParamsHelper.beforeSetLayoutParams(areaBoxConfig);
        areaBoxConfig.setLayoutParams(areaBoxConfigParams);
        this.areaBoxConfig = areaBoxConfig;
        AreaBoxContainer areaBoxContainer = new AreaBoxContainer(context, (AttributeSet) null, 6);
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(-1, -2);
        LayoutParamsHelper.beforeSetLayoutParams(areaBoxContainer);
        areaBoxContainer.setLayoutParams(containerParams);
        // Nests the text area inside the container; the container, not the text area, is the
        // direct child added below.
        areaBoxContainer.setContent(this.areaBoxConfig);
        this.container = areaBoxContainer;
        addView(this.container);
    }
}
