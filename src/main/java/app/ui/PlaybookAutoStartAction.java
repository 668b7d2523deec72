/*
 * Three-argument callback that uses only its third argument, a list of image URLs, to show and
 * load the auto-start dialog's image or hide it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAutoStartDialog;

import java.util.List;

import kotlin.Unit;

/**
 * Callback receiving image URLs: shows the dialog's image view and loads the
 * description image, or hides it when no URLs are available.
 */
public final class PlaybookAutoStartAction extends LambdaBase implements ThreeArgCallback {
    public final PlaybookAutoStartDialog dialog;
    public final int position;
    public final CustomIconImageModel customIcon;

    public PlaybookAutoStartAction(PlaybookAutoStartDialog dialog, int position, CustomIconImageModel customIcon) {
        super(3);
        this.dialog = dialog;
        this.position = position;
        this.customIcon = customIcon;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        List<String> urls = (List<String>) arg3;
        // An empty list hides the image view and starts no load.
        if (!urls.isEmpty()) {
            LiveUtilsKt.setVisibleOrGone(dialog.imageView, true);
            // The dialog's lazily held loader builds one request for all URLs; loadDescImage
            // receives the stored position and icon model, and scaleTypeOverride is set before
            // into starts the load.
            ImageRequestBuilder4 builder = ((ImageLoadBuilder3) dialog.imageLoader.getValue()).loadUrls(urls);
            dialog.loadDescImage(builder, position, customIcon);
            builder.scaleTypeOverride = true;
            builder.into(dialog.imageView);
        } else {
            LiveUtilsKt.setVisibleOrGone(dialog.imageView, false);
        }
        return Unit.INSTANCE;
    }
}
