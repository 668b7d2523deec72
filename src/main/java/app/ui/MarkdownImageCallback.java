/*
 * Forwards image-load results for markdown content, with kind deciding what view and controller
 * hold. Kind 0 reads the result directly from a DataSource17 controller, shows its bitmap on a
 * BitmapImageView, and then closes both the data source and the result. Kind 1 treats view as a
 * MarkdownViewHolder and controller as a MarkdownRefHolder. Its failures and unusable bitmaps are
 * reported as LynxError events for the holder's node, while a usable image stores its scaled size,
 * marks the holder loaded and hands the markdown shadow node a runnable. Other kinds and callbacks
 * use the base class.
 */
package app.ui;

import Y.ARunnableS114S0100000_29;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;

import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.zenlafen.tasm.LynxError;
import com.zenlafen.textra.TTTextUtils;

import java.lang.ref.Reference;

public class MarkdownImageCallback extends ImageLoadListenerBase {
    public final int kind;
    /**
     * Neither field has a fixed type; each branch casts view and controller for its own kind.
     */
    public Object view;
    public Object controller;

    public MarkdownImageCallback(Object view, Object controller, int kind) {
        this.kind = kind;
        this.view = view;
        this.controller = controller;
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        switch (this.kind) {
            case 1:
                // Only a null throwable gets "unknown"; a null getMessage passes null through.
                String errorMessage = (throwable == null) ? "unknown" : throwable.getMessage();
                int errorCode = ErrorMapper.toErrorCode(ErrorMapper.unwrap(throwable));
                // The fixed message ends in a colon, the raw throwable text is attached separately
                // through LJIIIIZZ, and the code comes from the unwrapped throwable.
                LynxError lynxError = new LynxError(errorCode, "Failed to load image: ", "", "error");
                lynxError.LJIIIIZZ(errorMessage);
                MarkdownViewHolder holder = (MarkdownViewHolder) this.view;
                holder.eventEmitter.LJJI(holder.nodeId, "image", lynxError);
                return;
            default:
                super.onFailure(id, throwable);
                return;
        }
    }

