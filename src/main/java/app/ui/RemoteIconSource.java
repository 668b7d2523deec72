/*
 * Loads a tooltip icon from a list of image URLs. load builds an image model and fetches it on the
 * IO scheduler. The result comes back on the main scheduler, where it goes to the target through
 * success and error dispatchers. The subscription is kept so cancel can dispose of it.
 */
package app.ui;

import Y.LiveCallbackDispatcher3;
import Y.ActionConsumer5;

import android.content.Context;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

public final class RemoteIconSource extends TooltipIconSource {
    public final Context context;
    public final List<String> imageUrls;
    public Disposable8 disposable;

    @Override
    public final IconKind getKind() {
        return IconKind.REMOTE;
    }

    @Override
    public final void load(LiveIconTarget liveIconTarget) {
        ImageModel imageModel = new ImageModel();
        imageModel.setUrls(this.imageUrls);
        // Each load replaces the stored subscription, so cancel acts only on the most recent one.
        this.disposable = (Disposable8) ImageLoader13.loadImage(imageModel).subscribeOn(IoScheduler2.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(new LiveCallbackDispatcher3(liveIconTarget, this, 42),
                        new ActionConsumer5(liveIconTarget, 154));
    }

    @Override
    public final void cancel() {
        Disposable8 disposable8 = this.disposable;
        // The null check lets cancel run before any load, and the isDisposed check skips a
        // subscription that is already disposed.
        if (disposable8 != null && !disposable8.isDisposed()) {
            disposable8.dispose();
        }
    }

    public RemoteIconSource(Context ctx, List<String> imageUrls) {
        super(imageUrls);
        this.context = ctx;
        this.imageUrls = imageUrls;
    }
}
