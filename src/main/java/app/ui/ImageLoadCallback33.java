/*
 * Routes image-load events to one of several owners, with the constructor's kind choosing how
 * owner is cast and what each event does. Kinds 3 and 5 keep a view's animatableReady flag in step
 * with the request, clearing it on submit, intermediate result and failure, and setting it when a
 * final image carries an animatable. Kind 0 reports errors and sizes to a
 * FrescoInlineImageShadowNode, kinds 1 and 2 update an ImageLoadSession and forward final images
 * to its dispatcher, and kind 6 relays to a loader's listener. Kinds 4 and 7 set their owner's
 * imageLoaded flag, and kinds a callback does not handle fall to the base class.
 */
package app.ui;

import Y.ARunnableS69S0300000_29;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.ui.image.FrescoInlineImageShadowNode;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ImageLoadCallback33 extends ImageLoadListenerBase {
    // Selects which kind of owner this listener reports to.
    public final int kind;
    /**
     * Its runtime type must match kind, since each branch casts it directly; a mismatched pair
     * throws ClassCastException the first time a callback reaches that kind's branch.
     */
    public Object owner;

    public ImageLoadCallback33(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSubmit(String id) {
        // A new request clears animatableReady for kinds 3 and 5, so the flag reflects only this
        // request until its final image sets it again; kind 6 ignores submit instead of passing it
        // to the base class.
        switch (this.kind) {
            case 3:
                ((UrlImageView) this.owner).animatableReady = false;
                break;
            case 5:
                ((CoverImageView2) this.owner).animatableReady = false;
                break;
            case 6:
                break;
            default:
                super.onSubmit(id);
                break;
        }
    }

    @Override
    public final void onIntermediateImageSet(Object result, String id) {
        // Intermediate results never make an animatable ready: kinds 3 and 5 clear the flag here,
        // and onFinalImage is the only place in this class that sets it true.
        switch (this.kind) {
            case 3:
                ((UrlImageView) this.owner).animatableReady = false;
                return;
            case 5:
                ((CoverImageView2) this.owner).animatableReady = false;
                return;
            case 6:
                return;
            default:
                super.onIntermediateImageSet(result, id);
                return;
        }
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        switch (this.kind) {
            case 0:
                FrescoInlineImageShadowNode frescoInlineImageShadowNode = (FrescoInlineImageShadowNode) this.owner;
                // Only a null throwable gets the "unknown" text; a throwable whose getMessage
                // returns null passes null on to LJJJ and LJIIIIZZ.
                String messageNullInOkMsg = throwable == null ? "unknown" : throwable.getMessage();
                frescoInlineImageShadowNode.LJJJ(messageNullInOkMsg);
                // The code comes from mapping the unwrapped throwable, while the LynxError keeps
                // the fixed message and receives the raw text separately through LJIIIIZZ.
                int errorCode = ErrorMapper.toErrorCode(ErrorMapper.unwrap(throwable));
                String defaultLynxErrorMsg = "Failed to load image";
                String defaultLynxErrorFixSuggestion = "";

                LynxError lynxError = new LynxError(errorCode, defaultLynxErrorMsg, defaultLynxErrorFixSuggestion, "error");
                lynxError.LJIIIIZZ(messageNullInOkMsg);
                ((FrescoInlineImageShadowNode) this.owner).LJIIJJI().LJJI(((FrescoInlineImageShadowNode) this.owner).LJJJJIZL, "image", lynxError);
                return;
            case 1:
                // The session is marked not loading before onLoadFinished and notifyFailure run,
                // so both calls already see the finished state.
                ImageLoadSession session = (ImageLoadSession) this.owner;
                session.loading = false;
                session.onLoadFinished();
                ((ImageLoadSession) this.owner).notifyFailure(throwable);
                return;
            case 2:
                ((ImageLoadSession) ((ARunnableS69S0300000_29) this.owner).l2).notifyFailure(throwable);
                return;
            case 3:
                ((UrlImageView) this.owner).animatableReady = false;
                return;
            case 5:
                ((CoverImageView2) this.owner).animatableReady = false;
                return;
            case 6:
                ImageRequestLoader imageRequestLoader = (ImageRequestLoader) this.owner;
                ImageLoadListener36 imageLoadListener36 = imageRequestLoader.listener;
                // The listener is optional, but finish runs after a failure whether or not one is
                // set.
                if (imageLoadListener36 != null) {
                    imageLoadListener36.onFailure(id, throwable);
                }
                ((ImageRequestLoader) this.owner).finish();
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
                // A bitmap result is measured from a cloned bitmap reference, an AnimatedDrawable2
                // from its intrinsic size, and any other result is ignored.
                if (imageInfo instanceof BitmapRequest3) {
                    // The clone belongs to this callback, and each exit below disposes of it
                    // exactly once: it is null, closed, kept by the node, or closed after
                    // measuring.
                    ImageResult2<Bitmap> bitmapResult = ((BitmapRequest3) imageInfo).cloneUnderlyingBitmapReference();
                    if (bitmapResult == null) {
                        ((FrescoInlineImageShadowNode) this.owner).LJJJ("reference null");
                        // No throwable exists here, so the fixed code 30102 is used instead of
                        // ErrorMapper; the null-bitmap case below uses the same code.
                        int errorCode = 30102;
                        String defaultLynxErrorMsg = "Failed to load image，the reason is get null bitmap reference from response";
                        String defaultLynxErrorFixSuggestion = "";

                        LynxError lynxError = new LynxError(errorCode, defaultLynxErrorMsg, defaultLynxErrorFixSuggestion, "error");
                        ((FrescoInlineImageShadowNode) this.owner).LJIIJJI().LJJI(((FrescoInlineImageShadowNode) this.owner).LJJJJIZL, "image", lynxError);
                        return;
                    }
                    Bitmap bitmap = bitmapResult.get();
                    if (bitmap == null) {
                        // The clone is closed before reporting because nothing takes ownership of
                        // a reference that holds no bitmap.
                        ImageResult2.closeQuietly(bitmapResult);
                        ((FrescoInlineImageShadowNode) this.owner).LJJJ("bitmap null");
                        int errorCode = 30102;
                        String defaultLynxErrorMsg = "Failed to load image，the reason is get null bitmap from response";
                        String defaultLynxErrorFixSuggestion = "";

                        LynxError lynxError = new LynxError(errorCode, defaultLynxErrorMsg, defaultLynxErrorFixSuggestion, "error");
                        ((FrescoInlineImageShadowNode) this.owner).LJIIJJI().LJJI(((FrescoInlineImageShadowNode) this.owner).LJJJJIZL, "image", lynxError);
                        return;
                    }
                    // When LJJJJZ is set, LJJJJ runs first and the clone is then stored in LJJJJLL
                    // for the node to keep; the same flag skips the close after LJJJI measures the
                    // bitmap.
                    if (((FrescoInlineImageShadowNode) this.owner).LJJJJZ) {
                        ((FrescoInlineImageShadowNode) this.owner).LJJJJ();
                        ((FrescoInlineImageShadowNode) this.owner).LJJJJLL = bitmapResult;
                        LynxLog.i("FrescoInlineImageShadowNode", "clone reference mRef = " + ((FrescoInlineImageShadowNode) this.owner).LJJJJLL.hashCode());
                    }
                    ((FrescoInlineImageShadowNode) this.owner).LJJJI(bitmap.getWidth(), bitmap.getHeight());
                    if (!((FrescoInlineImageShadowNode) this.owner).LJJJJZ) {
                        ImageResult2.closeQuietly(bitmapResult);
                    }
                    return;
                }
                // The callback built from the drawable's LLILLIZIL and the node's LJJJJLI is
                // attached before startAnimation runs.
                if (animatable instanceof AnimatedDrawable2) {
                    AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;
                    int intrinsicWidth = animatedDrawable2.getIntrinsicWidth();
                    int intrinsicHeight = animatedDrawable2.getIntrinsicHeight();
                    animatedDrawable2.LJI(new AnimatedDrawableCallback(animatedDrawable2.LLILLIZIL, ((FrescoInlineImageShadowNode) this.owner).LJJJJLI));
                    ((FrescoInlineImageShadowNode) this.owner).LJJJI(intrinsicWidth, intrinsicHeight);
                    AnimatedDrawableUtils.startAnimation(animatedDrawable2);
                    return;
                }
                return;
            case 1:
                // The cast needs imageInfo to be a LoadedImage or null; any other type throws
                // ClassCastException.
                LoadedImage loadedImage = (LoadedImage) imageInfo;
                ((ImageLoadSession) this.owner).onLoadFinished();
                // With pkEnabled, a ResetLoadedRunnable carrying this listener and the id is
                // posted to the session's main-thread handler.
                if (((ImageLoadSession) this.owner).pkEnabled) {
                    ViewUtils5.postRunnable(ImageLoadSession.MAIN_THREAD_HANDLER, new ResetLoadedRunnable(this, id));
                }
                ImageLoadSession session = (ImageLoadSession) this.owner;
                session.lastAnimatable = animatable;
                session.loading = false;
                // For a bitmap, the previous bitmapRef is moved to pendingBitmapRef when pkEnabled
                // is set, or else closed and cleared, and bitmapRef then takes a fresh clone; with
                // pkEnabled off, a second final image closes the first image's reference before
                // storing its own.
                if (loadedImage instanceof BitmapRequest3) {
                    BitmapRequest3 bitmapRequest3 = (BitmapRequest3) loadedImage;
                    session.lastBitmap = bitmapRequest3.getUnderlyingBitmap();
                    if (((ImageLoadSession) this.owner).pkEnabled) {
                        ImageLoadSession pkSession = (ImageLoadSession) this.owner;
                        pkSession.pendingBitmapRef = pkSession.bitmapRef;
                    } else {
                        ImageLoadSession releaseSession = (ImageLoadSession) this.owner;
                        ImageResult2 exchangeBitmapRef = releaseSession.bitmapRef;
                        if (exchangeBitmapRef != null) {
                            ImageResult2.closeQuietly(exchangeBitmapRef);
                            releaseSession.bitmapRef = null;
                        }
                    }
                    ((ImageLoadSession) this.owner).bitmapRef = bitmapRequest3.cloneUnderlyingBitmapReference();
                }
                // Any held imageRef is closed and nulled on every final image, bitmap or not.
                ImageLoadSession imageSession = (ImageLoadSession) this.owner;
                ImageResult2<DecodedImage> oldImageRef = imageSession.imageRef;
                if (oldImageRef != null) {
                    ImageResult2.closeQuietly(oldImageRef);
                    imageSession.imageRef = null;
                }
                ImageLoadSession resultSession = (ImageLoadSession) this.owner;
                // The dispatcher receives the session's context, request, extras, abrState and tag
                // with the final image, and the boolean argument is always true.
                resultSession.dispatcher.onFinalImageLoaded(resultSession.loadContext, resultSession.loadRequest, loadedImage, animatable,
                        resultSession.loadExtras, true, resultSession.abrState, resultSession.loadTag);
                return;
            case 2:
                LoadedImage loadedImage2 = (LoadedImage) imageInfo;
                ImageLoadSession abrSession = (ImageLoadSession) ((ARunnableS69S0300000_29) this.owner).l2;
                // The cached reflective method runs only while abrState is -1 and the result is a
                // DecodedImage; a true result moves abrState to 5 before dispatch, while a missing
                // method, an InvocationTargetException or an IllegalAccessException leaves it at
                // -1.
                if (abrSession.abrState == -1 && loadedImage2 instanceof DecodedImage) {
                    Method isClosedMethod = ReflectionCache.isClosedMethod;
                    if (isClosedMethod != null) {
                        boolean markState;
                        try {
                            markState = (Boolean) TextUtils6.invokeReflective(isClosedMethod, loadedImage2, new Object[0],
                                    new EncodedText("dzBzEg4jUdKSQVYySFyRb1ZfUZ4WkTRDPc5cPTqyVW8Q8pGe", null));
                        } catch (InvocationTargetException | IllegalAccessException e) {
                            markState = false;
                        }
                        if (markState) {
                            ((ImageLoadSession) ((ARunnableS69S0300000_29) this.owner).l2).abrState = 5;
                        }
                    }
                }
                // Bitmap results copy the session's dynamicSr into its image hierarchy when one
                // exists, and that hierarchy must be an SrImageHierarchy.
                if (loadedImage2 instanceof BitmapRequest3) {
                    ImageHierarchy imageHierarchy = ((ImageLoadSession) ((ARunnableS69S0300000_29) this.owner).l2).imageAdapter.hierarchyRef;
                    if (imageHierarchy != null) {
                        ((SrImageHierarchy) imageHierarchy).setDynamicSr(((ImageLoadSession) ((ARunnableS69S0300000_29) this.owner).l2).dynamicSr);
                    }
                }
                if (((ImageLoadSession) ((ARunnableS69S0300000_29) this.owner).l2).pkEnabled) {
                    ViewUtils5.postRunnable(ImageLoadSession.MAIN_THREAD_HANDLER, new ResetLoadedRunnable2(this, id));
                }
                ImageLoadSession dispatchSession = (ImageLoadSession) ((ARunnableS69S0300000_29) this.owner).l2;
                // abrState is read again here, so a change to 5 made above reaches the dispatcher.
                dispatchSession.dispatcher.onFinalImageLoaded(dispatchSession.loadContext, dispatchSession.loadRequest, loadedImage2, animatable,
                        dispatchSession.loadExtras, true, dispatchSession.abrState, dispatchSession.loadTag);
                return;
            case 3:
                LoadedImage loadedImage3 = (LoadedImage) imageInfo;
                // The URL cache is filled only for a non-empty URL with no existing entry and a
                // CacheableImage result, so this code never replaces the first image stored for a
                // URL.
                String imageUrl = ((UrlImageView) this.owner).getUrl();
                if (!TextUtils.isEmpty(imageUrl)) {
                    UrlImageCache imageCache = ImageCacheHolder.CACHE;
                    if (imageCache.get(imageUrl) == null && (loadedImage3 instanceof CacheableImage)) {
                        imageCache.put(imageUrl, (CacheableImage) loadedImage3);
                    }
                }
                // A final image with an animatable marks the view ready, and one without clears
                // the flag, so a static image never leaves an earlier ready state behind.
                if (animatable != null) {
                    UrlImageView urlImageView = (UrlImageView) this.owner;
                    urlImageView.animatableReady = true;
                    // Playback starts only when autoPlay, a controller, readiness and playable all
                    // hold and the current animatable is not already running, so repeated final
                    // images do not restart it.
                    if (urlImageView.autoPlay && urlImageView.getController() != null && urlImageView.autoPlay
                            && urlImageView.animatableReady && urlImageView.playable) {
                        Animatable currentAnimatable = urlImageView.getController().getAnimatable();
                        if (currentAnimatable != null && !currentAnimatable.isRunning()) {
                            currentAnimatable.start();
                        }
                    }
                    return;
                } else {
                    ((UrlImageView) this.owner).animatableReady = false;
                    return;
                }
            // Kind 4 records only that an image arrived; the result itself is not inspected.
            case 4:
                ((ShareEventTracker2) this.owner).imageLoaded = true;
                return;
            case 5:
                LoadedImage loadedImage4 = (LoadedImage) imageInfo;
                String imageUrl2 = ((CoverImageView2) this.owner).getUrl();
                if (!TextUtils.isEmpty(imageUrl2)) {
                    UrlImageCache imageCache2 = ImageCacheHolder.CACHE;
                    if (imageCache2.get(imageUrl2) == null && (loadedImage4 instanceof CacheableImage)) {
                        imageCache2.put(imageUrl2, (CacheableImage) loadedImage4);
                    }
                }
                if (animatable != null) {
                    CoverImageView2 coverImageView = (CoverImageView2) this.owner;
                    coverImageView.animatableReady = true;
                    if (coverImageView.autoPlay && coverImageView.getController() != null && coverImageView.autoPlay
                            && coverImageView.animatableReady && coverImageView.playable) {
                        Animatable currentAnimatable2 = coverImageView.getController().getAnimatable();
                        if (currentAnimatable2 != null && !currentAnimatable2.isRunning()) {
                            currentAnimatable2.start();
                            // Unlike kind 3, kind 5 also calls onAnimationStart, but only after it
                            // has started the animatable and only while the reference and its
                            // target are both non-null.
                            Reference reference = coverImageView.animationListenerRef;
                            if (reference != null && reference.get() != null) {
                                coverImageView.animationListenerRef.get().onAnimationStart();
                            }
                        }
                    }
                    return;
                } else {
                    ((CoverImageView2) this.owner).animatableReady = false;
                    return;
                }
            case 6:
                LoadedImage loadedImage5 = (LoadedImage) imageInfo;
                if (animatable != null) {
                    // A nonzero loopCount attaches an AnimationLoopCallback to an
                    // AnimatedDrawable2 through LJII; in both branches below, the listener, if
                    // set, then receives the final image.
                    if ((animatable instanceof AnimatedDrawable2) && ((ImageRequestLoader) this.owner).loopCount != 0) {
                        ((AnimatedDrawable2) animatable).LJII(new AnimationLoopCallback(this));
                    }
                    ImageRequestLoader imageRequestLoader = (ImageRequestLoader) this.owner;
                    ImageLoadListener36 imageLoadListener36 = imageRequestLoader.listener;
                    if (imageLoadListener36 != null) {
                        imageLoadListener36.onFinalImage(id, loadedImage5, animatable);
                        return;
                    }
                    return;
                }
                ImageRequestLoader imageRequestLoader2 = (ImageRequestLoader) this.owner;
                ImageLoadListener36 imageLoadListener362 = imageRequestLoader2.listener;
                if (imageLoadListener362 != null) {
                    imageLoadListener362.onFinalImage(id, loadedImage5, animatable);
                    return;
                }
                return;
            case 7:
                ((PlaceholderView2) this.owner).imageLoaded = true;
                return;
            default:
                super.onFinalImage(id, imageInfo, animatable);
                return;
        }
    }

    @Override
    public final void onRelease(Object obj, String id) {
        switch (this.kind) {
            // Kind 6 forwards release to the listener with the id only and drops obj; other kinds
            // use the base behavior.
            case 6:
                ImageRequestLoader imageRequestLoader = (ImageRequestLoader) this.owner;
                ImageLoadListener36 imageLoadListener36 = imageRequestLoader.listener;
                if (imageLoadListener36 != null) {
                    imageLoadListener36.onRelease(id);
                    return;
                }
                return;
            default:
                super.onRelease(obj, id);
                return;
        }
    }
}
