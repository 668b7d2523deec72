/*
 * Adapts the scene's loadImage(view, url) as a two-argument function that logs the URL and loads
 * it into a Drawee view by one of two routes. When FeatureFlags117 is on, it delegates to the
 * scene with the parsed URI, a bitmap source as the third argument and the lazily obtained
 * listener. Otherwise it builds the request and controller itself and sets that controller on the
 * view. In both routes Settings2 picks UrlImageSource when true and CenterSquareCropPostprocessor
 * when false.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.ss.android.ugc.slideslip.ab.ColorGradientEffectPanelEntrance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadImageFunction extends FunctionReferenceBase implements Function2 {
    public LoadImageFunction(EffectCarouselScene scene) {
        super(2, scene, EffectCarouselScene.class, "loadImage",
                "loadImage(Lcom/facebook/drawee/view/SimpleDraweeView;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object view, Object url) {
        DraweeImageView draweeView = (DraweeImageView) view;
        String imageUrl = (String) url;
        EffectCarouselScene scene = (EffectCarouselScene) this.receiver;

        // Log the start of image loading
        CarouselUtilsKt.logDebug(
                "CameraEffectCarouselScene",
                "image loading started: " + imageUrl
        );

        if (FeatureFlags117.isEnabled()) {
            scene.loadImage(draweeView,
                    UriProtector.parse(imageUrl),
                    ((Boolean) Settings2.setting.getValue()).booleanValue() ? new UrlImageSource(imageUrl)
                            : new CenterSquareCropPostprocessor(), (ImageLoadListener35)scene.mediaLazy.getValue());
        } else {
            // custom image request
            Uri uri = UriProtector.parse(imageUrl);
            // Same choice as the first route, but here it becomes the request's postprocessor.
            BitmapProcessor2 postprocessor = ((Boolean) Settings2.setting.getValue()).booleanValue() ? new UrlImageSource(imageUrl) : new CenterSquareCropPostprocessor();
            // mediaLazy is read on every call; the cast requires its value to be an
            // ImageLoadListener35.
            ImageLoadListener35 imageLoadListener  = (ImageLoadListener35)scene.mediaLazy.getValue();
            ImageRequestBuilder5 builder = ImageRequestBuilder5.fromUri(uri);

            // Unlike ImageRequestFactory2, this decodes to ARGB_8888 and sets no priority or
            // minimum decode interval.
            final DecodeOptions decodeOptionsX = new DecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.ARGB_8888).setUseLastFrameForPreview(true));
            builder.decodeOptions = decodeOptionsX;

            builder.postprocessor = postprocessor;

            if (ExposedToggle.isEnabled()) {
                RequestDebugger.debugRequest(builder);
            }

            ImageRequest3 request = builder.build();
            DraweeControllerBuilder newControllerBuilder = DraweeControllerFactory.newControllerBuilder();
            // The view's current controller goes to the builder before build, and the result then
            // replaces it on the view.
            newControllerBuilder.oldController = draweeView.getController();
            newControllerBuilder.imageRequest = request;
            newControllerBuilder.listener = imageLoadListener;
            DraweeController controller = newControllerBuilder.build();
            draweeView.setController(controller);

            // Only with the color-gradient entrance enabled is the controller's data source
            // subscribed, delivering results to EffectBitmapRequestListener with the URI string on
            // the background executor.
            if (ColorGradientEffectPanelEntrance.INSTANCE.isEnabled()) {
                DataSource16 dataSource = controller.getDataSource();
                // instanceof is already false for null, so the extra null test never changes the
                // outcome.
                if (dataSource instanceof DataSource16 && dataSource != null) {
                    String uriString = uri.toString();

                    dataSource.subscribe(new EffectBitmapRequestListener(scene, uriString), ExecutorSupplier.getBackgroundExecutor());
                }
            }
        }

        return Unit.INSTANCE;
    }
}
