/*
 * Loads a remote image into one of four feed widgets at a given pixel size, with kind choosing the
 * widget type and the image view inside it. Kinds 0, 2 and 3 pass a UrlModel together with an
 * aspect value that ServiceRegistry4.resolveAspect derives from width / height. Kind 1 takes the
 * first URL of a LiveImageModel and loads it straight into a background view. Every branch is
 * traced and swallows throwables that ExceptionFilter reports as ignorable.
 */
package app.tasks;

import app.ui.ExceptionFilter;
import app.ui.ListUtils17;
import app.ui.ImageLoader10;
import app.ui.ServiceRegistry4;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.feed.adapter.widget.CoverViewVideoAboveWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.SubscribeMaskLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.paidevent.PaidEventMaskLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.pause.LivePreviewPausedWidget;
import com.ss.android.ugc.aweme.feed.model.live.LiveImageModel;

import java.util.List;

public class ViewBindRunnable implements Runnable {
    public final int kind;
    public int width;
    public int height;
    /**
     * Cast to a different widget class in each kind, so it must match the kind given to the
     * constructor.
     */
    public Object widget;
    /**
     * A UrlModel for kinds 0, 2 and 3, and a LiveImageModel for kind 1.
     */
    public Object model;

    public ViewBindRunnable(int width, int height, Object widget, Object model, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.widget = widget;
        this.model = model;
    }
@Override
    public final void run() {
        switch (kind) {
            case 0: {
                TraceLogger.begin("LivePreviewPausedWidget@78b.bindPauseView$1$1");
                try {
                    // Multiplying by 1.0F forces float division, so 720 by 1280 gives 0.5625
                    // rather than 0; a height of 0 yields Infinity or NaN instead of an exception.
                    float pauseFloat = this.width * 1.0F / this.height;
                    ImageLoader10.loadImage(((LivePreviewPausedWidget) this.widget).getCoverImage(), (UrlModel) this.model, this.width, this.height, ServiceRegistry4.resolveAspect(pauseFloat));
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("LivePreviewPausedWidget@78b.bindPauseView$1$1");
            }
            return;
            case 1: {
                TraceLogger.begin("CoverViewVideoAboveWidget@1ea7.bindBackground$1");
                try {
                    RemoteImageView remoteImageView = ((CoverViewVideoAboveWidget) this.widget).backgroundView;
                    List<String> urlList = ((LiveImageModel) this.model).getUrlList();
                    // A null URL list, or a null first item, falls back to an empty string, so the
                    // loader always receives a non-null string.
                    String str = urlList != null ? ListUtils17.getItemAt(0, urlList) : null;
                    if (str == null) {
                        str = "";
                    }
                    ImageLoader10.loadIntoView(remoteImageView, str, this.width, this.height);
                } catch (Throwable __) {
                    if (!ExceptionFilter.isIgnorable(__)) {
                        throw __;
                    }
                }
                TraceLogger.end("CoverViewVideoAboveWidget@1ea7.bindBackground$1");
            }
            return;
            case 2: {
                TraceLogger.begin("SubscribeMaskLayerWidget@b038.bindViewHolderData$3$1");
                try {
                    int i2 = this.width;
                    int i3 = this.height;
                    // Same ratio as kind 0, targeting the avatar view; i2 * 1.0F keeps the
                    // division in floating point.
                    ImageLoader10.loadImage(((SubscribeMaskLayerWidget) this.widget).avatarView, (UrlModel) this.model, i2, i3, ServiceRegistry4.resolveAspect(i2 * 1.0F / i3));
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("SubscribeMaskLayerWidget@b038.bindViewHolderData$3$1");
            }
            return;
            case 3: {
                TraceLogger.begin("PaidEventMaskLayerWidget@d98a.bindViewHolderData$2$1");
                try {
                    int i4 = this.width;
                    int i5 = this.height;
                    // Identical to kind 2 except that the image goes into the mask view of a
                    // PaidEventMaskLayerWidget.
                    ImageLoader10.loadImage(((PaidEventMaskLayerWidget) this.widget).maskView, (UrlModel) this.model, i4, i5, ServiceRegistry4.resolveAspect(i4 * 1.0F / i5));
                } catch (Throwable __) {
                    if (!ExceptionFilter.isIgnorable(__)) {
                        throw __;
                    }
                }
                TraceLogger.end("PaidEventMaskLayerWidget@d98a.bindViewHolderData$2$1");
            }
            return;
        }
    }

@Override
    public String toString() {
        // Prefixes the identity string with kind, so tasks of different widget types can be told
        // apart in logs.
        return this.kind + "_" + super.toString();
    }}
