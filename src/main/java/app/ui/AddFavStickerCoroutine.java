/*
 * Suspend lambda that runs once a sticker has been added to favourites, with no suspension point.
 * It reports an add-favourite analytics event built from the captured fields. It then notifies the
 * optional callback, stores the sticker with the favourite manager and records the id of a video
 * sticker in a shared cache. Last, it shows a confirmation toast, either through the helper's top
 * toast or as a bottom toast anchored to the captured view. All inputs are captured at
 * construction, and create copies them into a fresh instance for each run.
 */
package app.ui;

import app.listener.DismissCallbackListener;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.emoji.analytics.IMEmojiAnalytics;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper$addFavSticker$3$1", f = "StickerStoreHelper.kt", l = {}, m = "invokeSuspend")
public final class AddFavStickerCoroutine extends SuspendLambda implements Function2 {
    public final String conversationId;
    public final String analyticsTag;
    public final Integer emojiType;
    public final String customId;

    public final int stickerSource;
    public final String packageName;
    public final String requestId;

    public final View anchorView;
    // Despite its name, the top-toast branch passes this value as the toast's message resource,
    // falling back to R.string.sxb when it is null.
    public final Integer yOffset;

    public final long fallbackId;
    public final Integer variantType;
    public final RemoveFavStickerCallback callback;

    public final Function0<Unit> onDismiss;
    public final boolean isTopAligned;

    public final Integer sourceType;
    public final StickerSource anchorPosition;

