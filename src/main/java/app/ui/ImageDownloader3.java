/*
 * Chooses which URL of a photo-mode post to download and starts that download into the activity's
 * cache directory. resolveUrl picks a URL list from the share's transcode setting and the
 * live-photo status, can drop vvic and heic entries, and returns the first URL that does not start
 * with "file". download builds the file name from the sanitized URL plus .mp4 or .png. It then
 * wraps the caller's listener in a DownloadCallbackAdapter that also holds this instance. The
 * activity, event sender and quality pair are fixed at construction.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager;
import com.ss.android.ugc.aweme.feed.model.ACLCommonShare;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LivePhotoStruct;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.profile.model.User;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

public class ImageDownloader3 {
    public static final int MODE_DEFAULT = 0;
    /**
     * Held weakly so a pending download does not keep the activity alive; once the activity is
     * collected, download starts nothing.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Each instance gets its own sender, bound to a NoOpListener3 model; PhotoDownloadListener
     * hands it to DownloadCallback14.onReady.
     */
    public final EventSender5<?, ?> sender;
    /**
     * Null when the constructor gets no quality value; otherwise the pair produced by
     * QualityMapper.
     */
    public final Pair<Integer, String> quality;
    public String downloadPath;

    public ImageDownloader3(WeakReference<Activity> activityRef, Integer qualityValue) {
        this.activityRef = activityRef;
        
        // 初始化EventSender
        EventSender5<?, ?> sender = new EventSender5<>();
        ((EventSender5) sender).bindModel(new NoOpListener3());
        this.sender = sender;
        
        this.quality = qualityValue != null ? QualityMapper.mapQuality(qualityValue) : null;
    }

    /**
     * Returns false whenever the isLivePhoto flag is false. photoType stays 0 unless aweme is
     * non-null and LivePhotoUtils supports that index.
     */
    public static boolean isLivePhoto(Aweme aweme, int photoIndex, boolean isLivePhoto) {
        int photoType = 0;
        if (aweme != null && LivePhotoUtils.isSupported(photoIndex, aweme)) {
            photoType = LivePhotoUtils.getMediaType(photoIndex, aweme);
        }
        
        if (!isLivePhoto) {
            return false;
        }
        
        // 判断是否为Live Photo
        if (WatermarkSwitch.isEnabled()) {
            return photoType == 2 || (photoType == 1 && PhotoCountUtils.getCount(aweme) == 1);
        }
        return FeatureGateNuTwo.isEnabled() && photoType > 0;
    }
    
    public void download(String url, DownloadListener3 listener, DownloadCallback13 config, boolean isLivePhoto) {
        // Paired with the MethodIDManager.LJ() call at the end; both run whether or not a request
        // is started.
        boolean needFlush = MethodIDManager.LJI(137876);

        Activity activity = this.activityRef.get();
        // If the activity is gone, no request is made and the listener never hears anything.
        if (activity != null) {
            // 根据是否Live Photo设置文件扩展名
            String extension = isLivePhoto ? ".mp4" : ".png";
            String fileName = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(FileNameUtils.sanitize(url)).append(extension)
            );
            String saveDir = CacheDirectoryProvider.getCacheDir(activity);
            // The directory is prepared before the request is built, so the savePath given below
            // already exists.
            FileUtils4.prepareDir(saveDir, false);
            
            // 创建下载请求
            DownloadRequest7 request = DownloadServiceManager.INSTANCE.getDownloadService().with(url);
            request.fileName = fileName;
            request.savePath = saveDir;
            // The adapter gets the caller's listener, this downloader and the live-photo flag, so
            // callbacks can reach this instance's state.
            request.listener = new DownloadCallbackAdapter(listener, this, isLivePhoto);
            request.start();
        }

        if (needFlush) {
            MethodIDManager.LJ();
        }
    }

    /**
     * Requires a non-null config, and a non-null aweme when config.useUrlModel is false. Returns
     * null whenever no usable URL is found.
     */
    public String resolveUrl(Aweme aweme, int photoIndex, DownloadCallback13 config, boolean isLivePhoto) {
        // 检查是否使用URL模型
        if (config.useUrlModel) {
            UrlModel urlModel = config.urlModel;
            if (urlModel != null) {
                List<String> urlList = urlModel.getUrlList();
                // 获取封面图片
                if (urlList != null && urlList.size() > 0 && config.isCover) {
                    List<String> urlList2 = urlModel.getUrlList();
                    // The list is read again, and the null check is repeated on the second read
                    // before taking index 0.
                    return urlList2 != null ? ListProtector.get(urlList2, 0) : null;
                }
            }
        } else {
            // 检查照片模式图片信息
            PhotoModeImageInfo photoInfo = aweme.getPhotoModeImageInfo();
            int imageCount = 0;
            if (photoInfo != null) {
                List<PhotoModeImageUrlModel> imageList = photoInfo.getImageList();
                imageCount = imageList != null ? imageList.size() : 0;
            }
            
            // photoIndex must be below the image count. For example, with 3 images, index 3
            // returns null.
            if (imageCount > photoIndex) {
                // 获取照片模式图片URL模型
                PhotoModeImageUrlModel photoImageUrl = null;
                // Covers use the post's single cover image, whatever photoIndex is.
                if (config.isCover) {
                    PhotoModeImageInfo info = aweme.getPhotoModeImageInfo();
                    photoImageUrl = info != null ? info.getImagePostCover() : null;
                } else {
                    PhotoModeImageInfo info = aweme.getPhotoModeImageInfo();
                    if (info != null) {
                        List<PhotoModeImageUrlModel> imageList = info.getImageList();
                        photoImageUrl = imageList != null ? ListProtector.get(imageList, photoIndex) : null;
                    }
                }
                    
                // 根据转码类型获取下载URL
                List<String> downloadUrlList = null;
                // A null share, or a transcode type other than 1 or 3, leaves downloadUrlList
                // null, so the method ends with null.
                ACLCommonShare share = config.share;
                if (share != null) {
                    int transcodeType = share.getTranscode();
                    switch (transcodeType) {
                        // Type 1 takes the no-watermark address: the live photo's video, or the
                        // display image.
                        case 1:
                            if (isLivePhoto(aweme, photoIndex, isLivePhoto)) {
                                LivePhotoStruct livePhotoStruct = photoImageUrl != null ? photoImageUrl.getLivePhotoStruct() : null;
                                Video videoModel = livePhotoStruct != null ? livePhotoStruct.getVideoModel() : null;
                                UrlModel downloadAddr = videoModel != null ? videoModel.getDownloadNoWatermarkAddr() : null;
                                downloadUrlList = downloadAddr != null ? downloadAddr.getUrlList() : null;
                            } else {
                                UrlModel displayImageNoWatermark = photoImageUrl != null ? photoImageUrl.getDisplayImageNoWatermark() : null;
                                downloadUrlList = displayImageNoWatermark != null ? displayImageNoWatermark.getUrlList() : null;
                            }
                            break;
                        case 2:
                            // Type 2 yields no URL and only sets the global downloadMode to 1.
                            // PhotoDownloadListener later passes that value to onReady.
                            DownloadState8.downloadMode = 1;
                            break;
                        // Type 3 takes watermarked addresses: the live photo's plain download
                        // address, or an image watermarked for the owner or for other users.
                        case 3:
                            if (isLivePhoto(aweme, photoIndex, isLivePhoto)) {
                                LivePhotoStruct livePhotoStruct = photoImageUrl != null ? photoImageUrl.getLivePhotoStruct() : null;
                                Video videoModel = livePhotoStruct != null ? livePhotoStruct.getVideoModel() : null;
                                UrlModel downloadAddr = videoModel != null ? videoModel.getDownloadAddr() : null;
                                downloadUrlList = downloadAddr != null ? downloadAddr.getUrlList() : null;
                            } else {
                                IAccountUserService accountService = ServiceLocator31.getAccountService();
                                User author = aweme.getAuthor();
                                String authorId = author != null ? author.getUid() : null;
                                // 作者本人下载时使用作者水印图
                                boolean isCurrentUser = ((AccountUserServiceImpl) accountService).isCurrentUser(authorId);
                                if (isCurrentUser) {
                                    UrlModel ownerWatermarkImage = photoImageUrl != null ? photoImageUrl.getOwnerWatermarkImage() : null;
                                    downloadUrlList = ownerWatermarkImage != null ? ownerWatermarkImage.getUrlList() : null;
                                } else {
                                    UrlModel userWatermarkImage = photoImageUrl != null ? photoImageUrl.getUserWatermarkImage() : null;
                                    downloadUrlList = userWatermarkImage != null ? userWatermarkImage.getUrlList() : null;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                    
                // Substituting an empty list lets the filter and search loops below run without
                // null checks.
                List<String> candidateList = downloadUrlList != null ? downloadUrlList : EmptyList2.INSTANCE;
                    
                // 过滤vvic和HEIC图片（如果需要）
                if ((Boolean) SettingGroup800.formatFilterEnabled.getValue()) {
                    ArrayList<String> withoutVvic = new ArrayList<>();
                    for (String url : candidateList) {
                        if (!StringsKt.contains(url, "vvic", false)) {
                            withoutVvic.add(url);
                        }
                    }
                    ArrayList<String> withoutHeic = new ArrayList<>();
                    for (String url : withoutVvic) {
                        if (!StringsKt.contains(url, "heic", false)) {
                            withoutHeic.add(url);
                        }
                    }
                    candidateList = withoutHeic;
                }
                    
                // 返回第一个非本地文件URL
                for (String url : candidateList) {
                    if (!StringsKt.startsWith(url, "file", false)) {
                        return url;
                    }
                }
                
                // 过滤后没有可用URL时，从原始列表中查找
                if (downloadUrlList != null) {
                    for (String url : downloadUrlList) {
                        if (!StringsKt.startsWith(url, "file", false)) {
                            return url;
                        }
                    }
                }
                // The list is empty, or every entry starts with "file".
                return null;
            }
        }
            
        // 如果没有符合条件的URL，返回null
        return null;
    }
}
