/*
 * Builds a composed multi-avatar image through a pluggable service and exposes it as an
 * AvatarBitmapSource by forwarding every getter to the object the service returns. The class
 * initializer resolves the service once, preferring a registered one and otherwise a shared
 * default instance, and it also prepares a default configuration. Each constructor call unpacks a
 * configuration into the service's creation method. It substitutes an empty avatar source for a
 * null one, and uses the context's layout direction when the configuration leaves RTL unset.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.relation.label.AvatarUnionServiceImpl;
import com.ss.android.ugc.aweme.relation.label.IAvatarUnionService;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarUnionDrawable implements AvatarBitmapSource {
    public final AvatarBitmapSource delegate;

    public static final IAvatarUnionService avatarUnionService;
    public static final AvatarUnionConfig defaultConfig;

    static {
        // A non-null lookup result is used in preference to the shared default held by the
        // registry.
        Object found = ServiceRegistry2.getService(IAvatarUnionService.class, false);
        IAvatarUnionService service;
        if (found != null) {
            service = (IAvatarUnionService) found;
        } else {
            // No registered service: lazily create the default implementation once
            if (ServiceRegistry2.avatarUnionService == null) {
                synchronized (IAvatarUnionService.class) {
                    if (ServiceRegistry2.avatarUnionService == null) {
                        ServiceRegistry2.avatarUnionService = new AvatarUnionServiceImpl();
                    }
                }
            }
            service = ServiceRegistry2.avatarUnionService;
        }
        avatarUnionService = service;
        // The two leading sizes are given in dp and converted to pixels here, so the stored
        // configuration holds device pixels.
        defaultConfig = new AvatarUnionConfig(
                DimensionUtils2.dpToPx(DpConverter2.dpToFloat(18)),
                DimensionUtils2.dpToPx(DpConverter2.dpToFloat(2)),
                null,
                0,
                3,
                0.7f,
                1.0f,
                R.attr.bv,
                R.attr.a0t,
                null,
                TailStyle.NO_TAIL,
                false,
                true,
                false,
                null,
                // bit mask of the parameters left at their defaults
                98360
        );
    }

    public AvatarUnionDrawable(
            Context context,
            AvatarSource2 avatarSource,
            AvatarUnionConfig config
    ) {
        IAvatarUnionService service = avatarUnionService;
        // A null source is replaced by a fresh AvatarSource2(0), so the service never receives
        // null.
        if (avatarSource == null) {
            avatarSource = new AvatarSource2(0);
        }
        // The service performs the composition; this object only keeps what it returns as the
        // delegate for the four getters. When isRTL is null, the direction comes from the context.
        this.delegate = service.createAvatarUnion(
                context,
                avatarSource,
                config.avatarWidth,
                config.strokeWidth,
                config.strokeColor,
                config.secondaryStrokeWidth,
                config.secondaryStrokeColor,
                config.secondaryStrokeShader,
                config.maxCircleNum,
                config.circleInterval,
                config.textSizeScale,
                config.numberCircleBgColor,
                config.numberCircleTextColor,
                config.isRTL != null ? config.isRTL.booleanValue() : RtlUtils6.isRtl(context),
                config.tailStyle,
                config.enableCache,
                config.isTailOnTop,
                config.needFailBitmap,
                config.customStrokeConfigMap
        );
    }

    // AvatarBitmapSource delegation

    @Override
    public Bitmap getBitmap() {
        // Each getter forwards unchanged, so caching and failure behaviour are whatever the
        // delegate provides.
        return delegate.getBitmap();
    }

    @Override
    public Bitmap getFailBitmap() {
        return delegate.getFailBitmap();
    }

    @Override
    public Observable4<Bitmap> getBitmapObservable() {
        return delegate.getBitmapObservable();
    }

    @Override
    public Observable4<Bitmap> getFailBitmapObservable() {
        return delegate.getFailBitmapObservable();
    }
}
