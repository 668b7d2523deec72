/*
 * Binds one playbook task row, choosing its look from the task's uiConfig.enable value. bind
 * dispatches on it: 0 shows full content plus an action button whose label and click handler
 * depend on whether the task's rule applies, 2 or 8 show a fixed placeholder, 4 shows dimmed
 * content with no button. bindTaskContent fills title and tags and picks between a custom image
 * (file, solid color or URL getter) and a resource icon, loadDescImage sizes and scales image
 * requests, and setDimmed sets alpha.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * View holder for binding PlaybookDetailTaskModel entities.
 */
public final class PlaybookDetailTaskViewHolder extends EoyBaseViewHolder<PlaybookDetailTaskModel> {
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 tagsView;
    public final LiveIconView iconView;
    public final AvatarView6 imageView;
    public final LoadingIconButton actionButton;
    public final DataChannel dataChannel;
    public final PlaybookAnchorViewModel viewModel;
    /**
     * Built on first getValue through DefaultDataChannelProvider; in this class only the file
     * branch of bindTaskContent reads it.
     */
    public final DeferredValue2 imageLoaderLazy = LazyKt2.lazy(new DefaultDataChannelProvider());

    public PlaybookDetailTaskViewHolder(View itemView, DataChannel dataChannel, PlaybookAnchorViewModel playbookAnchorViewModel) {
        super(itemView);
        this.dataChannel = dataChannel;
        this.viewModel = playbookAnchorViewModel;
        // findViewById returns null when an id is absent from the item layout, which is why every
        // later use of these fields is null-checked.
        this.iconView = (LiveIconView) itemView.findViewById(R.id.q6s);
        this.titleView = (ScalableTextView2) itemView.findViewById(R.id.q6t);
        this.tagsView = (ScalableTextView2) itemView.findViewById(R.id.q6r);
        this.actionButton = (LoadingIconButton) itemView.findViewById(R.id.q6p);
        this.imageView = (AvatarView6) itemView.findViewById(R.id.q6q);
    }

    /**
     * 核心绑定逻辑
     */
    @Override
    public void bind(int i, Object obj) {
        PlaybookDetailTaskModel data = (PlaybookDetailTaskModel) obj;
        PlaybookTask playbookTask = data.playbookTask;
        if (tagsView != null) {
            // Stored as the tags view's tag object: null when the task has no custom icon, an
            // empty string when getIconTag returns null.
            String str = null;
            CustomIconImageModel customIcon = playbookTask.uiConfig.customIconImage;
            if (customIcon != null) {
                String tag = PlaybookUtilKt.getIconTag(customIcon.resourceId, customIcon.backupResourceId);
                str = (tag != null) ? tag : "";
            }
            tagsView.setTag(str);
        }
        // Values other than 0, 2, 4 and 8 return at the last check without touching any view, so
        // the holder keeps whatever an earlier bind set.
        int enable = playbookTask.uiConfig.enable;
        if (enable == 0) {
            // Content is bound with state 0 so the custom-image branch may run, then alpha is
            // reset to 1.0, undoing dimming left by an earlier bind in state 4.
            bindTaskContent(playbookTask, data, 0);
            setDimmed(false);
            PlaybookTask task = data.playbookTask;
            if (actionButton != null) {
                actionButton.setRadius(DpConverter2.dpToPx(16));
            }
            PlayRule rule = task.rule;
            // A null rule gives isTrue a null Boolean. Applicable tasks get the wwb label and a
            // PlaybookApplyHandler, all others the wwc label and a PlaybookClickHandler, each
            // behind a throttled click with value 500L.
            if (LiveUtilsKt.isTrue(rule != null ? Boolean.valueOf(rule.isApplicable(task, false)) : null)) {
                if (actionButton != null) {
                    actionButton.setText(DisplayUtils3.getString(R.string.wwb));
                }
                if (actionButton != null) {
                    LiveUtilsKt.setThrottledClick(500L, actionButton, new PlaybookApplyHandler(this, task));
                }
            } else {
                if (actionButton != null) {
                    actionButton.setText(DisplayUtils3.getString(R.string.wwc));
                }
                if (actionButton != null) {
                    LiveUtilsKt.setThrottledClick(500L, actionButton, new PlaybookClickHandler(this, task));
                }
            }
            if (actionButton != null) {
                ViewVisibility4.setVisibility(0, actionButton);
                return;
            }
            return;
        }
        // Placeholder state: a fixed title and the d6j icon attribute replace task data, and tags,
        // custom image and button are hidden.
        if (enable == 2 || enable == 8) {
            ScalableTextView2 textView = titleView;
            if (textView != null) {
                textView.setText(DisplayUtils3.getString(R.string.wa9));
            }
            setDimmed(false);
            ScalableTextView2 textView2 = tagsView;
            if (textView2 != null) {
                ViewHider.hide(textView2);
            }
            LiveIconView liveIconView = iconView;
            if (liveIconView != null) {
                ViewVisibility4.setVisibility(0, liveIconView);
                liveIconView.setIconAttr(R.attr.d6j);
            }
            if (imageView != null) {
                ViewHider.hide(imageView);
            }
            // The e3s background is tinted with a theme color only if it loads as a
            // GradientDrawable; otherwise the icon gets a null background.
            Drawable background = DrawableUtils3.getDrawable(this.itemView.getContext(), R.drawable.e3s);
            GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
            Integer color = gradientDrawable != null ? ThemeAttrResolver2.resolveColor(R.attr.eqx, this.itemView.getContext()) : null;
            if (gradientDrawable != null) {
                gradientDrawable.setColor(color != null ? color.intValue() : 0);
            }
            LiveIconView liveIconView2 = iconView;
            if (liveIconView2 != null) {
                liveIconView2.setBackground(gradientDrawable);
            }
            if (actionButton != null) {
                ViewHider.hide(actionButton);
                return;
            }
            return;
        }
        if (enable != 4) {
            return;
        }
        // State 4 passes 4, which skips the custom-image branch, and dims only after binding so
        // the 0.35 alpha is not overwritten.
        bindTaskContent(playbookTask, data, 4);
        setDimmed(true);
        if (actionButton != null) {
            ViewHider.hide(actionButton);
        }
    }

