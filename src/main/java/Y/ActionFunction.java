/*
 * Packs many small callbacks for reactive pipelines into one function object: the constructor
 * stores a context object and a case number, and apply routes each input to the static helper for
 * that case, casting the stored object to whatever that helper expects. The helpers fall into a
 * few groups: steps of the cloud-draft and noticeboard-material flows, retry-when handlers that
 * turn a throwable into either a delayed resubscribe signal or an error, mappers that wrap a
 * bitmap into an ImageResult, and single actions such as sharing debug text, resolving an audio
 * model file, reacting to a follow and closing a dialog after a save. Mutable state lives only in
 * the stored target. The retry helpers increment counters held on it, so the count carries across
 * calls that share that target. fetchRunningMaterial builds a second instance with case 11 to
 * chain the image-meta lookup into its own pipeline.
 */
package Y;

import X.ApiCall2;
import X.ApiException4;
import X.ArrayToListMapper;
import X.CloudDraftCallable;
import X.CloudDraftRecord;
import X.CollectionUtils2;
import X.ConfigFileWriter;
import X.CreateNoticeboardInfo;
import X.DataExtractor;
import X.DebugLogger6;
import X.DelayedObservable;
import X.Disposable10;
import X.DraftItem2;
import X.DraftTosRecord;
import X.EmptyList2;
import X.EncodedText;
import X.ErrorCodeProvider;
import X.ErrorFilter;
import X.ErrorMapper;
import X.ErrorRetryHandler;
import X.FileUtils2;
import X.FlatMapObservable;
import X.FollowGuideType;
import X.FollowPopUpPanelController;
import X.FollowReason;
import X.HttpResponseException;
import X.ImageMetaPairMapper;
import X.ImageResult;
import X.ImageUrlProvider;
import X.IntHolder;
import X.IntentLauncher;
import X.IoScheduler2;
import X.IterableSource;
import X.JustValueCall;
import X.LinkRoomController;
import X.ListUtils17;
import X.LiveInteractServices;
import X.LocalFile;
import X.Logger26;
import X.MultiGuestUtilKt;
import X.NoticeBoardPresenter;
import X.NoticeboardData;
import X.Observable3;
import X.Observable4;
import X.Preconditions2;
import X.ReconnectState;
import X.RequestFailedException;
import X.ResponseUnwrapper;
import X.ResultMapper2;
import X.ResultMapper4;
import X.ResultSource;
import X.ResultSourceObservable;
import X.RetryCount;
import X.RetryDelayObservable;
import X.RetryHandler2;
import X.RetryPolicy3;
import X.RetryState4;
import X.RoomSetting;
import X.RunningNoticeboardMaterialMapper;
import X.SaveAction;
import X.Scheduler2;
import X.SchedulerHelper;
import X.SchedulerType;
import X.Screen;
import X.ServiceLocator12;
import X.ServiceLocator26;
import X.SingleValue;
import X.StickerEditor;
import X.StringBuilderUtils;
import X.TextUtils6;
import X.ViewUtils5;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.INoticeboardApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController;
import com.bytedance.android.live.liveinteract.multilive.model.GetRunningNoticeboardMaterialContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardMaterialCreateParams;
import com.bytedance.android.livesdk.config.GameAudioInferModel;
import com.bytedance.android.livesdk.debugtool.DebugInfoDetailFragment;
import com.bytedance.android.livesdk.like.LikeHelper;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostResource;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

import webcast.data.multi_guest_play.NoticeboardMaterialInfo;

/**
 * Function whose behaviour is selected by {@code kind}; each case delegates to one of the static helpers below.
 */
public class ActionFunction implements ResultMapper4 {

    /**
     * Case number fixed at construction and read on every apply call to select the helper.
     */
    public final int kind;
    /**
     * Context object whose runtime type depends on kind, such as an editor, a controller, a retry
     * state or an image model. If kind and target do not match, the error appears only as a
     * ClassCastException inside apply.
     */
    public Object target;

    public ActionFunction(Object instance, int kind) {
        this.kind = kind;
        this.target = instance;
    }

