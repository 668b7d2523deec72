/*
 * Builds a vertical, horizontally centred prompt from an inflated layout: a close icon, an image,
 * a body text with one highlighted, clickable phrase and a primary button. The getters find child
 * views lazily and cache them in fields, which the setters can replace. The constructor wires the
 * close icon and the button to ClickListener instances with different codes. If onAttachCallback
 * is set, it runs every time the view is attached to a window.
 */
package app.ui;

import Y.ClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class GroupChatPromptView extends LinearLayout {
    public TuxIconView closeIcon;
    public ImageView ivChatWithMorePeople;
    public Function0<Unit> onAttachCallback;
    public TuxButton primaryButton;
    public TuxTextView textBody;

    /**
     * Each FromXml getter looks its view up by id on first use and caches it. A null lookup is not
     * cached, so a missing view is searched for again on the next call and the getter returns
     * null.
     */
    public final TuxIconView getIvCloseFromXml() {
        View view = this.closeIcon;
        if (view == null) {
            view = findViewById(R.id.kws);
            this.closeIcon = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final ImageView getIvChatWithMorePeopleFromXml() {
        View view = this.ivChatWithMorePeople;
        if (view == null) {
            view = findViewById(R.id.kw8);
            this.ivChatWithMorePeople = (ImageView) view;
        }
        return (ImageView) view;
    }

    public final Function0<Unit> getOnAttachCallback() {
        return this.onAttachCallback;
    }

    public final TuxButton getPrimaryButtonFromXml() {
        View view = this.primaryButton;
        if (view == null) {
            view = findViewById(R.id.r5x);
            this.primaryButton = (TuxButton) view;
        }
        return (TuxButton) view;
    }

    public final TuxTextView getTextBodyFromXml() {
        View view = this.textBody;
        if (view == null) {
            view = findViewById(R.id.wwg);
            this.textBody = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    /**
     * Runs on every attach, so the callback fires again if the view is detached and reattached.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Function0<Unit> function0 = this.onAttachCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Each setter overwrites the cached view. Setting null makes the next getter call search the
     * layout again.
     */
    public final void setIvChatWithMorePeopleFromXml(ImageView imageView) {
        this.ivChatWithMorePeople = imageView;
    }

    public final void setIvCloseFromXml(TuxIconView tuxIconView) {
        this.closeIcon = tuxIconView;
    }

    public final void setOnAttachCallback(Function0<Unit> function0) {
        this.onAttachCallback = function0;
    }

    public final void setPrimaryButtonFromXml(TuxButton tuxButton) {
        this.primaryButton = tuxButton;
    }

    public final void setTextBodyFromXml(TuxTextView tuxTextView) {
        this.textBody = tuxTextView;
    }

    public GroupChatPromptView(Context context) {
        super(context, null, 0);
        // 1 means VERTICAL orientation, and gravity 1 means CENTER_HORIZONTAL.
        setOrientation(1);
        setGravity(1);
        // Inflation has to happen before the getters below, because they search this view's
        // children.
        ViewUtils5.inflateInto(R.layout.chf, ViewUtils5.from(context), this);
        ViewUtils5.setIconClickListener(getIvCloseFromXml(), new ClickListener(this, 68));
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.resId = R.drawable.n_;
        Drawable build = drawableBuilder.build(context);
        getIvChatWithMorePeopleFromXml().setImageDrawable(build);
        String string = context.getString(R.string.h9l);
        // The phrase from one string resource is inserted into the template from another, so where
        // it sits in the final text depends on the translation.
        String format = ViewUtils5.format(context.getString(R.string.h9m), Arrays.copyOf(new Object[]{string}, 1));
        SpannableString spannableString = new SpannableString(format);
        // Highlight the embedded phrase and make it clickable
        int indexOf = a0.LJJIL(format, string, 0, false, 6);
        int length = string.length() + indexOf;
        // A negative start skips both spans and leaves plain text. For example, an 8-character
        // phrase found at index 10 is styled from 10 to 18.
        if (indexOf >= 0 && length >= 0) {
            Integer resolveOrNull = ThemeAttrResolver2.resolveOrNull(R.attr.a0x, context);
            // Falls back to colour 0, which is fully transparent, when the attribute does not
            // resolve.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resolveOrNull != null ? resolveOrNull.intValue() : 0);
            try {
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Failures are swallowed, so the text is still
                // shown without that span.
                spannableString.setSpan(foregroundColorSpan, indexOf, length, 33);
            } catch (Throwable unused) {
            }
            ActionClickableSpan2 actionClickableSpan2 = new ActionClickableSpan2(context, 4);
            try {
                spannableString.setSpan(actionClickableSpan2, indexOf, length, 33);
            } catch (Throwable unused2) {
            }
        }
        getTextBodyFromXml().setText(spannableString);
        // Without LinkMovementMethod, the clickable span would not receive taps.
        getTextBodyFromXml().setMovementMethod(LinkMovementMethod.getInstance());
        ViewUtils5.setButtonClickListener(getPrimaryButtonFromXml(), new ClickListener(this, 69));
    }
}