    @Override
    public final void onFinalImage(String id, Object imageInfo, Animatable animatable) {
        switch (this.kind) {
            case 0:
                // ref is declared before try so that finally can release it even when getResult,
                // get or setImageBitmap throws; the data source is closed on every path, including
                // when the view is never updated.
                ImageResult2<DecodedImage> ref = null;
                try {
                    // Kind 0 ignores imageInfo and animatable and takes the image from the
                    // controller's result instead.
                    ref = (ImageResult2<DecodedImage>) ((DataSource17) this.controller).getResult();
                    if (ref != null) {
                        DecodedImage decodedImage = ref.get();
                        // Only a result backed by a bitmap reaches the view; any other result is
                        // just released.
                        if (decodedImage instanceof BitmapRequest3) {
                            BitmapRequest3 bitmapRequest3 = (BitmapRequest3) decodedImage;
                            Bitmap bitmap = bitmapRequest3.getUnderlyingBitmap();
                            if (bitmap != null) {
                                ((BitmapImageView) this.view).setImageBitmap(bitmap);
                            }
                        }
                    }
                } finally {
                    ((DataSource17) this.controller).close();
                    ImageResult2.closeQuietly(ref);
                }
                return;
            case 1:
                // Bitmap results are measured from a clone; a null clone or a null bitmap reports
                // error 30102 and leaves loaded unset.
                if (imageInfo instanceof BitmapRequest3) {
                    BitmapRequest3 bitmapRequest3rel = (BitmapRequest3) imageInfo;
                    ImageResult2<Bitmap> bitmapResult = bitmapRequest3rel.cloneUnderlyingBitmapReference();
                    if (bitmapResult == null) {
                        String defaultLynxErrorMsg = "Failed to load image，the reason is get null bitmap reference from response";
                        String defaultLynxErrorFixSuggestion = "";
                        int errorCode = 30102;
                        LynxError lynxError = new LynxError(errorCode, defaultLynxErrorMsg, defaultLynxErrorFixSuggestion, "error");
                        MarkdownViewHolder holder = (MarkdownViewHolder) this.view;
                        holder.eventEmitter.LJJI(holder.nodeId, "image", lynxError);
                        return;
                    }
                    Bitmap relBitmap = bitmapResult.get();
                    if (relBitmap == null) {
                        ImageResult2.closeQuietly(bitmapResult);
                        String defaultLynxErrorMsg = "Failed to load image，the reason is get null bitmap from response";
                        String defaultLynxErrorFixSuggestion = "";
                        int errorCode = 30102;
                        LynxError lynxError = new LynxError(errorCode, defaultLynxErrorMsg, defaultLynxErrorFixSuggestion, "error");
                        MarkdownViewHolder holder = (MarkdownViewHolder) this.view;
                        holder.eventEmitter.LJJI(holder.nodeId, "image", lynxError);
                        return;
                    }
                    // Both dimensions pass through TTTextUtils.Dp2Px before storage; if that
                    // factor were 2, a 100x50 bitmap would store 200 and 100.
                    int bitmapWidth = relBitmap.getWidth();
                    ((MarkdownViewHolder) this.view).widthPx = (int) TTTextUtils.Dp2Px(bitmapWidth);

                    int bitmapHeight = relBitmap.getHeight();
                    ((MarkdownViewHolder) this.view).heightPx = (int) TTTextUtils.Dp2Px(bitmapHeight);
                    // The clone is closed right after measuring, so the holder keeps only the
                    // numbers and never the bitmap.
                    ImageResult2.closeQuietly(bitmapResult);

                    ((MarkdownViewHolder) this.view).loaded = true;

                    // The node is reached through a reference; a null reference or a cleared
                    // referent skips the notification, while loaded stays true.
                    Reference nodeRef = ((MarkdownRefHolder) this.controller).nodeRef;
                    if (nodeRef != null) {
                        MarkdownShadowNode markdownShadowNode = (MarkdownShadowNode) nodeRef.get();
                        if (markdownShadowNode != null) {
                            ARunnableS114S0100000_29 lambda = new ARunnableS114S0100000_29(markdownShadowNode, 86);
                            markdownShadowNode.LJJIIJZLJL(lambda);
                        }
                    }
                    return;
                }
                if (animatable instanceof AnimatedDrawable2) {
                    AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;
                    int intrinsicWidth = animatedDrawable2.getIntrinsicWidth();
                    ((MarkdownViewHolder) this.view).widthPx = (int) TTTextUtils.Dp2Px(intrinsicWidth);

                    int intrinsicHeight = animatedDrawable2.getIntrinsicHeight();
                    ((MarkdownViewHolder) this.view).heightPx = (int) TTTextUtils.Dp2Px(intrinsicHeight);

                    // The callback is built from the drawable's LLILLIZIL with a fixed 0 and is
                    // attached before startAnimation runs.
                    AnimatedDrawableCallback callback = new AnimatedDrawableCallback(animatedDrawable2.LLILLIZIL, 0);
                    animatedDrawable2.LJI(callback);
                    AnimatedDrawableUtils.startAnimation(animatedDrawable2);

                    ((MarkdownViewHolder) this.view).loaded = true;

                    Reference nodeRef = ((MarkdownRefHolder) this.controller).nodeRef;
                    if (nodeRef != null) {
                        MarkdownShadowNode markdownShadowNode = (MarkdownShadowNode) nodeRef.get();
                        if (markdownShadowNode != null) {
                            ARunnableS114S0100000_29 lambda = new ARunnableS114S0100000_29(markdownShadowNode, 86);
                            markdownShadowNode.LJJIIJZLJL(lambda);
                        }
                    }
                    return;
                }
                // Results that are neither bitmaps nor AnimatedDrawable2 leave the holder
                // unchanged and not marked loaded.
                return;
            default:
                super.onFinalImage(id, imageInfo, animatable);
                return;
        }
    }
}
