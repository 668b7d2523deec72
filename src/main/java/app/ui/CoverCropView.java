/*
 * Compound crop view that inflates a layout with a touch-intercepting container, an image window
 * and an overlay, then loads a picture into the window. setOriginPath and setOriginUri decode the
 * image capped at 1080 by 1080, read its rotation, rotate it, keep the result in rotatedBitmap and
 * display it. A failed URI decode shows a toast and leaves the previous image in place. The touch
 * listener set up in the constructor writes visibleRect back into this view, and requestPreview
 * starts background work only while the window's pinch mode is zero.
 */
package app.ui;

import app.lambda.DelayedCallable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorCropBitmapDecodeSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCoverCameraSetting;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.common.utility.BitmapUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.FileDescriptor;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CoverCropView extends FrameLayout {
    /**
     * 0 when the cover camera setting is enabled and 16 otherwise, read once when the class is
     * initialized.
     */
    public static final float defaultPadding = LiveCoverCameraSetting.INSTANCE.enable() ? 0F : 16F;

    /**
     * Last rotated picture shown in cropWindow; null until a path or URI loads successfully.
     */
    public Bitmap rotatedBitmap;
    /**
     * Overlay rectangle captured on the first touch release and kept from then on, since the
     * listener only fills it while null.
     */
    public Rect visibleRect;
    public TouchInterceptLayout8 touchLayout;
    public DisplayWindowController cropWindow;
    public OverlayView overlay;

    public final void requestPreview(Function1<? super String, Unit> callback) {
        // Work is submitted only when getPinchMode returns 0; in any other mode the request is
        // dropped and the callback never runs.
        int pinchMode = cropWindow.getPinchMode();
        if (pinchMode == 0) {
            TaskExecutor9.submit(new DelayedCallable(this, 4))
                    .continueWith(new SwitchContinuation2(callback, 0),
                            TaskExecutor9.ioExecutor,
                            null);
        }
    }

    public final void setOriginPath(String str) {
        if (str == null) {
            return;
        }
        // The degree is read from the file before decoding; a null decode returns early, leaving
        // rotatedBitmap and the displayed image unchanged.
        int v = BitmapUtils.readPictureDegree(str);
        Bitmap originBitmap = BitmapUtils.getBitmapFromSD(str, 1080, 1080);
        if (originBitmap == null) {
            return;
        }
        rotatedBitmap = BitmapUtils.rotateBitmap(originBitmap, v);
        Bitmap tmpRotatedBitmap = rotatedBitmap;
        AppCompatImageView appCompatImageView = cropWindow;
        appCompatImageView.setImageBitmap(tmpRotatedBitmap);
    }

    public final void setOriginUri(Uri uri) {
        if (uri == null) return;
        Bitmap originBitmap;
        try {
            // With the setting on, the host action service decodes the URI first, and the content
            // resolver is the fallback when the service is absent or returns null.
            if (LiveAnchorCropBitmapDecodeSetting.INSTANCE.getValue()) {
                Logger26.i("CropView", "get bitmap from Url");
                IHostAction action = ServiceLocator26.getService(IHostAction.class);
                originBitmap = (action != null) ? action.getBitmapFromUrl(uri.toString()) : null;
                if (originBitmap == null) {
                    try {
                        originBitmap = BitmapUtils.decodeBitmap(getContext().getContentResolver(), uri, 1080, 1080);
                        if (originBitmap == null) {
                            ToastUtils.show(R.string.uxz);
                            return;
                        }
                    } catch (Exception e) {
                        ToastUtils.show(R.string.uxz);
                        return;
                    }
                }
            } else {
                originBitmap = BitmapUtils.decodeBitmap(getContext().getContentResolver(), uri, 1080, 1080);
                if (originBitmap == null) {
                    ToastUtils.show(R.string.uxz);
                    return;
                }
            }
        } catch (Exception e2) {
            ToastUtils.show(R.string.uxz);
            return;
        }
        // Rotation comes from the resolved file path when it is present and not blank. Otherwise
        // API 24 and above read EXIF through a file descriptor, which the android.media
        // ExifInterface constructor only accepts from API 24, and older versions try the raw URI
        // path string.
        String resolvePath = FilePathResolver.resolvePath(getContext(), uri);
        int degree;
        if (resolvePath != null && !StringsKt.isBlank(resolvePath)) {
            degree = BitmapUtils.readPictureDegree(resolvePath);
        } else if (Build.VERSION.SDK_INT >= 24) {
            degree = readExifDegree(uri);
        } else {
            degree = BitmapUtils.readPictureDegree(uri.getPath());
        }
        Bitmap rotatedBitmap1 = BitmapUtils.rotateBitmap(originBitmap, degree);
        this.rotatedBitmap = rotatedBitmap1;
        Bitmap tmpRotatedBitmap = rotatedBitmap1;
        AppCompatImageView appCompatImageView = cropWindow;
        appCompatImageView.setImageBitmap(tmpRotatedBitmap);
    }

    /**
     * Maps the EXIF orientation value to degrees: 3 gives 180, 6 gives 90 and 8 gives 270. Any
     * other value gives 0, as does a null descriptor or an IOException, because orientation then
     * stays 0.
     */
    private int readExifDegree(Uri path) {
        int orientation = 0;
        try {
            ParcelFileDescriptor fd = ContentResolverHelper.openDescriptor(getContext().getContentResolver(), path, "r");
            if (fd != null) {
                FileDescriptor fileDescriptor = fd.getFileDescriptor();
                if (fileDescriptor != null) {
                    orientation = TextUtils6.getExifAttributeInt(new ExifInterface(fileDescriptor), 1, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl/j5U8mU99VCpNrddWPoW7yymeg==", null));
                }
            }
        } catch (IOException e) {
            // unreadable EXIF data leaves the picture unrotated
        }

        switch (orientation) {
            case 3:
                return 180;
            case 6:
                return 90;
            case 8:
                return 270;
            default:
                return 0;
        }
    }

    public CoverCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children here, so the three
        // lookups below must match ids in that layout.
        View inflate = View.inflate(getContext(), R.layout.g3j, this);
        touchLayout = inflate.findViewById(R.id.eyb);
        cropWindow = inflate.findViewById(R.id.kxu);
        overlay = inflate.findViewById(R.id.kyi);

        touchLayout.setBackgroundColor(DisplayUtils3.getColorResource(R.color.a5d));
        // The interceptor holds this view to reach overlay and to fill visibleRect.
        touchLayout.setIntercepter(new CoverCropTouchListener(this));
    }
}
