/*
 * Inbox view helpers for Tux widgets. They turn a TuxImageModel into a local icon drawable or a
 * loaded icon, style text from an InboxTextStruct, add a themed pressed foreground, enlarge a
 * touch area and attach a root insets listener. Local images count only when the URL model is
 * non-empty and the app version number is at least the model's minimum. Otherwise
 * resolveLocalImage yields null, and buildLocalDrawable then returns null too.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxTextStruct;
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class InboxTuxHelper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns null when no local icon resolves. Otherwise it builds a 12 dp square icon from the
     * raw resource, tinted only when the icon carries a tint color.
     */
    public static final AlignedDrawableSpan buildLocalDrawable(TuxImageModel tuxImageModel, Context context) {
        RemoteIcon local = resolveLocalImage(context, tuxImageModel);
        if (local == null) {
            return null;
        }
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.resource = local.iconRawRes;
        Integer num = local.tintColor;
        if (num != null) {
            iconDrawableBuilder.tintColor = num.intValue();
        }
        iconDrawableBuilder.width = CommentSpanTransferHelper.toPx(DpConverter.dpToPx(12));
        iconDrawableBuilder.height = CommentSpanTransferHelper.toPx(DpConverter.dpToPx(12));
        return iconDrawableBuilder.build(2, context);
    }

    /**
     * Radii are given in dp and converted to pixels. The pressed color comes from a theme
     * attribute.
     */
    public static final void applyPressedForeground(View view, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // If the theme does not resolve the color, the view's foreground is left untouched.
        Integer resolveColor = ThemeAttrResolver.resolveColor(R.attr.nl, view.getContext());
        if (resolveColor != null) {
            int intValue = resolveColor.intValue();
            // Any positive radius selects a rounded GradientDrawable; when all four are zero or
            // negative, a plain ColorDrawable is used.
            if (topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0) {
                GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                gradientDrawableBuilder.defaultColor = intValue;
                gradientDrawableBuilder.topLeftRadius = DpConverter.dpToPx(topLeft);
                gradientDrawableBuilder.topRightRadius = DpConverter.dpToPx(topRight);
                gradientDrawableBuilder.bottomRightRadius = DpConverter.dpToPx(bottomRight);
                gradientDrawableBuilder.bottomLeftRadius = DpConverter.dpToPx(bottomLeft);
                stateListDrawable.addState(new int[]{16842919}, gradientDrawableBuilder.build(view.getContext()));
            } else {
                stateListDrawable.addState(new int[]{16842919}, new ColorDrawable(intValue));
            }
            // The empty state set matches every state, and StateListDrawable uses the first
            // matching entry. This transparent fallback must therefore come after the pressed
            // entry.
            stateListDrawable.addState(new int[0], new ColorDrawable(0));
            view.setForeground(stateListDrawable);
        }
    }

    /**
     * Compares against AppContextHolder's version rather than the one
     * ImageUrlSelector.pickImageUrl uses. It takes the first URL when the list is non-empty, else
     * the URI, else an empty string, and passes that to SchemaIconLoader.
     */
    public static RemoteIcon resolveLocalImage(Context context, TuxImageModel tuxImageModel) {
        ImageUrlModel imageUrlLocal = tuxImageModel.getImageUrlLocal();
        RemoteIcon remoteIcon = null;
        if (imageUrlLocal == null) {
            return null;
        }
        if (ImageUrlSelector.isValid(imageUrlLocal)) {
            AppContextHolder.INSTANCE.getClass();
            if (ImageUrlSelector.toVersionNumber(AppContextHolder.getAppVersion()) >= tuxImageModel.getMinLocalVersion()) {
                SchemaIconLoaderCompanion companion = SchemaIconLoader.Companion;
                String url;
                if (imageUrlLocal.getUrls() != null && !imageUrlLocal.getUrls().isEmpty()) {
                    url = ListProtector.get(imageUrlLocal.getUrls(), 0);
                } else {
                    url = imageUrlLocal.getUri();
                    if (url == null) {
                        url = "";
                    }
                }
                remoteIcon = SchemaIconLoader.iconResource(context, url);
            }
        }
        return remoteIcon;
    }

    /**
     * A null view, or a parent that is not a View, leaves the touch area unchanged.
     */
    public static final void expandTouchArea(View view, int top, int bottom, int left, int right) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View view2 = (View) parent;
            // The expander receives the four amounts plus both views and is posted on the parent
            // rather than run immediately.
            TouchAreaExpander listener = new TouchAreaExpander(top, bottom, left, right, view, view2);
            HandlerHook.viewPost(view2, listener);
        }
    }

    public static final void applyRootInsets(ViewGroup group, Integer num, Integer num2, Integer num3, Integer num4, boolean z) {
        // Only on API level 35 and above is a RootInsetsListener installed on the root view; on
        // older levels the call does nothing.
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper.setRootInsetsListener(group.getRootView(), new RootInsetsListener(num, num2, num3, num4, z));
        }
    }

    public static final void bindIconModel(TuxIconView tuxIconView, TuxImageModel tuxImageModel, ImageRequestListener listener) {
        // A null view returns early. A null model, or one with no usable URL, still starts a load,
        // but with a null URL model.
        if (tuxIconView == null) return;
        ImageUrlModel pickImageUrl = null;
        if (tuxImageModel != null) {
            pickImageUrl = ImageUrlSelector.pickImageUrl(tuxIconView.getContext(), tuxImageModel);
        }
        ImageRequestBuilder load = ImageLoader.load(pickImageUrl);
        load.imageView = tuxIconView;
        load.loadSafelyWithCallback(listener);
    }

    /**
     * Text is always set first. Color and font are applied only when a0.LJJJ returns false for
     * their strings and the loader resolves them; unresolved values keep the current style.
     */
    public static final void bindTextStruct(TuxTextView tuxTextView, InboxTextStruct inboxTextStruct) {
        if (inboxTextStruct == null || tuxTextView == null) {
            return;
        }
        tuxTextView.setText(inboxTextStruct.getText());
        if (!a0.LJJJ(inboxTextStruct.getColor())) {
            SchemaIconLoaderCompanion companion = SchemaIconLoader.Companion;
            String color = inboxTextStruct.getColor();
            Integer colorResourceId = SchemaIconLoader.colorResourceId(tuxTextView.getContext(), color);
            if (colorResourceId != null) {
                tuxTextView.setTextColor(colorResourceId.intValue());
            }
        }
        // Returning here skips only the font, since text and color have already been applied.
        if (a0.LJJJ(inboxTextStruct.getFont())) {
            return;
        }
        SchemaIconLoaderCompanion companion = SchemaIconLoader.Companion;
        Integer fontId = SchemaIconLoader.getFontId(inboxTextStruct.getFont());
        if (fontId != null) {
            tuxTextView.setTuxFont(fontId);
        }
    }
}