    public final StickerItem sticker;
    // Parameters arrive in a different order from the field declarations (for example str3 is
    // customId and j is fallbackId), and create must pass them in this same constructor order.
    public AddFavStickerCoroutine(String str, String str2, Integer num, int i, String str3, long j, String str4, Integer num2, Integer num3, String str5, RemoveFavStickerCallback removeFavStickerCallback, StickerItem stickerItem, StickerSource stickerSource, View view, Integer num4, boolean z, Function0<Unit> function0, Continuation<? super AddFavStickerCoroutine> continuation) {
        super(  2, continuation);
        this.conversationId = str;

        this.analyticsTag = str2;
        this.emojiType = num;
        this.stickerSource = i;
        this.customId = str3;
        this.fallbackId = j;
        this.packageName = str4;
        this.sourceType = num2;
        this.variantType = num3;
        this.requestId = str5;
        this.callback = removeFavStickerCallback;
        this.sticker = stickerItem;
        this.anchorPosition = stickerSource;
        this.anchorView = view;
        this.yOffset = num4;
        this.isTopAligned = z;
        this.onDismiss = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddFavStickerCoroutine(this.conversationId, this.analyticsTag, this.emojiType, this.stickerSource, this.customId, this.fallbackId, this.packageName, this.sourceType, this.variantType, this.requestId, this.callback, this.sticker, this.anchorPosition, this.anchorView, this.yOffset, this.isTopAligned, this.onDismiss, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddFavStickerCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerStoreHelper@b376.addFavSticker$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown before any reporting or state change happens.
        ResultUtils.checkFailure(obj);
        StickerStoreApi imStickerAnalytics = IMStickerApi.instance.getStickerService().getImStickerAnalytics();
        String conversationId = this.conversationId;
        String analyticsTag = this.analyticsTag;
        Integer emojiType = this.emojiType;
        String emojiTypeName;
        // The emoji type name comes from emojiType when it is set and maps to a non-null string.
        // Otherwise it is derived from stickerSource.
        if (emojiType == null || (emojiTypeName = GiphyInfoMapper.toTypeString(emojiType)) == null) {
            Integer boxedSource = BoxingUtils.boxInt(this.stickerSource);
            emojiTypeName = IMEmojiAnalytics.Companion.getEmojiTypeName(boxedSource);
        }
        String customId = this.customId;
        // With customId null and fallbackId 42, the reported sticker id is "42".
        String stickerId = customId == null ? String.valueOf(this.fallbackId) : customId;
        String packageName = this.packageName;
        StickerStoreHelper helper = StickerStoreHelper.INSTANCE;
        boolean supportedSource = helper.isSupportedSource(BoxingUtils.boxInt(this.stickerSource));
        Integer sourceType = this.sourceType;
        int avatarDuoSource = CreateSourceType.AVATAR_DUO.getSource();
        // A null sourceType makes both the avatar-duo flag and the mix-studio flag false.
        boolean isAvatarDuo = sourceType != null && sourceType.intValue() == avatarDuoSource;
        Integer sourceType2 = this.sourceType;
        int mixStudioSource = CreateSourceType.MIX_STUDIO.getSource();
        boolean isMixStudio = sourceType2 != null && sourceType2.intValue() == mixStudioSource;
        Integer variantType = this.variantType;
        int animatedValue = StickerVariant.StickerVariant_Animated.getValue();
        // The animated flag is true only when variantType is non-null and equals the animated
        // variant value.
        imStickerAnalytics.reportAddFavSticker(conversationId, analyticsTag, emojiTypeName, stickerId, packageName, supportedSource, isAvatarDuo, isMixStudio, variantType != null && variantType.intValue() == animatedValue, this.requestId,
                ServiceLocator15.instance.getEventSenderHost());
        // The callback is told about success before the sticker is added locally, and it receives
        // the sticker even when the sticker is null.
        RemoveFavStickerCallback removeFavStickerCallback = this.callback;
        if (removeFavStickerCallback != null) {
            removeFavStickerCallback.onSuccess(this.sticker);
        }
        StickerItem stickerItem = this.sticker;
        if (stickerItem != null) {
            helper.getFavouriteManager().addFavouriteSticker(stickerItem);
        }
        StickerItem stickerItem2 = this.sticker;
        if (stickerItem2 != null) {
            // Only stickers that convert to a video sticker with a non-null id are added to the
            // shared set of video sticker ids.
            VideoSticker videoSticker = StickerConverter.toVideoSticker(stickerItem2);
            if (videoSticker != null) {
                Long videoStickerId = videoSticker.getVideoStickerId();
                if (videoStickerId != null) {
                    long longValue = videoStickerId;
                    StickerPageCache cache = StickerPageCache.INSTANCE;
                    StickerPageCache.videoStickerIds.add(longValue);
                }
            }
        }
        StickerSource position = this.anchorPosition;
        StickerSource top = StickerSource.TOP;
        int defaultMessageRes = R.string.sxb;
        // A TOP position uses the helper's top toast. Every other position, including null, builds
        // the bottom toast below.
        if (position == top) {
            View view = this.anchorView;
            Integer messageRes = this.yOffset;
            helper.showTopToast(messageRes != null ? messageRes.intValue() : defaultMessageRes, view, this.isTopAligned);
        } else {
            View view = this.anchorView;
            Function0<Unit> function0 = this.onDismiss;
            // anchorView must be non-null in this branch because getContext is called on it
            // directly. As an example, a 63 px status bar plus 45 dp at density 3 (135 px) gives
            // an offset of 198.
            int offset = ScreenUtils10.getStatusBarHeight(view.getContext()) + DimensionUtils2.toIntPixels(DpConverter2.dpToPx(45));
            ToastBuilder5 builder = new ToastBuilder5(view);
            // The toast attaches to the root found from the anchor view rather than to the anchor
            // itself.
            View rootView = ViewRootHelper.findRootView(view);
            builder.config.anchorRoot = rootView;
            builder.setThemeRes(R.style.x2);
            ToastConfig config = builder.config;
            config.gravity = 0;
            config.layoutMode = 2;
            builder.setMessageRes(R.string.sxb);
            builder.setActionText(R.string.d4g);
            builder.setYOffset(offset);
            // onDismiss is wrapped in the dismiss listener, so it only runs through the toast's
            // listener.
            DismissCallbackListener listener = new DismissCallbackListener(function0, 126);
            builder.config.listener = listener;
            builder.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StickerStoreHelper@b376.addFavSticker$3$1");
        return unit;
    }
}
