/*
 * Runs as a coroutine body that loads the identifier page header avatar from a parsed
 * ProfileIdentifierAvatar. It captures the fragment, the data, a view whose context supplies theme
 * values, and the AvatarView that receives the image. create makes a fresh copy with the same
 * captured values for a new continuation, and invoke runs that copy's invokeSuspend with Unit
 * straight away. Nothing suspends, and Unit is returned on both paths.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment;
import com.ss.android.ugc.profile.business.profile.info.identifier.page.model.ProfileIdentifierAvatar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@SuspendMetadata(c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment$buildHeader$1$1$1$1$invokeSuspend$$inlined$parseBizData$2", f = "ProfileIdentifierFragment.kt", l = {}, m = "invokeSuspend")
public final class BindIdentifierAvatarContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Target of the image request; it is only handed to the loader when an avatar model is
    // present.
    public final AvatarView avatarView;
    public final Object data;
    public final View view;
    public final ProfileIdentifierFragment fragment;

    public BindIdentifierAvatarContinuation(ProfileIdentifierFragment profileIdentifierFragment, Object obj, Continuation continuation, View view, AvatarView avatarView) {
        super(2, continuation);
        this.fragment = profileIdentifierFragment;
        this.data = obj;
        this.view = view;
        this.avatarView = avatarView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BindIdentifierAvatarContinuation(this.fragment, this.data, continuation, this.view, this.avatarView);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileIdentifierFragment@f464.buildHeader$1$1$1$1$invokeSuspend$$inlined$parseBizData$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ProfileIdentifierFragment profileIdentifierFragment = this.fragment;
        // When the fragment is not added or has no view, nothing is loaded and Unit is returned
        // after closing the trace, so a torn-down page never receives the image.
        if (!profileIdentifierFragment.isAdded() || profileIdentifierFragment.getView() == null) {
            int value = LogConfig.blackDenseRegionValue;
            Logger.info("ProfileIdentifierPage", "Fragment not attached, skip onResult");
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ProfileIdentifierFragment@f464.buildHeader$1$1$1$1$invokeSuspend$$inlined$parseBizData$2");
            return unit;
        }
        UrlModel avatarModel = ((ProfileIdentifierAvatar) this.data).getAvatarModel();
        // With no avatar model the avatar view is left as it is rather than cleared.
        if (avatarModel != null) {
            View view = this.view;
            ImageRequest request = ImageRequestFactory.fromModel(ImageUrlModelsKt.toImageUrlModel(avatarModel));
            // The placeholder is resolved from a theme attribute against the captured view's
            // context, so it follows that context's theme; retry on error is switched on before
            // the request goes to the loader.
            request.placeholderRes = ThemeAttrUtils.resolveAttrValue(com.ss.android.ugc.tiktok.lite.R.attr.zb, view.getContext());
            request.retryOnError = true;
            request.target = this.avatarView;
            ViewUtils.loadImage(request);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileIdentifierFragment@f464.buildHeader$1$1$1$1$invokeSuspend$$inlined$parseBizData$2");
        return unit;
    }
}
