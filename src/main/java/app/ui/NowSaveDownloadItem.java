/*
 * Share-panel entry that saves an image file, named after a hash of the item's resolved URL, into
 * the cache directory, or hands over a copy already stored at that path. onShareStart stores the
 * share package and calls the inherited startDownload. performDownload reads that stored package's
 * extras and publishes them through the static extra bundle of DownloadState8. It then either
 * reuses the existing file or starts a fresh download through a weakly held activity. The entry is
 * enabled only when the item's download setting has show type 2, and its label resource index
 * follows that result.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.ACLCommonShare;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeACLShare;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

import kotlin.text.StringsKt;

public final class NowSaveDownloadItem extends DownloadAction2 implements SharePanelItem {
    public static final int DEFAULT_FLAGS = 0;

    public final Activity activity;
    public final Aweme aweme;
    public final String eventType;
    public final NowSaveFileNameSupplier fileNameSupplier;
    /**
     * Package from the latest onShareStart, set once sharing begins rather than in the
     * constructor; performDownload reads its extras and treats a null package or null extras as
     * empty values.
     */
    public SharePackage sharePackage;
    /**
     * Fixed tag passed to startDownload and to the stat and download calls in performDownload.
     */
    public final String clickTag;

    public NowSaveDownloadItem(Activity activity, String eventType, Aweme aweme) {
        this.activity = activity;
        this.aweme = aweme;
        this.eventType = eventType;
        this.clickTag = "click_download_icon";
        // The supplier keeps a back-reference to this item and answers with its eventType.
        this.fileNameSupplier = new NowSaveFileNameSupplier(this);
    }

    @Override
    public int getDefaultPosition() {
        return 0;
    }

    @Override
    public int getIconRes() {
        return R.raw.icon_arrow_down_to_line_bold;
    }

    @Override
    public int getIconResAlt() {
        return R.raw.icon_2pt_arrow_to_bottom;
    }

    @Override
    public float getAlpha() {
        return -1.0f;
    }

    @Override
    public boolean isSecondaryAction() {
        return false;
    }

    @Override
    public ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @Override
    public int getLabelRes() {
        // Returns 1 while enable() reports the entry disabled and 0 once it is enabled.
        return !enable() ? 1 : 0;
    }

    @Override
    public void bindLabel(TextView textView) {
        ShareActionHelper.bindLabel(this, textView);
    }

    @Override
    public void onShareStart(Context context, BaseSharePackage sharePackage) {
        // Stored before starting so performDownload can read the package extras; the cast throws
        // ClassCastException if the panel passes any other BaseSharePackage type.
        this.sharePackage = (SharePackage) sharePackage;
        startDownload(activity, context, aweme, (SharePackage) sharePackage, clickTag, eventType, fileNameSupplier, false);
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public String key() {
        return "now_save";
    }

    @Override
    public boolean enable() {
        // Enabled only when the ACL info and its download setting both exist and the show type
        // equals 2; a null at either step gives false.
        AwemeACLShare aclShare = aweme.awemeACLShareInfo;
        boolean enabled = false;
        if (aclShare != null) {
            ACLCommonShare downloadGeneral = aclShare.getDownloadGeneral();
            if (downloadGeneral != null && downloadGeneral.getShowType() == 2) {
                enabled = true;
            }
        }
        return enabled;
    }

    @Override
    public void performDownload(Context context, DownloadActionCallback callback) {
        // 1. Create config
        NowSaveConfigBuilder configBuilder = new NowSaveConfigBuilder(0);
        // Auto-save is switched off, and the item's download setting (null when there is no ACL
        // info) goes into the config used by the fresh-download branch below.
        configBuilder.autoSave = false;
        AwemeACLShare aclShare = aweme.awemeACLShareInfo;
        configBuilder.downloadGeneral = aclShare != null ? aclShare.getDownloadGeneral() : null;
        DownloadCallback13 downloadNowSaveConfig = configBuilder.build();

        // 2. Create params
        Bundle params = new Bundle();
        String nowType = sharePackage != null && sharePackage.extras != null ? sharePackage.extras.getString("now_type") : null;
        // Absent extras are written as empty strings, so both keys are present in the bundle even
        // when the package lacks them.
        BundleHelper.putString("now_type", nowType == null ? "" : nowType, params);
        String shareType = sharePackage != null && sharePackage.extras != null ? sharePackage.extras.getString("download_method") : null;
        BundleHelper.putString("download_method", shareType != null ? shareType : "", params);

        // 3. Set DownloadManager static info
        DownloadState8 downloadManager = DownloadState8.INSTANCE;
        // Static state shared across the class: every later performDownload replaces this bundle.
        DownloadState8.extraBundle = params;
        if (sharePackage != null && sharePackage.extras != null) {
            sharePackage.extras.getString("download_method");
        }
        // 4. Compute download path
        String url = ImageUrlResolver.resolve(aweme);
        // The cache file name is the hash of the resolved image URL plus .png, so repeat downloads
        // of one URL look for a file at the same path.
        String fileName = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(FileHashUtils.getHashedFilename(url)).append(".png"));
        String downloadDir = CacheDirectoryProvider.getDirectory(context);
        // Joins directory and name with exactly one slash: a directory of /cache gives
        // /cache/<hash>.png, and /cache/ gives the same path instead of a double slash.
        boolean endsWithSlash = StringsKt.endsWith(downloadDir, "/", false);
        String savePath = endsWithSlash
                ? StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(downloadDir).append(fileName))
                : StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(downloadDir).append('/').append(fileName));
        // 5. Log stats
        String enterFrom = sharePackage != null && sharePackage.extras != null ? sharePackage.extras.getString("enter_from") : null;
        // A missing enter_from is passed on to the stats call as an empty string.
        if (enterFrom == null) {
            enterFrom = "";
        }
        String fromGroupId = PlaylistSearchHelper.get(context).getFromGroupId();
        String newsId = PlaylistSearchHelper.get(context).getNewsId();
        ImageQualityMapper.apply(aweme, enterFrom, clickTag, fromGroupId, newsId, params);

        // 6. Check if file exists
        boolean fileExists = FileCopier.exists(savePath);
        // A file already at savePath is handed over directly instead of being downloaded again;
        // the item is first recorded as current on both download state holders.
        if (fileExists) {
            DownloadState8.currentAweme = DownloadFailureState.currentAweme = aweme;
            DownloadState8.downloadFile(downloadManager, savePath, false, 24);
        } else {
            // 7. Setup downloader and start the download
            ActivityImageDownloader downloader = new ActivityImageDownloader(new WeakReference<>(activity), callback.downloadListener);
            // Passes a one-element set holding 0 and the config built in step 1.
            DownloadState8.download(downloadManager, eventType, clickTag, downloader, aweme, SetFactory.setOf(new Integer[]{0}), downloadNowSaveConfig, false, null, 384);
        }
    }

    @Override
    public void onShareDispatch(Context context, BaseSharePackage sharePackage) {
        // Panel dispatch, click and long-click handling are all delegated to ShareActionHelper
        // with this item as the subject.
        ShareActionHelper.onShareDispatch(context, sharePackage, this);
    }

    @Override
    public void onShareCancel(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public void onItemClick(View view, BaseSharePackage sharePackage) {
        ShareActionHelper.onItemClick(this, view, sharePackage);
    }

    @Override
    public void onItemLongClick(View view, BaseSharePackage sharePackage) {
        ShareActionHelper.onItemLongClick(this, view, sharePackage);
    }

    @Override
    public void onItemPreview(View view, BaseSharePackage sharePackage) {
    }

    @Override
    public String label() {
        return "";
    }

    @Override
    public int compareWith(ShareDisplayContext context) {
        // Ordering against other entries is decided by ShareActionHelper from the display context
        // alone.
        return ShareActionHelper.compareWith(context);
    }

    @Override
    public void bindIcon(ImageView imageView, View view, int i) {
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public String getExtraText() {
        return "";
    }

    @Override
    public ShareItemStyle getStyle() {
        return ShareItemStyle.NORMAL;
    }

    @Override
    public int getSortWeight() {
        // The sort weight is a string resource id rather than a computed number.
        return R.string.ls_;
    }
}
