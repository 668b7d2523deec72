/*
 * Bundles ten small background jobs behind one Callable; the type code $t, fixed at construction,
 * picks the job, and up to three captured arguments are held untyped in l0, l1 and l2 and cast
 * back inside each case. call() runs the chosen job between a TraceLogger begin and end with a
 * matching label, then returns Unit.INSTANCE or null. An unknown code returns null and does no
 * work. The jobs cover copying a file into a content URI, filling media-slot thumbnails and video
 * durations, a music permission check, resizing chosen images into PNG files, starting font list
 * downloads and swapping in a fragment. Callers must pass arguments in the order each case casts
 * them, or call() fails with a ClassCastException.
 */
package Y;

import app.ui.BitmapCodec;
import app.ui.BitmapSaver4;
import common.ChooseSceneHelper;
import app.ui.CloseableUtils;
import app.ui.ContentResolverHelper;
import common.ContentStreamOpener;
import app.ui.FileOutput;
import common.FontListDownloadCallback;
import app.ui.FragmentTransaction3;
import app.ui.GlobalHolder;
import common.HostActivity;
import common.LocalFile;
import app.ui.MediaItemClickListener;
import app.ui.MediaSelectDebouncedClickListener;
import app.ui.MediaSlotHolder;
import app.ui.MvImageChooseAdapter;
import app.ui.PermissionCheckFetcher;
import app.ui.PermissionCheckRequestBody;
import common.SizedImage;
import common.StringBuilderUtils;
import common.TextFontDownloadCallback;
import app.ui.TextFontStyleManager;
import app.ui.ThreeArgCallback;
import app.ui.ToolsLog;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.external.ui.MusVideoChooseFragmentWrapper;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.storage.StorageSensitivityService;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.tools.draft.music.DraftStreamMusicProcessor;
import com.ss.android.ugc.aweme.tools.draft.music.PermissionCheckApi;
import com.ss.android.ugc.aweme.tools.draft.music.PermissionCheckResponse;
import com.ss.android.ugc.aweme.tools.draft.music.PermissionCheckResultBean;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.vesdk.VEUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ACallableS178S0300000_7 implements Callable {
    /**
     * Selects which case of call() runs and never changes after construction.
     */
    public final int $t;
    /**
     * Captured arguments whose meaning depends on $t; the casts at the top of each case give the
     * expected types and order.
     */
    public Object l0;
    public Object l1;
    public Object l2;

    @Override
    public final Object call() {
        switch (this.$t) {
            case 0:
                TraceLogger.begin("XCaptureWebViewMethod@4b1.copyImageToGallery$1");
                try {
                    // Opens the target Uri in l1 for writing ("w") through the resolver of the
                    // Context in l0. A null descriptor skips the copy but still reaches the close
                    // call below.
                    ParcelFileDescriptor openFileDescriptor = ContentResolverHelper.openFileDescriptor(((Context) this.l0).getContentResolver(), (Uri) this.l1, "w");
                    File file = (File) this.l2;
                    if (openFileDescriptor != null) {
                        try {
                            FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                            // Copies the file in l2 into the opened descriptor through a
                            // FileOutput wrapper.
                            ContentStreamOpener.writeTo(file, new FileOutput(fileDescriptor));
                        } catch (Throwable th) {
                            try {
                                // Rethrowing inside a nested try lets the descriptor be closed
                                // with the original failure passed along; the failure then goes on
                                // to the outer catch.
                                throw th;
                            } catch (Throwable th2) {
                                CloseableUtils.closeSafely(openFileDescriptor, th);
                                throw th2;
                            }
                        }
                    }
                    // Normal-path close, also reached when the descriptor was null.
                    CloseableUtils.closeSafely(openFileDescriptor, null);
                } catch (Exception e) {
                    // Any Exception from opening, copying or closing is reported and swallowed, so
                    // the job still returns Unit; Errors are not caught here and propagate.
                    ViewUtils5.reportError(e);
                }
                Unit unit3 = Unit.INSTANCE;
                TraceLogger.end("XCaptureWebViewMethod@4b1.copyImageToGallery$1");
                return unit3;
            case 1:
                // l0 is the click listener, l1 the slot holder and l2 the media model, in the
                // order the general constructor stores them.
                MediaItemClickListener mediaItemClickListener = (MediaItemClickListener) this.l0;
                MediaSlotHolder mediaSlotHolder = (MediaSlotHolder) this.l1;
                TikTokMediaModel tikTokMediaModel = (TikTokMediaModel) this.l2;
                // getClass() forces a null check on the listener before any tracing or work
                // starts.
                mediaItemClickListener.getClass();
                TraceLogger.begin("MvImageChooseAdapter@f1cb.onBindHolder$1$doClick$2L");
                // Delegates to the listener's adapter, the same work that case 4 does directly on
                // an adapter.
                mediaItemClickListener.adapter.cacheDecodedThumbnail(mediaSlotHolder, tikTokMediaModel);
                TraceLogger.end("MvImageChooseAdapter@f1cb.onBindHolder$1$doClick$2L");
                return null;
            case 2:
                // Same job as case 1, reached through the debounced select listener instead of the
                // plain click listener.
                MediaSelectDebouncedClickListener mediaSelectDebouncedClickListener = (MediaSelectDebouncedClickListener) this.l0;
                MediaSlotHolder mediaSlotHolder2 = (MediaSlotHolder) this.l1;
                TikTokMediaModel tikTokMediaModel2 = (TikTokMediaModel) this.l2;
                mediaSelectDebouncedClickListener.getClass();
                TraceLogger.begin("MvImageChooseAdapter@f1cb.onBindHolder$1$doClick$1L");
                mediaSelectDebouncedClickListener.adapter.cacheDecodedThumbnail(mediaSlotHolder2, tikTokMediaModel2);
                TraceLogger.end("MvImageChooseAdapter@f1cb.onBindHolder$1$doClick$1L");
                return null;
            case 3:
                // Type 3 reads the model from l1 and the holder from l2, matching the swapped
                // order the typed constructor stores for i == 3.
                MvImageChooseAdapter mvImageChooseAdapter = (MvImageChooseAdapter) this.l0;
                TikTokMediaModel tikTokMediaModel3 = (TikTokMediaModel) this.l1;
                MediaSlotHolder mediaSlotHolder3 = (MediaSlotHolder) this.l2;
                mvImageChooseAdapter.getClass();
                TraceLogger.begin("MvImageChooseAdapter@f1cb.onBindHolder$1L");
                // Reads video file info from the model's file path. A null result leaves both the
                // model's duration and the slot untouched.
                VEUtils.VEVideoFileInfo vEVideoFileInfo = VEUtils.getVEVideoFileInfo(tikTokMediaModel3.getFilePath());
                if (vEVideoFileInfo != null) {
                    // The duration is written onto the model before binding, so bindVideoDuration
                    // reads the new value.
                    tikTokMediaModel3.duration = vEVideoFileInfo.duration;
                    mvImageChooseAdapter.bindVideoDuration(mediaSlotHolder3, tikTokMediaModel3);
                }
                TraceLogger.end("MvImageChooseAdapter@f1cb.onBindHolder$1L");
                return null;
            case 4:
                // Types 1, 2 and 4 all read their arguments in the order adapter or listener,
                // holder, model.
                MvImageChooseAdapter mvImageChooseAdapter2 = (MvImageChooseAdapter) this.l0;
                MediaSlotHolder mediaSlotHolder4 = (MediaSlotHolder) this.l1;
                TikTokMediaModel tikTokMediaModel4 = (TikTokMediaModel) this.l2;
                mvImageChooseAdapter2.getClass();
                TraceLogger.begin("MvImageChooseAdapter@f1cb.lambda$onBindHolder$6$1L");
                mvImageChooseAdapter2.cacheDecodedThumbnail(mediaSlotHolder4, tikTokMediaModel4);
                TraceLogger.end("MvImageChooseAdapter@f1cb.lambda$onBindHolder$6$1L");
                return null;
            case 5:
                TraceLogger.begin("DraftStreamMusicProcessor@cca2.checkMusicLegal$1");
                DraftStreamMusicProcessor draftStreamMusicProcessor = (DraftStreamMusicProcessor) this.l0;
                String musicId = ((AVMusic) this.l1).getMusicId();
                draftStreamMusicProcessor.getClass();
                // Builds one check entity for the music id, with the id type and check type codes
                // both set to 3.
                PermissionCheckApi.PermissionCheckEntity permissionCheckEntity = new PermissionCheckApi.PermissionCheckEntity();
                permissionCheckEntity.setIdType(3);
                permissionCheckEntity.setId(musicId);
                permissionCheckEntity.setCheckType(3);
                PermissionCheckRequestBody permissionCheckRequestBody = new PermissionCheckRequestBody();
                // stays allowed unless the check returns a result that forbids it
                boolean allowed = true;
                // The request carries a single-entry list holding that entity.
                ArrayList arrayList = new ArrayList(1);
                arrayList.add(permissionCheckEntity);
                permissionCheckRequestBody.entities = arrayList;
                // The result decides which notifyPermissionResult code is sent: 0 when there is no
                // response, 1 for an empty result list or an allowed result, and 2 for a forbidden
                // one.
                PermissionCheckResponse requestPermission = PermissionCheckFetcher.requestPermission(permissionCheckRequestBody);
                // With no response, allowed stays true, so the Function0 in l2 still runs further
                // down.
                if (requestPermission == null) {
                    ToolsLog.debug("draft_stream_music_process, permission check failed");
                    DraftStreamMusicProcessor.notifyPermissionResult(0, "response is null", musicId);
                } else {
                    List<PermissionCheckResultBean> list = requestPermission.result;
                    // A null or empty result list also leaves allowed true and notifies with code
                    // 1 and an empty reason.
                    if (list == null || list.isEmpty()) {
                        DraftStreamMusicProcessor.notifyPermissionResult(1, "", musicId);
                    } else {
                        // Only the first result counts. Its reason is stored on the processor's
                        // musicId field and later handed to the callback on the forbidden path.
                        PermissionCheckResultBean permissionCheckResultBean = ListProtector.get(list, 0);
                        String str = permissionCheckResultBean.reason;
                        draftStreamMusicProcessor.musicId = str;
                        if (permissionCheckResultBean.allowCurrent) {
                            // A null reason becomes an empty string for the notification only; the
                            // stored field keeps null.
                            if (str == null) {
                                str = "";
                            }
                            DraftStreamMusicProcessor.notifyPermissionResult(1, str, musicId);
                        } else {
                            if (str == null) {
                                str = "";
                            }
                            DraftStreamMusicProcessor.notifyPermissionResult(2, str, musicId);
                        }
                        ToolsLog.debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("draft_stream_music_process, permission check success, result: ").append(draftStreamMusicProcessor.musicId)));
                        // Example: a first result with allowCurrent false sends code 2 above, sets
                        // allowed to false here, and leads to the callback path below.
                        allowed = permissionCheckResultBean.allowCurrent;
                    }
                }
                // Stored on the processor before the branch, which reads it back through l0, the
                // same object.
                draftStreamMusicProcessor.allowed = allowed;
                // When forbidden, the processor's callback, if set, gets TRUE, the allowed flag
                // (false here) and the stored reason, and the continuation in l2 is skipped.
                if (!((DraftStreamMusicProcessor) this.l0).allowed) {
                    ThreeArgCallback threeArgCallback = ((DraftStreamMusicProcessor) this.l0).callback;
                    if (threeArgCallback != null) {
                        threeArgCallback.invoke(Boolean.TRUE, ((DraftStreamMusicProcessor) this.l0).allowed, ((DraftStreamMusicProcessor) this.l0).musicId);
                    }
                } else {
                    ((Function0<Unit>) this.l2).invoke();
                }
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("DraftStreamMusicProcessor@cca2.checkMusicLegal$1");
                return unit;
            case 6:
                TraceLogger.begin("VideoImageMixedHelper@c682.resizeSelectImage$1");
                ChooseSceneHelper chooseSceneHelper = ChooseSceneHelper.instance;
                CreativeInfo creativeInfo = (CreativeInfo) this.l0;
                chooseSceneHelper.getClass();
                // The output directory comes from the creative info in l0 and is created with its
                // parents if it is missing.
                String imageDirectory = ChooseSceneHelper.getImageDirectory(creativeInfo);
                if (!new LocalFile(imageDirectory).exists()) {
                    new LocalFile(imageDirectory).mkdirs();
                }
                // l1 holds media models. Each entry whose path is an image is resized and
                // repointed, and any other entry is left alone.
                List list2 = (List) this.l1;
                for (Object obj : list2) {
                    ChooseSceneHelper chooseSceneHelper2 = ChooseSceneHelper.instance;
                    String filePath = ((MediaModel) obj).getFilePath();
                    // The size in l2 is the target for every image in the list.
                    SizedImage sizedImage = (SizedImage) this.l2;
                    chooseSceneHelper2.getClass();
                    if (ChooseSceneHelper.isImagePath(filePath)) {
                        // The sample size read from the file goes with the target width and height
                        // into the scaled decode. A null bitmap leaves that model's path
                        // unchanged.
                        int readSampleSize = BitmapSaver4.readSampleSize(filePath);
                        Bitmap decodeScaled = BitmapSaver4.decodeScaled(sizedImage.getWidth(), sizedImage.getHeight(), readSampleSize, 4, filePath);
                        if (decodeScaled != null) {
                            String addSuffix = ChooseSceneHelper.addSuffix(".png");
                            // The new file path is the directory string joined directly to a
                            // generated name that ends in .png.
                            String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(imageDirectory).append(addSuffix));
                            LocalFile localFile = new LocalFile(build);
                            // Writes the bitmap as a PNG with the quality value 50, then recycles
                            // it, so the bitmap must not be used after this point.
                            BitmapCodec.compress(50, Bitmap.CompressFormat.PNG, decodeScaled, localFile);
                            BitmapSaver4.recycle(decodeScaled);
                            // The model is repointed to the new file path, so later steps read the
                            // resized copy instead of the source image.
                            if (build != null) {
                                ((MediaModel) obj).updatePath(build);
                            }
                        }
                    }
                }
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("VideoImageMixedHelper@c682.resizeSelectImage$1");
                return unit2;
            case 7:
                TextFontStyleManager textFontStyleManager = (TextFontStyleManager) this.l0;
                Object obj2 = this.l1;
                Object obj3 = this.l2;
                textFontStyleManager.getClass();
                TraceLogger.begin("EditStickerFontStyleManager@4190.downloadFontList$1L");
                // Starts an effect list download for the manager's panel with the second argument
                // true. The Boolean in l1 and the channel listener in l2 go to the callback.
                GlobalHolder.getCachedWh().downloadEffectList(textFontStyleManager.panelName, true, new FontListDownloadCallback(textFontStyleManager, (Boolean) obj2, (IFetchEffectChannelListener) obj3));
                TraceLogger.end("EditStickerFontStyleManager@4190.downloadFontList$1L");
                return null;
            case 8:
                TextFontStyleManager textFontStyleManager2 = (TextFontStyleManager) this.l0;
                ArrayList arrayList2 = (ArrayList) this.l1;
                Boolean bool = (Boolean) this.l2;
                textFontStyleManager2.getClass();
                TraceLogger.begin("EditStickerFontStyleManager@4190.downloadTextFontIfNeed$1L");
                // Same download as case 7, but the second argument is the inverse of the storage
                // service's limit-preload setting. The callback gets the font list in l1 and the
                // flag in l2.
                GlobalHolder.getCachedWh().downloadEffectList(textFontStyleManager2.panelName, !StorageSensitivityService.getLimitEffectPreload(), new TextFontDownloadCallback(textFontStyleManager2, arrayList2, bool));
                TraceLogger.end("EditStickerFontStyleManager@4190.downloadTextFontIfNeed$1L");
                return null;
            case 9:
                TraceLogger.begin("UIServiceImpl@b916.abilityUiService$1$toMusVideoChooseFragment$1$1");
                // Puts the fragment in l2 into the container id in l1, using the manager of the
                // host activity in l0. A null manager or a null transaction skips the swap without
                // any error.
                FragmentManager supportFragmentManager = ((HostActivity) this.l0).getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction3 transaction = supportFragmentManager.LJIIJ();
                    if (transaction != null) {
                        transaction.replaceFragment((Integer) this.l1, (MusVideoChooseFragmentWrapper) this.l2);
                        transaction.commit();
                    }
                }
                TraceLogger.end("UIServiceImpl@b916.abilityUiService$1$toMusVideoChooseFragment$1$1");
                return null;
            // Unknown type codes do nothing and return null.
            default:
                return null;
        }
    }

    /**
     * Typed constructor for the adapter-slot jobs (types 1 to 4), so argument types are checked at
     * the call site. Any i other than 3 stores the same order as the general constructor.
     */
    public ACallableS178S0300000_7(MvImageChooseAdapter adapter, MediaSlotHolder holder, TikTokMediaModel model, int i) {
        this.$t = i;
        // type 3 keeps the model before the holder
        if (i != 3) {
            this.l0 = adapter;
            this.l1 = holder;
            this.l2 = model;
            return;
        } else {
            this.l0 = adapter;
            this.l1 = model;
            this.l2 = holder;
            return;
        }
    }

    /**
     * General constructor: stores the three arguments unchanged, so the caller must match the
     * order that the chosen case casts.
     */
    public ACallableS178S0300000_7(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
    }
}
