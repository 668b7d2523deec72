/*
 * Follows one avatar image request and turns its outcome into the shared AvatarLoadResult. A view
 * reset records the start time. A failure or a final image then computes the elapsed milliseconds,
 * fills in the result, notifies the optional callback and result function, and reports to
 * AvatarLoadHelper's monitor. Submit, intermediate-image and plain load-failure events are
 * ignored. Because the same result object is changed in place and handed out each time, receivers
 * that keep it will see later updates.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarImageListener2 implements ImageRequestListener3 {

    /**
     * Set only in onViewReset, so a meaningful duration depends on that reset arriving before the
     * failure or final image.
     */
    public long loadStartTime;
    public final AvatarLoadCallback3 callback;
    public final AvatarLoadResult loadResult;
    public final Function1<AvatarLoadResult, Unit> onResult;
    public final AvatarComponentView avatarView;


    public AvatarImageListener2(@Nullable AvatarLoadCallback3 callback, @NotNull AvatarLoadResult loadResult, @Nullable Function1<? super AvatarLoadResult, Unit> onResult, @NotNull AvatarComponentView avatarView) {
        this.callback = callback;
        this.loadResult = loadResult;
        // Narrows the wildcard type so invoke can take an AvatarLoadResult; a function accepting
        // any supertype accepts it too.
        this.onResult = (Function1<AvatarLoadResult, Unit>) onResult;
        this.avatarView = avatarView;
    }

    @Override
    public void onViewReset(@NotNull Uri id, @NotNull View view) {
        this.loadStartTime = System.currentTimeMillis();
    }

    @Override
    public void onViewLoadFailed(@NotNull Uri id, @NotNull View view, @Nullable Throwable throwable) {
        AvatarLoadCallback3 localCallBack = callback;
        if (localCallBack != null) {
            localCallBack.onFailure();
        }
        // E.g. a reset at 1000 ms and a failure at 1350 ms record a duration of 350 ms.
        long loadCost = System.currentTimeMillis() - this.loadStartTime;
        loadResult.success = false;
        loadResult.durationMs = loadCost;
        Function1<AvatarLoadResult, Unit> resultCallBack = onResult;
        if (resultCallBack != null) {
            resultCallBack.invoke(loadResult);
        }
        // Reports failure with the elapsed time and the throwable's message, or a null message
        // when no throwable was given.
        AvatarLoadHelper.loadAvatarWithMonitor$default(avatarView, loadCost, false, null, throwable != null ? throwable.getMessage() : null, 8);
    }


    @Override
    public void onFinalImageSet(@NotNull Uri id, @NotNull View view, @NotNull ImageSize imagePreviewSize, @NotNull Animatable animated) {
        // For Fresco animated drawables, wraps a value taken from the drawable in an
        // AnimLoopCountBackend and hands it back through LJI before the result is published.
        if (animated instanceof AnimatedDrawable2) {
            ((AnimatedDrawable2) animated).LJI(new AnimLoopCountBackend(((AnimatedDrawable2) animated).LLILLIZIL));
        }
        AvatarLoadCallback3 localCallBack = callback;
        if (localCallBack != null) {
            // Success ends loading through onLoadingChanged(false), while failure goes only
            // through onFailure.
            localCallBack.onLoadingChanged(false);
        }
        long loadCost = System.currentTimeMillis() - this.loadStartTime;
        // The animatable is stored before the result function runs, so that function can drive the
        // animation.
        loadResult.animatable = animated;
        loadResult.success = true;
        loadResult.durationMs = loadCost;
        Function1<AvatarLoadResult, Unit> resultCallBack = onResult;
        if (resultCallBack != null) {
            resultCallBack.invoke(loadResult);
        }
        AvatarSize sizeorNUll = loadResult.size;
        // The size label comes from the size chosen when the result was built, or null if none was
        // set.
        AvatarLoadHelper.loadAvatarWithMonitor$default(avatarView, loadCost, true, sizeorNUll != null ? sizeorNUll.getString() : null, null, 16);
    }

    @Override
    public void onLoadFailed(@Nullable Uri id, @Nullable Throwable throwable) {
    }

    @Override
    public void onSubmit(@Nullable Uri id) {
    }

    @Override
    public void onIntermediateImageSet(@NotNull Uri id, @NotNull ImageSize imagePreviewSize) {
    }
}