    /**
     * Each helper receives this instance so it can read target. A kind outside 0 to 20 yields null
     * instead of throwing.
     */
    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                return applySaveDraft((ActionFunction) this, input);
            case 1:
                return prefetchTemplates((ActionFunction) this, input);
            case 2:
                return buildCloudDraftRecords((ActionFunction) this, input);
            case 3:
                return retryWithBackoff((ActionFunction) this, input);
            case 4:
                return toImageResult((ActionFunction) this, input);
            case 5:
                return toCachedImageResult((ActionFunction) this, input);
            case 6:
                return toImageResultCopy((ActionFunction) this, input);
            case 7:
                return buildLabelsForDraft((ActionFunction) this, input);
            case 8:
                return subscribeDraftTask((ActionFunction) this, input);
            case 9:
                return applyNleOperation((ActionFunction) this, input);
            case 10:
                return createNoticeboardMaterial((ActionFunction) this, input);
            case 11:
                return loadImageMeta((ActionFunction) this, input);
            case 12:
                return retryFixedDelay((ActionFunction) this, input);
            case 13:
                return sendDebugInfo((ActionFunction) this, input);
            case 14:
                return reconnectDelay((ActionFunction) this, input);
            case 15:
                return fetchRunningMaterial((ActionFunction) this, input);
            case 16:
                return resolveModeFile((ActionFunction) this, input);
            case 17:
                return onFollowResult((ActionFunction) this, input);
            case 18:
                return retryDelay((ActionFunction) this, input);
            case 19:
                return retryOnceOnError((ActionFunction) this, input);
            case 20:
                return onSaveSuccess((ActionFunction) this, input);
            default:
                return null;
        }
    }

    /**
     * Takes a draft item and passes two things to SchedulerHelper.applyScheduler: the editor's
     * saveEditorDraft call for that item, and a call that yields the same draft item.
     */
    public static final Object applySaveDraft(ActionFunction self, Object input) {
        DraftItem2 draftItem = (DraftItem2) input;
        BPEAHandler handler = CloudDraftItemManager.handler;
        return SchedulerHelper.applyScheduler(
                CloudDraftItemManager.saveEditorDraft((NLEEditor) self.target, draftItem),
                ApiCall2.just(draftItem));
    }

    /**
     * Iterates ListUtils17.copyOf of the incoming list and flat-maps every element through a
     * TemplateUploadStep. That step also holds the editor target, the full original list and case
     * code 4. The IMMEDIATE scheduler type is passed to the flat-map.
     */
    public static final Object prefetchTemplates(ActionFunction self, Object input) {
        List list = (List) input;
        IterableSource source = Observable4.fromIterable(ListUtils17.copyOf(list));
        TemplateUploadStep uploadStep = new TemplateUploadStep((StickerEditor) self.target, list, 4);
        Preconditions2.traceMarker(2, "prefetch");
        return new FlatMapObservable<>(source, uploadStep, SchedulerType.IMMEDIATE).toObservable();
    }

    /**
     * Only the first element of the pair is read: a DraftTosRecord whose background, cover and
     * config keys become the material info. The media node id comes from the CreateNoticeboardInfo
     * target.
     */
    public static final Object createNoticeboardMaterial(ActionFunction self, Object input) {
        Pair draftPair = (Pair) input;
        BPEAHandler handler = CloudDraftItemManager.handler;
        String mediaNodeId = ((CreateNoticeboardInfo) self.target).mediaNodeId;
        String backgroundKey = ((DraftTosRecord) draftPair.getFirst()).backgroundTosKey;
        String coverKey = ((DraftTosRecord) draftPair.getFirst()).coverTosKey;
        String configKey = ((DraftTosRecord) draftPair.getFirst()).configTosKey;

        ServiceLocator12.getInstance();
        INoticeboardApi api = (INoticeboardApi) ServiceLocator12.getService(INoticeboardApi.class);
        NoticeboardMaterialCreateParams params = new NoticeboardMaterialCreateParams();
        params.mediaNodeId = mediaNodeId;
        NoticeboardMaterialInfo materialInfo = new NoticeboardMaterialInfo();
        materialInfo.backgroundImageUri = backgroundKey;
        materialInfo.coverImageUri = coverKey;
        materialInfo.configJsonUri = configKey;
        params.noticeboardMaterialInfo = materialInfo;
        // The response goes through ResponseUnwrapper, and any failure passes through
        // ErrorMapper's side effect before it reaches the subscriber.
        return api.createNoticeboardMaterial(params)
                .map(ResponseUnwrapper.INSTANCE)
                .doOnError(ErrorMapper.INSTANCE);
    }

    /**
     * Runs as case 11 inside fetchRunningMaterial. The pair's first value is carried through
     * unchanged as a just call, and its second value is the image URL whose meta info is
     * requested.
     */
    public static final Object loadImageMeta(ActionFunction self, Object input) {
        Pair urlPair = (Pair) input;
        JustValueCall justFirst = ApiCall2.just(urlPair.getFirst());
        NoticeboardGuestController controller = (NoticeboardGuestController) self.target;
        String imageUrl = (String) urlPair.getSecond();
        ServiceLocator12.getInstance();
        // The meta request is observed on the main thread. LogResultConsumer is attached with code
        // 0 for success and code 1 for error, so both outcomes are logged with the URL.
        return SchedulerHelper.applyScheduler(justFirst,
                ((NoticeboardGuestController.ImageXService) ServiceLocator12
                        .getServiceImpl(NoticeboardGuestController.ImageXService.class))
                        .getImageMetaInfo(imageUrl)
                        .observeOn(IoScheduler2.mainThread())
                        .doOnSuccess(new LogResultConsumer(imageUrl, 0))
                        .doOnError(new LogResultConsumer(imageUrl, 1)));
    }

    /**
     * Retry-when handler: returning an error ends retrying, and returning a 500 ms timer triggers
     * one more attempt. The count lives on the handler's shared RetryCount and is not reset here.
     */
    public static final Object retryFixedDelay(ActionFunction self, Object input) {
        ErrorRetryHandler handler = (ErrorRetryHandler) self.target;
        Throwable th = (Throwable) input;
        if (th instanceof HttpResponseException) {
            HttpResponseException responseException = (HttpResponseException) th;
            // A 5xx status on either exception type fails at once. Only the HttpResponseException
            // branch logs the message and code before failing.
            if (responseException.getStatusCode() >= 500 && responseException.getStatusCode() <= 599) {
                DebugLogger6.log(StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                        .append("failed  error = ").append(th.getMessage()).append(" code = ")
                        .append(((HttpResponseException) th).getStatusCode())));
                return Observable4.error(th);
            }
        }
        if (th instanceof RequestFailedException) {
            RequestFailedException requestException = (RequestFailedException) th;
            if (requestException.getStatusCode() >= 500 && requestException.getStatusCode() <= 599) {
                return Observable4.error(th);
            }
        }
        // An ApiException4 is never retried, whatever its content.
        if (th instanceof ApiException4) {
            return Observable4.error(th);
        }
        RetryCount retryCount = handler.retryCount;
        int count = retryCount.count;
        // Worked example: count 0 becomes 1 and retries, then 1 becomes 2 and retries, then 2
        // fails. That allows at most two retries per RetryCount.
        if (count < 2) {
            retryCount.count = count + 1;
            DebugLogger6.log(StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                    .append("retry count = ").append(handler.retryCount.count).append(" error = ")
                    .append(th.getMessage())));
            return Observable4.timer(500L, TimeUnit.MILLISECONDS);
        }
        return Observable4.error(th);
    }

    /**
     * Shares the fragment's debug text through an ACTION_SEND intent aimed at one fixed package.
     * It returns Boolean false when the fragment has no context, or when the debug directory or
     * its path is null.
     */
    public static final Object sendDebugInfo(ActionFunction self, Object input) {
        try {
            DebugInfoDetailFragment fragment = (DebugInfoDetailFragment) self.target;
            Context context = fragment.getContext();
            boolean sent = false;
            if (context != null) {
                String infoText = fragment.debugInfoText;
                // Text longer than 10000 characters takes the file route. Null text counts as
                // length 0, so it takes the inline branch and is sent as a null extra.
                if ((infoText != null ? infoText.length() : 0) > 10000) {
                    // Long debug info is shared as a temporary text file
                    File debugDir = ViewUtils5.getDebugDir(context);
                    if (debugDir != null) {
                        String absolutePath = debugDir.getAbsolutePath();
                        if (absolutePath != null) {
                            StringBuilder builder = StringBuilderUtils.newBuilder().append(absolutePath);
                            String separator = File.separator;
                            String dirPath = StringBuilderUtils.toStringValue(builder.append(separator)
                                    .append("ttlive").append(separator).append("debug_info"));
                            File dest = new LocalFile(dirPath);
                            FileUtils2.prepareDirectory(dest);
                            // prepareDirectory runs first, and mkdirs is still attempted if the
                            // directory is missing afterwards, so createTempFile below has a
                            // parent to write into.
                            if (!dest.exists()) {
                                dest.mkdirs();
                            }
                            // The timestamp is month, day, hour, minute and second in an English
                            // locale. createTempFile adds its own random part before .txt, so the
                            // EXTRA_TEXT set below carries the prefix, not the exact file name.
                            String nowStr = new SimpleDateFormat("MMddHHmmss", Locale.ENGLISH).format(new Date());
                            String tempFileName = StringBuilderUtils.toStringValue(
                                    StringBuilderUtils.newBuilder().append("ocean_req_info_").append(nowStr));
                            File tempFile = File.createTempFile(tempFileName, ".txt", new LocalFile(dirPath));
                            ConfigFileWriter writer = new ConfigFileWriter(tempFile);
                            writer.write(fragment.debugInfoText);
                            writer.flush();
                            writer.close();
                            // From API 24 onward a file URI cannot be handed to another app, so a
                            // content URI is used. Its authority is the package name plus
                            // .fileprovider, which must match a declared FileProvider.
                            Uri uri = Build.VERSION.SDK_INT >= 24
                                    ? FileProvider.androidx_core_content_FileProvider_com_ss_android_ugc_aweme_lancet_FileProviderLancet_getUriForFile(context,
                                    StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                                            .append(context.getPackageName()).append(".fileprovider")),
                                    tempFile) : Uri.fromFile(tempFile);
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/*");
                            // Setting the package limits the intent to that single app, so it
                            // resolves only when that app is installed.
                            sendIntent.setPackage("com.ss.android.lark");
                            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets
                            // the receiver read the content URI.
                            sendIntent.addFlags(1);
                            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, tempFileName);
                            Context context2 = fragment.getContext();
                            if (context2 != null) {
                                RouterPageMonitor.INSTANCE.getDispatcher()
                                        .dispatchActivityOpReached(context2, sendIntent, "Context_startActivity_1");
                                IntentLauncher.launch(sendIntent, context2);
                                TextUtils6.startActivity(context2, sendIntent,
                                        new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7y+2tb2ElWX7f8QGbqKcdD9zlqLFsnb35SQ8SUI0BGHv",
                                                null));
                            }
                            // Marked as sent once the file is written, even if the second context
                            // lookup returned null and nothing was launched.
                            sent = true;
                        }
                    }
                } else {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.setPackage("com.ss.android.lark");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.debugInfoText);
                    Context context1 = fragment.getContext();
                    if (context1 != null) {
                        RouterPageMonitor.INSTANCE.getDispatcher()
                                .dispatchActivityOpReached(context1, shareIntent, "Context_startActivity_1");
                        IntentLauncher.launch(shareIntent, context1);
                        TextUtils6.startActivity(context1, shareIntent,
                                new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7y+2tb2ElWX7f8QGbqKcdD9zlqLFsnb35SQ8SUI0BGHv",
                                        null));
                    }
                    sent = true;
                }
            }
            return sent;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from file creation or writing, is rethrown
            // unchecked, so apply needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Retry-when handler driven by the ReconnectState target. Each call consumes one attempt, and
     * while attempts remain it emits a 500 ms delayed signal on the timer scheduler.
     */
    public static final Object reconnectDelay(ActionFunction self, Object input) {
        Throwable th = (Throwable) input;
        ReconnectState recon = (ReconnectState) self.target;
        // Post-increment compares the old count. With maxRetries 3, counts 0, 1 and 2 retry (three
        // retries), and the fourth failure, at count 3, returns the error. The count still rises
        // on that failing call.
        if (recon.retryCount++ < recon.maxRetries) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            int bufferSize = Observable3.BUFFER_SIZE;
            Scheduler2 scheduler = IoScheduler2.TIMER_SCHEDULER;
            Preconditions2.requireNonNull(unit, "unit is null");
            Preconditions2.requireNonNull(scheduler, "scheduler is null");
            // Math.max would clamp a negative delay to zero; with the constant used here the delay
            // is always 500 ms.
            return new DelayedObservable(Math.max(0L, 500L), unit, scheduler);
        }
        return Observable3.error(th);
    }

    /**
     * Ignores its input and requests the running noticeboard material for the controller. Missing
     * ids are sent as 0 or an empty string instead of null.
     */
    public static final Object fetchRunningMaterial(ActionFunction self, Object input) {
        NoticeboardGuestController controller = (NoticeboardGuestController) self.target;
        ServiceLocator12.getInstance();
        INoticeboardApi requestApi = (INoticeboardApi) ServiceLocator12.getService(INoticeboardApi.class);
        GetRunningNoticeboardMaterialContentParams params = new GetRunningNoticeboardMaterialContentParams();
        // 如果 noticeboardId 不为空，就取它的值；否则回 0
        Long noticeId = NoticeboardGuestController.currentNoticeboardId;
        params.noticeboardId = noticeId != null ? noticeId.longValue() : 0L;
        String mediaId = controller.mediaNodeId;
        // An absent media node id is sent as an empty string.
        params.mediaNodeId = mediaId == null ? "" : mediaId;

        LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
        String sessionId;
        long channelId;
        // The channel id is the link session id parsed as a long through CastLongProtector. It is
        // 0 when there is no link controller or no session id.
        if (linkRoomController != null && (sessionId = linkRoomController.getLinkSessionId()) != null) {
            channelId = CastLongProtector.parseLong(sessionId);
        } else {
            channelId = 0L;
        }
        params.channelId = channelId;

        Room room = (Room) DataChannelGlobal.INSTANCE.getData(RoomSetting.class);
        // The room id comes from the global data channel's current room, or 0 when none is stored.
        params.roomId = room != null ? room.getId() : 0L;

        // Order of steps: the request result is moved to the main thread, success and error side
        // effects run, the material is mapped, each result is flat-mapped through case 11 to fetch
        // image meta for its URL, and the pair is finally mapped by ImageMetaPairMapper.
        ResultSource pipeline = requestApi.getRunningMaterialContent(params)
                .observeOn(IoScheduler2.mainThread())
                .doOnSuccess(DataExtractor.INSTANCE)
                .doOnError(ResultMapper2.INSTANCE)
                .map(RunningNoticeboardMaterialMapper.INSTANCE)
                .flatMap(new ActionFunction(controller, 11))
                .map(ImageMetaPairMapper.INSTANCE);
        // If the chain is already a Screen, its unwrapped value is returned. Otherwise it is
        // wrapped in ResultSourceObservable to produce the observable form.
        if ((Object) pipeline instanceof Screen) {
            return ((Screen) (Object) pipeline).unwrap();
        }
        return new ResultSourceObservable<>(pipeline);
    }

    /**
     * Resolves the model's mode file inside a fixed resource directory. A null mode name is looked
     * up as an empty string.
     */
    public static final Object resolveModeFile(ActionFunction self, Object input) {
        String modeKey = ((GameAudioInferModel) self.target).getModeFile();
        if (modeKey == null) {
            modeKey = "";
        }

        String mediaDir = "tiktok_live_game_demand_2";
        File modeFile = ImageUrlProvider.getResourceFile(mediaDir, modeKey);
        // On a miss, the host is asked to load the whole directory and the lookup is retried once.
        // The result can still be null, and that null is returned to the caller.
        if (modeFile == null) {
            ((IHostResource) ServiceLocator26.getService(IHostResource.class)).loadResource(mediaDir);
            modeFile = ImageUrlProvider.getResourceFile(mediaDir, modeKey);
        }

        // Logs the resolved path, or null when the file was not found.
        Logger26.info("Sonava#GameKeyTimeInferAudio",
                StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                        .append("map file = ").append(modeFile != null ? modeFile.getPath() : null)));

        return modeFile;
    }

    /**
     * Acts only when the pair reports followed and the user is not in link mic. Any other result
     * returns Unit without side effects.
     */
    public static final Object onFollowResult(ActionFunction self, Object input) {
        FollowPair pair = (FollowPair) input;
        if (pair.isFollowed() && !MultiGuestUtilKt.isInLinkMic()) {
            FollowPopUpPanelController controller = (FollowPopUpPanelController) self.target;
            Disposable10 disposable = controller.followDisposable;
            // A pending follow subscription is disposed before the panel opens, so it cannot fire
            // alongside the new panel. The field itself keeps its old reference.
            if (disposable != null) {
                disposable.dispose();
            }

            EmptyList2 emptyList = EmptyList2.INSTANCE;
            // Passes 5 together with two shared empty lists and a null final argument.
            controller.showFollowPanel(FollowGuideType.FOLLOW_GUIDE_ACTION, FollowReason.FOLLOW, 5, emptyList, emptyList, null);
        }

        return Unit.INSTANCE;
    }

    /**
     * Same counting rule and 500 ms delay as reconnectDelay, but the counters live on a
     * RetryState4 target. With maxRetries 2, counts 0 and 1 retry and count 2 fails.
     */
    public static final Object retryDelay(ActionFunction self, Object input) {
        Throwable th = (Throwable) input;
        RetryState4 state = (RetryState4) self.target;
        if (state.retryCount++ < state.maxRetries) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            int bufferSize = Observable3.BUFFER_SIZE;
            Scheduler2 scheduler = IoScheduler2.TIMER_SCHEDULER;
            Preconditions2.requireNonNull(unit, "unit is null");
            Preconditions2.requireNonNull(scheduler, "scheduler is null");
            return new DelayedObservable(Math.max(0L, 500L), unit, scheduler);
        }
        return Observable3.error(th);
    }

    /**
     * Retries at most once, after one second, and only for errors that are not connection errors,
     * not server errors, not cancellations and do not carry error code 3017017. Every excluded
     * error fails immediately.
     */
    public static final Object retryOnceOnError(ActionFunction self, Object input) {
        Throwable err = (Throwable) input;
        if (!ErrorFilter.isConnectionError(err) && !ErrorFilter.isServerError(err)
                && (!(err instanceof ErrorCodeProvider) || ((ErrorCodeProvider) err).getErrorCode() != 3017017)
                && !ErrorFilter.isCancelled(err)) {
            IntHolder counter = (IntHolder) self.target;
            int element = counter.element;
            // Worked example: the counter at 0 becomes 1 and a one-second delayed single is
            // returned. On the next qualifying error the counter is 1, so the error is returned.
            if (element < 1) {
                element++;
                counter.element = element;
                SingleValue tick = Observable3.just(Unit.INSTANCE);
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler2 scheduler = IoScheduler2.TIMER_SCHEDULER;
                Preconditions2.requireNonNull(unit, "unit is null");
                Preconditions2.requireNonNull(scheduler, "scheduler is null");
                // The delay is wrapped around a single Unit emission, and Math.max keeps the
                // one-second delay non-negative.
                return new RetryDelayObservable<>(tick, Math.max(0L, 1L), unit, scheduler);
            }
        }
        return Observable3.error(err);
    }

    /**
     * Logs the save and dismisses the presenter's host with the save dismiss action. It returns
     * Unit for any input.
     */
    public static final Object onSaveSuccess(ActionFunction self, Object input) {
        Logger26.info("NoticeBoardDialogPresenter", "save success");
        ((NoticeBoardPresenter) self.target).host.dismissWith(SaveAction.DISMISS_SAVE);
        return Unit.INSTANCE;
    }

    /**
     * Retry-when handler with linear backoff. Besides 5xx codes, status codes 31103 and 20003 on
     * either exception type also fail without retry, as does any ApiException4.
     */
    public static final Object retryWithBackoff(ActionFunction self, Object input) {
        RetryHandler2 handler = (RetryHandler2) self.target;
        Throwable th = (Throwable) input;
        if (th instanceof HttpResponseException) {
            HttpResponseException responseException = (HttpResponseException) th;
            if (responseException.getStatusCode() >= 500 && responseException.getStatusCode() <= 599
                    || responseException.getStatusCode() == 31103
                    || responseException.getStatusCode() == 20003) {
                return Observable4.error(th);
            }
        }
        if (th instanceof RequestFailedException) {
            RequestFailedException requestException = (RequestFailedException) th;
            if (requestException.getStatusCode() >= 500 && requestException.getStatusCode() <= 599
                    || requestException.getStatusCode() == 31103
                    || requestException.getStatusCode() == 20003) {
                return Observable4.error(th);
            }
        }
        if (th instanceof ApiException4) {
            return Observable4.error(th);
        }
        RetryPolicy3 policy = handler.retryPolicy;
        int count = policy.count;
        // The count is stored before the multiplication. Count 0 waits 1 × 500 = 500 ms, count 1
        // waits 2 × 500 = 1000 ms, and count 2 returns the error. The policy's count is never
        // reset here.
        if (count < 2) {
            // Delay grows with the number of retries
            return Observable4.timer((policy.count = count + 1) * 500L, TimeUnit.MILLISECONDS);
        }
        return Observable4.error(th);
    }

    /**
     * Wraps the bitmap in an ImageResult with the target model's URI and fromCache false.
     */
    public static final Object toImageResult(ActionFunction self, Object input) {
        Bitmap bm = (Bitmap) input;
        ImageModel model = (ImageModel) self.target;
        int bitmapSize = LikeHelper.BITMAP_SIZE;
        ImageResult result = new ImageResult();
        result.bitmap = bm;
        result.fromCache = false;
        result.uri = model.mUri;
        return result;
    }

    /**
     * Same wrapping as toImageResult, but fromCache is true.
     */
    public static final Object toCachedImageResult(ActionFunction self, Object input) {
        Bitmap bm = (Bitmap) input;
        ImageModel model = (ImageModel) self.target;
        int bitmapSize = LikeHelper.BITMAP_SIZE;
        ImageResult result = new ImageResult();
        result.bitmap = bm;
        result.fromCache = true;
        result.uri = model.mUri;
        return result;
    }

    /**
     * Builds the same result as toImageResult: the bitmap, the model URI and fromCache false.
     */
    public static final Object toImageResultCopy(ActionFunction self, Object input) {
        Bitmap bm = (Bitmap) input;
        ImageModel model = (ImageModel) self.target;
        int bitmapSize = LikeHelper.BITMAP_SIZE;
        ImageResult result = new ImageResult();
        result.bitmap = bm;
        result.fromCache = false;
        result.uri = model.mUri;
        return result;
    }

    /**
     * Builds the labels task from the record and its own media node id, taking the noticeboard id
     * from the NoticeboardData target. It passes an empty string and null for the last two
     * arguments.
     */
    public static final Object buildLabelsForDraft(ActionFunction self, Object input) {
        CloudDraftRecord record = (CloudDraftRecord) input;
        BPEAHandler handler = CloudDraftItemManager.handler;
        String mediaNodeId = record.mediaNodeId;
        NoticeboardData boardData = (NoticeboardData) self.target;
        return CloudDraftItemManager.buildLabelsTask(record, boardData.noticeboardId, mediaNodeId, "", null);
    }

    /**
     * Ignores its input and hands a CloudDraftCallable built from the target record and code 5 to
     * ApiCall2.fromCallable.
     */
    public static final Object subscribeDraftTask(ActionFunction self, Object input) {
        return ApiCall2.fromCallable(new CloudDraftCallable((CloudDraftRecord) self.target, 5));
    }

    /**
     * Logs the operation, then passes a call yielding the unchanged input and the target ApiCall2
     * to SchedulerHelper.applyScheduler.
     */
    public static final Object applyNleOperation(ActionFunction self, Object input) {
        Logger26.info("CloudDraftItemManager_Noticeboard", "nleEditor operation");
        return SchedulerHelper.applyScheduler(ApiCall2.just(input), (ApiCall2) self.target);
    }

    /**
     * Step 3 of 5 in the template flow: each DraftItem2 is turned into a cloud draft record by
     * preparing its files. Progress is reported through the editor host, and the worker thread
     * name is logged.
     */
    public static final Object buildCloudDraftRecords(ActionFunction self, Object input) {
        List draftList = (List) input;
        StickerEditor editor = (StickerEditor) self.target;

        editor.host.logStep("step 3/5", "update draftItem to cloudDraftRecordList...", false);

        // CollectionUtils2.listCapacity derives the initial capacity from the input list, with 10
        // as its second argument.
        ArrayList recordList = new ArrayList<>(CollectionUtils2.listCapacity(draftList, 10));

        // Records keep the order of the draft list, and an empty list yields an empty record list.
        for (DraftItem2 draftItem : (List<DraftItem2>) draftList) {
            BPEAHandler handler = CloudDraftItemManager.handler;
            recordList.add(CloudDraftItemManager.prepareDraftFiles(draftItem));
        }

        Logger26.debug(
                "starling_template",
                StringBuilderUtils.toStringValue(
                        StringBuilderUtils
                                .newBuilder()
                                .append("step 3: finished, currentThread: ")
                                .append(ViewUtils5.currentThreadName())
                )
        );

        // The records are emitted through ApiCall2.fromList with ArrayToListMapper.
        return ApiCall2.fromList(recordList, ArrayToListMapper.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
