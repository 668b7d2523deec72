/*
 * Resolves download URLs for the first photo of a post and starts one download, with backup URLs,
 * that reports to the given emitter. A feature gate and live-photo support choose video or image,
 * and the watermark setting chooses watermarked or clean addresses. Settings then decide whether
 * vvic and heic URLs are filtered out. The first remaining URL becomes the main URL and the rest
 * become backups. The file goes into the DownloadConfig3 directory, and DownloadCallbackListener
 * relays results to the emitter.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LivePhotoStruct;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * 图片URL订阅器
 * 
 * 负责获取图片的下载URL，支持水印设置和Live Photo
 */
public final class PhotoUrlSubscriber<T> implements ResponseSource {
    /**
     * Must be non-null, because subscribe dereferences it without a check.
     */
    public final Aweme aweme;

    public PhotoUrlSubscriber(Aweme aweme) {
        this.aweme = aweme;
    }

    @Override
    public void subscribe(ResolveEmitter responseEmitter) {
        String mediaType;
        List<String> downloadUrls;
        
        // 根据Live Photo支持情况选择扩展名和下载地址
        if (FeatureGateNuTwo.isEnabled() && LivePhotoUtils.isSupported(0, aweme)) {
            boolean watermarkEnabled = (Boolean) ConstantHolder882.watermarkEnabled.getValue();
            mediaType = ".mp4";
            // With watermarking on, the video's plain download address is used; otherwise its
            // no-watermark address.
            if (watermarkEnabled) {
                PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
                List<PhotoModeImageUrlModel> imageList = 
                    photoModeImageInfo != null ? photoModeImageInfo.getImageList() : null;
                PhotoModeImageUrlModel firstImage = 
                    imageList != null ? ListUtils17.getFirst(imageList) : null;
                LivePhotoStruct livePhotoStruct = 
                    firstImage != null ? firstImage.getLivePhotoStruct() : null;
                Video videoModel = 
                    livePhotoStruct != null ? livePhotoStruct.getVideoModel() : null;
                UrlModel downloadAddr = 
                    videoModel != null ? videoModel.getDownloadAddr() : null;
                List<String> urls = downloadAddr != null ? downloadAddr.getUrlList() : null;
                // Each branch ends with a non-null list, so an empty result only leaves mainUrl
                // unresolved further on.
                downloadUrls = urls != null ? urls : EmptyList2.INSTANCE;
            } else {
                PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
                List<PhotoModeImageUrlModel> imageList = 
                    photoModeImageInfo != null ? photoModeImageInfo.getImageList() : null;
                PhotoModeImageUrlModel firstImage = 
                    imageList != null ? ListUtils17.getFirst(imageList) : null;
                LivePhotoStruct livePhotoStruct = 
                    firstImage != null ? firstImage.getLivePhotoStruct() : null;
                Video videoModel = 
                    livePhotoStruct != null ? livePhotoStruct.getVideoModel() : null;
                UrlModel downloadNoWatermarkAddr = 
                    videoModel != null ? videoModel.getDownloadNoWatermarkAddr() : null;
                List<String> urls = downloadNoWatermarkAddr != null ? downloadNoWatermarkAddr.getUrlList() : null;
                downloadUrls = urls != null ? urls : EmptyList2.INSTANCE;
            }
        } else {
            boolean watermarkEnabled = (Boolean) ConstantHolder882.watermarkEnabled.getValue();
            mediaType = ".png";
            // For still images, watermarking on selects the user-watermark image; otherwise the
            // display image without a watermark.
            if (watermarkEnabled) {
                PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
                List<PhotoModeImageUrlModel> imageList = 
                    photoModeImageInfo != null ? photoModeImageInfo.getImageList() : null;
                PhotoModeImageUrlModel firstImage = 
                    imageList != null ? ListUtils17.getFirst(imageList) : null;
                UrlModel userWatermarkImage = 
                    firstImage != null ? firstImage.getUserWatermarkImage() : null;
                List<String> urls = userWatermarkImage != null ? userWatermarkImage.getUrlList() : null;
                downloadUrls = urls != null ? urls : EmptyList2.INSTANCE;
            } else {
                PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
                List<PhotoModeImageUrlModel> imageList = 
                    photoModeImageInfo != null ? photoModeImageInfo.getImageList() : null;
                PhotoModeImageUrlModel firstImage = 
                    imageList != null ? ListUtils17.getFirst(imageList) : null;
                UrlModel displayImageNoWatermark = 
                    firstImage != null ? firstImage.getDisplayImageNoWatermark() : null;
                List<String> urls = displayImageNoWatermark != null ? displayImageNoWatermark.getUrlList() : null;
                downloadUrls = urls != null ? urls : EmptyList2.INSTANCE;
            }
        }
        
        List<String> filteredDownloadUrls = downloadUrls == null ? EmptyList2.INSTANCE : downloadUrls;

        // 过滤vvic格式
        if ((Boolean) ConstantHolder882.watermarkEnabled.getValue() || (Boolean) SettingGroup800.formatFilterEnabled.getValue()) {
            List<String> filteredUrls = new ArrayList<>();
            for (String url : filteredDownloadUrls) {
                if (!StringsKt.contains(url, "vvic", false)) {
                    filteredUrls.add(url);
                }
            }

            // 发送过滤日志
            String joinedUrls = downloadUrls != null
                ? ListUtils17.join(downloadUrls, ",", null, null, null, 62)
                : null;
            FeedLogger.INSTANCE.log("download_image", 4, "vvic", joinedUrls);

            filteredDownloadUrls = filteredUrls;
        }

        // 过滤HEIC格式
        if ((Boolean) SettingGroup800.formatFilterEnabled.getValue()) {
            List<String> filteredUrls = new ArrayList<>();
            for (String url : filteredDownloadUrls) {
                if (!StringsKt.contains(url, "heic", false)) {
                    filteredUrls.add(url);
                }
            }
            filteredDownloadUrls = filteredUrls;
        }
        
        // 获取主URL和备用URL
        String mainUrl = ListUtils17.getFirst(filteredDownloadUrls);
        if (mainUrl == null) {
            mainUrl = ListUtils17.getFirst(downloadUrls);
        }
        
        // Backups are the rest of the filtered list, as a subList view. For example, ["a", "b",
        // "c"] gives main "a" and backups ["b", "c"]. When the main URL came from the fallback,
        // there are no backups.
        List<String> optionalUrls = 
            filteredDownloadUrls.size() > 1 ? filteredDownloadUrls.subList(1, filteredDownloadUrls.size()) : EmptyList2.INSTANCE;
        
        // 创建下载文件路径
        String fileName = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(FileNameUtils.sanitize(mainUrl)).append(mediaType)
        );
        
        // 准备下载目录
        DeferredValue2 downloadDir = DownloadConfig3.downloadDirForInit;
        // The deferred directory is read twice: once to create it and once for savePath.
        FileUtils4.prepareDir((String) downloadDir.getValue(), false);
        
        // 创建下载请求
        DownloadRequest7 request = DownloadServiceManager.INSTANCE.getDownloadService().with(mainUrl);
        request.fileName = fileName;
        request.savePath = (String) downloadDir.getValue();
        request.backupUrls = optionalUrls;
        // The emitter must actually be a DownloadEmitter, or this cast fails before the download
        // starts.
        request.extraListener = new DownloadCallbackListener((DownloadEmitter) responseEmitter, 6);
        request.start();
    }
}
