/*
 * Relays image-load lifecycle events to one of eight owners picked by kind, with owner cast to the
 * type each kind expects. On start, only kind 1 acts, hiding two placeholders, and kind 4 does
 * nothing at all. Finished and failed mostly mirror each other: placeholders reappear, a waiting
 * continuation resumes, a payload records its info or error, and a comment dialog tears down its
 * loading controls and reports how long the intro took, with a success flag. Kinds outside 0 to 7
 * defer to BaseImageDisplayListener.
 */
package app.ui;

import app.lambda.ClickAdapter;
import app.lambda.ViewRunnable;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.comment.commentpost.CommentPostDemoDialog;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.ShareEffectReusedUISlot;
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.image.TakoNovelImageAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public class ImageRequestListener5 extends BaseImageDisplayListener {

    /**
     * Selects the branch in every callback. The owner passed alongside must be the type that
     * branch casts to.
     */
    public final int kind;

    public Object owner; // TakoNovelImageAssem, CellPayload, ShareEffectReusedUISlot...

    /**
     * The owner is kept as given and cast per callback, so a wrong type fails only when that event
     * arrives.
     */
    public ImageRequestListener5(Object owner, int kind) {
        this.kind = kind;
        this.owner= owner;
    }

    @Override
    public final void onImageLoadStarted(Uri uri, View view) {
        switch (kind) {
            // The superclass runs first, then both placeholders are hidden while loading. Finished
            // and failed both show them again.
            case 1:
                super.onImageLoadStarted(uri, view);
                TakoNovelImageAssem takoNovelImageAssem = (TakoNovelImageAssem)owner;
                ViewVisibilityUtils.hideView((View) takoNovelImageAssem.novelPlaceholder.getValue());
                ViewVisibilityUtils.hideView((View) takoNovelImageAssem.novelPlaceholderAlt.getValue());
                break;
            // Kind 4 skips even the superclass call on start.
            case 4:
                // 空白
                break;
            default:
                super.onImageLoadStarted(uri, view);
        }
    }

    @Override
    public final void onImageLoadFinished(Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
        switch (kind) {
            case 0:
                // Finished and failed both set showCreateIcon, so the flag turns on whatever the
                // outcome.
                LiveAvatarView liveAvatarView = (LiveAvatarView)owner;
                liveAvatarView.showCreateIcon = true;
                break;
            case 1:
                TakoNovelImageAssem takoNovelImageAssem = (TakoNovelImageAssem)owner;
                DensityUtils.showView((View) takoNovelImageAssem.novelPlaceholder.getValue());
                DensityUtils.showView((View) takoNovelImageAssem.novelPlaceholderAlt.getValue());
                break;
            case 2:
                // The continuation resumes on success and on failure alike, so the suspended
                // caller continues after any result. Unit is passed because no value is handed
                // back.
                ContinuationResumer.resumeSafely(Unit.INSTANCE, (ContinuationHandle) owner);
                break;
            case 3:
                ((CellPayload)owner).setImageInfo(imageInfo);
                break;
            case 4:
                // Full alpha makes the effect image opaque once it has loaded.
                ViewUtils5.setAlpha((SmartImageView)((ShareEffectReusedUISlot)owner).effectImage.getValue(), 1f);
                break;
            case 5:
                // Without image info the view's width is left unchanged.
                if (imageInfo == null) {
                    break;
                }
                int imgWidth = imageInfo.width;
                int imgHeight = imageInfo.height;
                int between = DimensionUtils2.getRawPx(DpConverter2.toPixels(44));
                // Keeps the image's aspect ratio at a height derived from 44 dp. Width is that
                // pixel height times image width over image height, multiplied first so integer
                // division loses less. Example: if the 44 dp value is 132 px, a 300x150 image
                // gives 132*300/150 = 264 px.
                int targetWidth = between * imgWidth / imgHeight;
                ViewGroup.LayoutParams params = ((SmartImageView)owner).getLayoutParams();
                params.width = targetWidth;
                ViewUtils5.setLayoutParams(((SmartImageView) owner), params);
                // In right-to-left layouts the view is mirrored horizontally with scaleX -1.
                // Left-to-right layouts leave scaleX untouched.
                if (RtlUtils4.isRtl(((SmartImageView)owner).getContext())) {
                    ViewUtils5.setScaleX(((SmartImageView)owner), -1);
                }
                break;
            case 6:
                SmartImageView imageView = (SmartImageView)owner;
                // The runnable is handed to HandlerHook.viewPost together with the view instead of
                // being run inline.
                HandlerHook.viewPost(
                        imageView,
                        new ViewRunnable
                                (
                                        imageView,
                                        212
                                )
                );
                break;
            case 7:
                // On success the action container, close icon and progress bar are hidden, the
                // sticker gets its click handler, and a timing event is sent.
                CommentPostDemoDialog commentPostDemoDialog = (CommentPostDemoDialog)owner;
                // Views are looked up once and cached on the dialog.
                View actionContainer = commentPostDemoDialog.actionContainer;
                // If the dialog has no view yet, the lookup gives null and the field stays null,
                // so a later callback tries the lookup again.
                if (actionContainer == null) {
                    View root = commentPostDemoDialog.getView();
                    if (root != null) {
                        actionContainer = root.findViewById(R.id.vee);
                    } else {
                        actionContainer = null;
                    }
                    commentPostDemoDialog.actionContainer = (FrameLayout) actionContainer;
                }
                ViewUtils5.setFrameVisibility(View.GONE, (FrameLayout) actionContainer);
                View closeIcon = commentPostDemoDialog.closeIcon;
                if (closeIcon == null) {
                    View root = commentPostDemoDialog.getView();
                    if (root != null) {
                        closeIcon = root.findViewById(R.id.gy2);
                    } else {
                        closeIcon = null;
                    }
                    commentPostDemoDialog.closeIcon = (TuxIconView) closeIcon;
                }
                ViewUtils5.setIconVisibility((TuxIconView) closeIcon, View.GONE);
                ((CommentPostDemoDialog)owner).getProgressBar().hide();
                View sticker = commentPostDemoDialog.sticker;
                if (sticker == null) {
                    View root = commentPostDemoDialog.getView();
                    if (root != null) {
                        sticker = root.findViewById(R.id.qun);
                    } else {
                        sticker = null;
                    }
                    commentPostDemoDialog.sticker = (TuxButton) sticker;
                }
                // Only the success path attaches this click listener. The failure path leaves the
                // sticker as it was.
                ViewUtils5.setClickListener((TuxButton) sticker, new ClickAdapter((CommentPostDemoDialog)owner, 107));

                // extra holds a start time in milliseconds, and a null or non-positive value skips
                // the report. Example: start 1000 and now 3500 give duration 2500, reported with
                // is_success true.
                Long extra = (Long)((CommentPostDemoDialog)owner).extra.getValue();
                if (extra != null && extra > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long duration = currentTimeMillis - extra;
                    ParamsBuilder params2 = new ParamsBuilder();
                    params2.putLong(duration, "duration");
                    params2.putObject(Boolean.TRUE, "is_success");
                    EventReporter41.report(params2, "comment_post_intro_duration");
                    break;
                }
                break;
            default:
                super.onImageLoadFinished(uri, view, imageInfo, animatable);
        }
    }

    @Override
    public final void onImageLoadFailed(Uri uri, View view, Throwable throwable) {
        switch (kind) {
            case 0:
                LiveAvatarView liveAvatarView = (LiveAvatarView)owner;
                liveAvatarView.showCreateIcon = true;
                break;
            case 1:
                TakoNovelImageAssem takoNovelImageAssem = (TakoNovelImageAssem)owner;
                DensityUtils.showView((View) takoNovelImageAssem.novelPlaceholder.getValue());
                DensityUtils.showView((View) takoNovelImageAssem.novelPlaceholderAlt.getValue());
                break;
            case 2:
                ContinuationResumer.resumeSafely(Unit.INSTANCE, (ContinuationHandle) owner);
                break;
            case 3:
                ((CellPayload)owner).setError(throwable);
                break;
            case 4:
                // 0 is the value of View.VISIBLE, so the effect image is made visible after a
                // failed load.
                ViewUtils5.setImageVisibility(0, ((SmartImageView)((ShareEffectReusedUISlot)owner).effectImage.getValue()));
                break;
            // Kinds 5 and 6 ignore failures and do not call the superclass.
            case 5:
                // 空白
                break;
            case 6:
                // 空白
                break;
            case 7:
                // Failure hides the action container and progress bar as success does, but shows
                // the close icon rather than hiding it, and attaches no sticker listener.
                CommentPostDemoDialog commentPostDemoDialog = (CommentPostDemoDialog)owner;
                // Views are looked up once and cached on the dialog.
                View actionContainer = commentPostDemoDialog.actionContainer;
                if (actionContainer == null) {
                    View root = commentPostDemoDialog.getView();
                    if (root != null) {
                        actionContainer = root.findViewById(R.id.vee);
                    } else {
                        actionContainer = null;
                    }
                    commentPostDemoDialog.actionContainer = (FrameLayout) actionContainer;
                }
                ViewUtils5.setFrameVisibility(View.GONE, (FrameLayout) actionContainer);
                ((CommentPostDemoDialog)owner).getProgressBar().hide();
                View closeIcon = commentPostDemoDialog.closeIcon;
                if (closeIcon == null) {
                    View root = commentPostDemoDialog.getView();
                    if (root != null) {
                        closeIcon = root.findViewById(R.id.gy2);
                    } else {
                        closeIcon = null;
                    }
                    commentPostDemoDialog.closeIcon = (TuxIconView) closeIcon;
                }
                ViewUtils5.setIconVisibility((TuxIconView) closeIcon, View.VISIBLE);

                // Same timing report as on success, but with is_success false.
                Long extra = (Long)((CommentPostDemoDialog)owner).extra.getValue();
                if (extra != null && extra > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long duration = currentTimeMillis - extra;
                    ParamsBuilder params2 = new ParamsBuilder();
                    params2.putLong(duration, "duration");
                    params2.putObject(Boolean.FALSE, "is_success");
                    EventReporter41.report(params2, "comment_post_intro_duration");
                    break;
                }
                break;
            default:
                super.onImageLoadFailed(uri, view, throwable);
        }
    }

}
