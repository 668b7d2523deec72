/*
 * Supplies the subscribe step of a stream that loads filter or sticker data, with kind choosing
 * one of four sources and target holding that source's parameters. The local filter list and the
 * social avatar sticker each emit one item and complete inside subscribe. The two effect requests
 * instead hand the emitter to a callback, so subscribe itself emits nothing for them. Each source
 * is wrapped in begin and end trace calls under its own label. An unknown kind returns without
 * emitting or completing.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import filterdata.LocalFilterSource;

public class ObservableFetcher implements SubscribeAction<List<FilterParams2>> {
    // selects which of the merged subscribe bodies this instance runs
    public final int kind;
    public Object target;

    public ObservableFetcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void subscribe(ItemEmitter<List<FilterParams2>> emitter) throws IOException {
        switch (this.kind) {
            case 0:
                subscribeMultiTab((ObservableFetcher) this, emitter);
                return;
            case 1:
                subscribeLocalFilter((ObservableFetcher) this, emitter);
                return;
            case 2:
                subscribeEffectPlatform((ObservableFetcher) this, emitter);
                return;
            case 3:
                subscribeSocialAvatar((ObservableFetcher) this, emitter);
                return;
            default:
                return;
        }
    }

    public static final void subscribeMultiTab(ObservableFetcher fetcher, ItemEmitter emitter) {
        TraceLogger.begin("MultiTabInfoStickerListMetaFetcher@cd4.requestActual$1");
        ArrayList requests = new ArrayList();
        // idProvider is invoked twice: once here for the recommend request and again below for the
        // panel passed to fetchEffects.
        String result = ((DispatchFirst) fetcher.target).idProvider.invoke();
        EffectTab tab = EffectTab.RECOMMEND;
        requests.add(new EffectRequest3(result, tab.getTag(), tab, null, (Integer) R.raw.icon_sticker_round, null, null, 104));
        String emojiId = ((DispatchFirst) fetcher.target).emojiIdProvider.invoke();
        String emojiTag = ((DispatchFirst) fetcher.target).emojiTagProvider.invoke();
        EffectTab emojiTab = EffectTab.EMOJI;
        requests.add(new EffectRequest3(emojiId, emojiTag, emojiTab, null, (Integer) R.raw.icon_emoji, null, null, 104));
        EffectApi2 api = (EffectApi2) ((DispatchFirst) fetcher.target).apiProvider.invoke();
        String panel = ((DispatchFirst) fetcher.target).idProvider.invoke();
        DispatchFirst f = (DispatchFirst) fetcher.target;
        // The emitter must be a SubscriberEmitter or this cast throws. It goes to
        // StickerListCallback together with the two tab requests, and that callback is what
        // fetchEffects receives.
        SubscriberEmitter emitter2 = (SubscriberEmitter) emitter;
        EffectFetcher3.fetchEffects(api, panel, false, "", 0, 0, new StickerListCallback(requests, emitter2, f), false, false, 0, MapUtilsKt.emptyMap());
        TraceLogger.end("MultiTabInfoStickerListMetaFetcher@cd4.requestActual$1");
    }

    public static final void subscribeLocalFilter(ObservableFetcher fetcher, ItemEmitter emitter) throws IOException {
        TraceLogger.begin("DefaultLocalFilterDataFetcher@3c1b.requestActual$1");
        LocalFilterSource localFilterSource = (LocalFilterSource) fetcher.target;
        // Builds a category with empty strings and empty lists, then names it below so that the
        // local effects have a category to sit under.
        EffectCategoryResponse createOriginCategory = new EffectCategoryResponse("", "", "", null, null, null, null, new ArrayList(), new ArrayList(), null, new ArrayList(), false, null);
        createOriginCategory.setName("Filter");
        createOriginCategory.setKey("Sample");
        createOriginCategory.setExtra("{\"ab_group\": \"-1\"}");
        List effectList = localFilterSource.provider.getEffectList();
        List categoryPageEffects = new ArrayList();
        // The same effect list is passed both flat and as the single category's page. An empty
        // list still yields one category with no effects.
        categoryPageEffects.add(new Pair<>(createOriginCategory, effectList));
        // Exactly one response is emitted, followed by completion, all on the subscribing thread.
        emitter.onNext(new FilterDataResponse(new FilterMapperInput(effectList, categoryPageEffects,(EffectCategoryResponse) null), false));
        emitter.onComplete();
        TraceLogger.end("DefaultLocalFilterDataFetcher@3c1b.requestActual$1");
    }

    public static final void subscribeEffectPlatform(ObservableFetcher fetcher, ItemEmitter emitter) {
        TraceLogger.begin("AbstractEffectPlatformFetcher@7861.requestEffectPlatform$1");
        PlatformEmitter platformEmitter = new PlatformEmitter((SubscriberEmitter) emitter);
        PlatformRequestParams requestParams = (PlatformRequestParams) fetcher.target;
        Function0 apiSupplier = requestParams.apiSupplier;
        Function0 keySupplier = requestParams.keySupplier;
        // The same target object must also be a PlatformConfig, which supplies the access key and
        // channel.
        PlatformConfig config = (PlatformConfig) requestParams;
        // Read before the API and channel id suppliers run, then stored in the request.
        long startTime = System.currentTimeMillis();

        EffectApi2 api2 = ((EffectApi2) apiSupplier.invoke());
        String channelId = (String) keySupplier.invoke();
        PlatformRequest request = new PlatformRequest(config.accessKey,  config.channel,startTime, platformEmitter);

        EffectChannelResponse channelResponse = EffectFetcher3.defaultChannel;
        EffectChannelFetchCallback2 callback = new EffectChannelFetchCallback2(request, api2, channelId);
        // Starts the channel update check with the fetch callback wrapped inside
        // ChannelUpdateCallback. Nothing is emitted directly here.
        api2.checkChannelUpdate(channelId, null, 0, null, new ChannelUpdateCallback(callback, api2, channelId));
        TraceLogger.end("AbstractEffectPlatformFetcher@7861.requestEffectPlatform$1");
    }

    public static final void subscribeSocialAvatar(ObservableFetcher fetcher, ItemEmitter emitter) {
        TraceLogger.begin("InfoStickerSocialAvatarStateViewModel@bb7a.downloadStickerActual$1");
        // No download happens here. The sticker is reported with DOWNLOAD_SUCCESS straight away,
        // and the stream then completes.
        emitter.onNext(new TripleSubscriber<>((SocialAvatarStickerStruct) fetcher.target, DownloadState7.DOWNLOAD_SUCCESS, 100));
        emitter.onComplete();
        TraceLogger.end("InfoStickerSocialAvatarStateViewModel@bb7a.downloadStickerActual$1");
    }
}
