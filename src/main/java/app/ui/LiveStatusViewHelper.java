/*
 * Applies LiveStatusView attributes, as each one is present, to a status view made up of an icon
 * or illustration, a title, a message and a button. Most values go straight to the view's setters.
 * layoutType is not applied in the loop: it is wrapped in an IndexedRunnable and handed to
 * HandlerHook.viewPost with the view. Title and message colours are written to child TextViews
 * found by id, so they take effect only if those children exist when the attributes are applied.
 */
package app.ui;

import lambda.IndexedRunnable;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.app.R;

public final class LiveStatusViewHelper extends StyleableViewHelper<LiveStatusView> {
    public LiveStatusViewHelper(LiveStatusView view) {
        super(view);
    }

    @Override
    public final int[] getStyleableIds() {
        return R.styleable.LiveStatusView;
    }

    @Override
    public final void applyAttributes(TypedArray attrs) {
        final int count = attrs.getIndexCount();
        for (int i = 0; i < count; i++) {
            final int attr = attrs.getIndex(i);
            if (attr == R.styleable.LiveStatusView_layoutType) {
                // Despite the name, this is the plain integer value of layoutType, defaulting to
                // 0, not a resource id.
                int resid = attrs.getInt(attr, 0);
                // The runnable is built from the layout value, this helper and the constant 24,
                // and is passed on with the view rather than run inline.
                HandlerHook.viewPost(view, new IndexedRunnable(resid, this, 24));
            } else if (attr == R.styleable.LiveStatusView_iconSize) {
                // The dimension resource is the fallback size, used when no pixel size can be read
                // from the attribute.
                int size = attrs.getDimensionPixelSize(attr,
                        view.getContext().getResources().getDimensionPixelSize(com.ss.android.ugc.tiktok.lite.R.dimen.a5_));
                view.setIconSize(size);
            } else if (attr == R.styleable.LiveStatusView_illustration) {
                int resid = attrs.getResourceId(attr, 0);
                // The id is passed on even when it is 0, unlike the style attributes further down.
                view.setIllustration(resid);
            } else if (attr == R.styleable.LiveStatusView_icon) {
                // ThemeAttributeResolver returns -1 when nothing resolves; in that case the icon
                // is cleared with null rather than left as it was.
                int resid = ThemeAttributeResolver.resolveTypedArrayResourceId(view.getContext(), attrs, attr);
                if (resid != -1) {
                    view.setIcon(resid);
                } else {
                    view.setIcon(null);
                }
            } else if (attr == R.styleable.LiveStatusView_iconTint) {
                ColorStateList tint = ColorAttributes.getColorStateList(view.getContext(), attrs, attr);
                // Passed on even when null, so an unresolvable tint reaches setIconTint as null.
                view.setIconTint(tint);
            } else if (attr == R.styleable.LiveStatusView_title) {
                // Title, message and button text are all read as Strings through
                // ViewUtils5.getStringValue.
                String title = ViewUtils5.getStringValue(attrs, attr);
                view.setTitle(title);
            } else if (attr == R.styleable.LiveStatusView_message) {
                String message = ViewUtils5.getStringValue(attrs, attr);
                view.setMessage(message);
            } else if (attr == R.styleable.LiveStatusView_buttonMessage) {
                String text = ViewUtils5.getStringValue(attrs, attr);
                view.setButtonText(text);
            } else if (attr == R.styleable.LiveStatusView_buttonIcon) {
                // Same -1 rule as the icon: with no resolvable resource the button icon is
                // cleared.
                int resid = ThemeAttributeResolver.resolveTypedArrayResourceId(view.getContext(), attrs, attr);
                if (resid != -1) {
                    view.setButtonIcon(resid);
                } else {
                    view.setButtonIcon(null);
                }
            } else if (attr == R.styleable.LiveStatusView_buttonStyle) {
                // Style references of 0 are skipped, so the current button, title or message style
                // is kept.
                int resid = attrs.getResourceId(attr, 0);
                if (resid != 0) {
                    view.setButtonStyle(resid);
                }
            } else if (attr == R.styleable.LiveStatusView_titleStyle) {
                int resid = attrs.getResourceId(attr, 0);
                if (resid != 0) {
                    view.setTitleStyle(resid);
                }
            } else if (attr == R.styleable.LiveStatusView_messageStyle) {
                int resid = attrs.getResourceId(attr, 0);
                if (resid != 0) {
                    view.setMessageStyle(resid);
                }
            } else if (attr == R.styleable.LiveStatusView_titleTextColor) {
                // The title view is looked up on every application; if it is missing the colour is
                // dropped, and a null colour list is ignored too.
                TextView titleView = view.findViewById(com.ss.android.ugc.tiktok.lite.R.id.znl);
                if (titleView != null) {
                    ColorStateList color = ColorAttributes.getColorStateList(view.getContext(), attrs, attr);
                    if (color != null) {
                        titleView.setTextColor(color);
                    }
                }
            } else if (attr == R.styleable.LiveStatusView_messageTextColor) {
                // The same lookup and null guards are applied to the message view.
                TextView messageView = view.findViewById(com.ss.android.ugc.tiktok.lite.R.id.z5c);
                if (messageView != null) {
                    ColorStateList color = ColorAttributes.getColorStateList(view.getContext(), attrs, attr);
                    if (color != null) {
                        messageView.setTextColor(color);
                    }
                }
            }
        }
    }

}