    /**
     * Sets icon, image and title alpha to 0.35 when true and 1.0 when false; the tags view gets
     * its alpha in bindTaskContent instead.
     */
    public final void setDimmed(boolean z) {
        if (z) {
            LiveIconView liveIconView = iconView;
            if (liveIconView != null) {
                ViewExtKt.setCustomAlpha(liveIconView, 0.35f);
            }
            AvatarView6 avatarView = imageView;
            if (avatarView != null) {
                ViewExtKt.setImageAlpha(avatarView, 0.35f);
            }
            ScalableTextView2 textView = titleView;
            if (textView != null) {
                ViewExtKt.setTextAlpha(textView, 0.35f);
                return;
            }
            return;
        }
        LiveIconView liveIconView2 = iconView;
        if (liveIconView2 != null) {
            ViewExtKt.setCustomAlpha(liveIconView2, 1.0f);
        }
        AvatarView6 avatarView2 = imageView;
        if (avatarView2 != null) {
            ViewExtKt.setImageAlpha(avatarView2, 1.0f);
        }
        ScalableTextView2 textView2 = titleView;
        if (textView2 != null) {
            ViewExtKt.setTextAlpha(textView2, 1.0f);
        }
    }

    /**
     * The int argument only gates the custom image, which needs 0, so state 4 always gets the
     * resource icon; the model supplies the icon background color.
     */
    public final void bindTaskContent(PlaybookTask playbookTask, PlaybookDetailTaskModel model, int i) {
        if (this.titleView != null) {
            this.titleView.setText(playbookTask.uiConfig.name);
        }
        List<String> list = playbookTask.uiConfig.paramStrList;
        // With no parameter strings the tags view is hidden; otherwise it is shown at alpha 1.0
        // for enable 0 and 0.35 otherwise, the strings joined with " · ".
        if (list == null || list.isEmpty()) {
            LiveUtilsKt.setVisibleOrGone(this.tagsView, false);
        } else {
            float f = playbookTask.uiConfig.enable == 0 ? 1.0f : 0.35f;
            if (this.tagsView != null) {
                ViewExtKt.setViewAlpha(f, this.tagsView);
            }
            LiveUtilsKt.setVisibleOrGone(this.tagsView, true);
            String tags = ListUtils17.joinToString(playbookTask.uiConfig.paramStrList, " · ", null, null, null, 62);
            ScalableTextView2 textView = this.tagsView;
            if (textView != null) {
                textView.setText(tags);
            }
        }
        CustomIconImageModel customIconImage = playbookTask.uiConfig.customIconImage;
        boolean z = false;
        // A custom image is available when the model exists and has a URL getter or a file that
        // exists on disk.
        if (customIconImage != null && (customIconImage.imageUrlsGetter != null || LiveUtilsKt.isTrue(customIconImage.file != null ? Boolean.valueOf(customIconImage.file.exists()) : null))) {
            z = true;
        }
        if (z && i == 0) {
            LiveIconView liveIconView = this.iconView;
            if (liveIconView != null) {
                // Visibility 4 is INVISIBLE in Android's View constants, so the icon keeps its
                // layout space while the image view shows.
                ViewVisibility4.setVisibility(4, liveIconView);
            }
            AvatarView6 avatarView = this.imageView;
            if (avatarView != null) {
                ViewVisibility4.setVisibility(0, avatarView);
            }
            // Both views are switched before the try, so a caught exception leaves the icon
            // invisible and the image view visible.
            try {
                PlayEntityUiConfig playEntityUiConfig = playbookTask.uiConfig;
                CustomIconImageModel customIconImageModel = playEntityUiConfig.customIconImage;
                if (customIconImageModel == null) {
                    LiveUtilsKt.setVisibleOrGone(this.imageView, false);
                    return;
                }
                File file = customIconImageModel.file;
                int i2 = customIconImageModel.color;
                AvatarView6 avatarView2 = this.imageView;
                if (avatarView2 != null) {
                    ViewExtKt.setImageAlpha(avatarView2, playEntityUiConfig.enable != 0 ? 0.35f : 1.0f);
                }
                // A local file wins: it loads with 8 dp rounded corners, and the URL getter is not
                // called on this path.
                if (LiveUtilsKt.isTrue(file != null ? Boolean.valueOf(file.exists()) : null)) {
                    ImageRequestBuilder4 requestBuilder = ((ImageLoadBuilder3) this.imageLoaderLazy.getValue()).loadFile(file);
                    requestBuilder.withRoundCorner(DpConverter2.dpToPx(8));
                    loadDescImage(requestBuilder, i2, customIconImageModel);
                    requestBuilder.scaleTypeOverride = true;
                    requestBuilder.into(this.imageView);
                } else {
                    // Without a file, a non-zero color is drawn as an 8 dp rounded rectangle,
                    // cardImageSmallSize square, and set as a bitmap aligned to the start edge; a
                    // zero color makes the image view invisible.
                    if (i2 != 0) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(0);
                        gradientDrawable.setCornerRadius(DpConverter2.dpToPx(8));
                        gradientDrawable.setColor(ThemeUtils2.resolveColor(i2, this.itemView));
                        int i3 = PlaybookDetailTaskViewHolder2.cardImageSmallSize;
                        gradientDrawable.setBounds(0, 0, i3, i3);
                        Bitmap bitmap = DrawableBitmapUtils.drawableToBitmap(gradientDrawable, i3, i3, null);
                        BitmapImageView bitmapView = this.imageView;
                        if (bitmapView != null) {
                            bitmapView.setImageBitmap(bitmap);
                        }
                        ImageView imageView = this.imageView;
                        if (imageView != null) {
                            imageView.setScaleType(RtlUtils4.isRtl(this.itemView.getContext()) ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_START);
                        }
                    } else {
                        AvatarView6 avatarView3 = this.imageView;
                        if (avatarView3 != null) {
                            ViewVisibility4.setVisibility(4, avatarView3);
                        }
                    }
                    // The URL getter, if present, runs after the placeholder and receives a
                    // DescImageCallback holding this holder, the color and the model.
                    Function1 function1 = customIconImageModel.imageUrlsGetter;
                    if (function1 != null) {
                        function1.invoke(new DescImageCallback(this, i2, customIconImageModel));
                    }
                }
                return;
            } catch (Throwable th) {
                Logger26.e("PlaybookDetailTaskViewHolder", "setCustomImageV2, throwableMessage=" + th.getMessage());
                return;
            }
        }
        // Icon path: the image view is hidden and the icon shown.
        LiveIconView liveIconView2 = this.iconView;
        if (liveIconView2 != null) {
            ViewVisibility4.setVisibility(0, liveIconView2);
        }
        AvatarView6 avatarView4 = this.imageView;
        if (avatarView4 != null) {
            ViewHider.hide(avatarView4);
        }
        LiveIconView liveIconView3 = this.iconView;
        IconType4 iconType = playbookTask.uiConfig.iconType;
        IconType4 iconType2 = IconType4.ATTR;
        // ATTR icons pass iconResourceId to setIconAttr; every other icon type passes it to
        // setIcon.
        if (iconType == iconType2) {
            if (liveIconView3 != null) {
                liveIconView3.setIconAttr(playbookTask.uiConfig.iconResourceId);
            }
        } else if (liveIconView3 != null) {
            liveIconView3.setIcon(playbookTask.uiConfig.iconResourceId);
        }
        Drawable background = DrawableUtils3.getDrawable(this.itemView.getContext(), R.drawable.e3s);
        GradientDrawable gradientDrawable2 = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        if (gradientDrawable2 != null) {
            gradientDrawable2.setColor(model.color);
        }
        LiveIconView liveIconView4 = this.iconView;
        if (liveIconView4 != null) {
            liveIconView4.setBackground(gradientDrawable2);
        }
    }

    /**
     * A non-zero color is resolved via ThemeUtils2 and attached as a ColorDrawable. Example: with
     * cardImageSize 100 and ratio 1.5 the request is resized to 150 by 100 with CENTER_CROP; a
     * ratio of 0 or below applies no resize and aligns to the start edge, FIT_END in right-to-left
     * layouts.
     */
    public final void loadDescImage(ImageLoadBuilder3 imageLoadBuilder, int i, CustomIconImageModel customIconImageModel) {
        if (i != 0) {
            imageLoadBuilder.withDrawable(new ColorDrawable(ThemeUtils2.resolveColor(i, this.itemView)));
        }
        if (customIconImageModel.ratio > 0.0f) {
            Logger26.d("PlaybookDetailTaskViewHolder", "loadDesc: ratio" + customIconImageModel.ratio + " height:" + PlaybookDetailTaskViewHolder2.cardImageSize);
            imageLoadBuilder.withResize(DimensionUtils2.roundToInt(PlaybookDetailTaskViewHolder2.cardImageSize * customIconImageModel.ratio), PlaybookDetailTaskViewHolder2.cardImageSize);
            imageLoadBuilder.withScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageLoadBuilder.withScaleType(RtlUtils4.isRtl(this.itemView.getContext()) ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_START);
        }
    }
}
