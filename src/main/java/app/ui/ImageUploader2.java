/*
 * Handles image messages before upload and also supplies content-URI helpers. The constructor
 * configures a BDImageXUploader from an auth config. The static helpers turn a content URI into a
 * file path, a display name, or a copy in the cache directory. sendMessages logs an upload event
 * for each image, then follows one of two paths. If the feature gate is off, it reports every
 * image as failed and notifies the sender. Otherwise it fetches a valid auth config, and the
 * callback receives this instance, the sender and the list. close releases the uploader once.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.h;
import com.google.gson.n;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.local_test.LocalTestApi;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.net.TakoImageUploadAuthConfig;
import com.ss.bduploader.BDImageXUploader;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.a0;

import org.json.JSONObject;

public final class ImageUploader2 implements ConversationSink2 {
    public final BDImageXUploader uploader;
    /**
     * Set once close has run, so the uploader is closed at most once.
     */
    public boolean closed;

    public ImageUploader2(TakoImageUploadAuthConfig config) {
        BDImageXUploader uploader = new BDImageXUploader();
        // A null config leaves the domain and every credential null. The retry, timeout, HTTPS and
        // failure limits are set the same way either way.
        uploader.setUploadDomain(config==null ? null : config.domain);
        uploader.setTopAccessKey(config == null ? null : config.accessKeyId);
        uploader.setTopSecretKey(config == null ? null : config.secretAccessKey);
        uploader.setTopSessionToken(config == null ? null : config.sessionToken);
        uploader.setServiceID(config == null ? null : config.serviceId);
        uploader.setOpenBoe(ServiceManager.get().getService(LocalTestApi.class).enableBoe());
        uploader.setFileRetryCount(2);
        uploader.setRWTimeout(10);
        uploader.setEnableHttps(1);
        uploader.setMaxFailTime(5);
        this.uploader = uploader;
    }

    /**
     * Matching ignores case through Locale.US, so "IMAGE/PNG" gives ".png". Null, empty and
     * unlisted types give ".bin".
     */
    public static String getExtensionForMimeType(String str) {
        if (str == null || str.length() == 0) {
            return ".bin";
        }
        switch (str.toLowerCase(Locale.US)) {
            case "image/jpeg": return ".jpg";
            case "image/png": return ".png";
            case "image/webp": return ".webp";
            case "image/gif": return ".gif";
            case "video/mp4": return ".mp4";
            default: return ".bin";
        }
    }

    /**
     * Queries the _data column for the URI, passing the selection and its arguments through
     * unchanged. Returns null when the query returns null, there is no row, the column is absent,
     * or anything throws.
     */
    public static String getFilePath(Context context, Uri uri, String str, String[] strArr) {
        String[] strArr2 = new String[]{"_data"};
        try {
            Cursor query = ApiCallHooks.queryContent(context.getContentResolver(), uri, strArr2, str, strArr, null,
                    new ApiCallCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3z0QFIsnmy9zutlHwjhg8GWzgNEGyy8jC7Rm+93g",
                            null));
            if (query == null) {
                return null;
            }
            String path = null;
            try {
                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex("_data");
                    if (columnIndex >= 0) {
                        path = query.getString(columnIndex);
                    }
                }
            } catch (Throwable th) {
                // The cursor is closed with the pending throwable attached, then rethrown; the
                // outer catch turns it into null.
                CloseableUtils.closeResource(query, th);
                throw th;
            }
            CloseableUtils.closeResource(query, null);
            return path;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * getColumnIndexOrThrow throws when the column is missing, and the outer catch then returns
     * null instead of a name.
     */
    public static String getDisplayName(ContentResolver contentResolver, Uri uri) {
        String[] strArr = new String[]{"_display_name"};
        try {
            Cursor query = ApiCallHooks.queryContent(contentResolver, uri, strArr, null, null, null,
                    new ApiCallCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3z0QFIsnmy9zutlHwjhg8GWzgNEGyy8jC7Rm+93g",
                            null));
            if (query == null) {
                return null;
            }
            String displayName;
            try {
                if (query.moveToFirst()) {
                    displayName = query.getString(query.getColumnIndexOrThrow("_display_name"));
                } else {
                    displayName = null;
                }
            } catch (Throwable th) {
                CloseableUtils.closeResource(query, th);
                throw th;
            }
            CloseableUtils.closeResource(query, null);
            return displayName;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Copies the URI's content into a file in the cache directory and returns its absolute path.
     * Returns null when no stream can be opened or when an Exception is thrown.
     */
    public static String copyToTempFile(Context context, Uri uri) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String displayName = getDisplayName(contentResolver, uri);
            if (displayName != null) {
                // Only the last path segment of the reported name is used.
                displayName = new File(displayName).getName();
                // Rejecting "." and ".." keeps the target from resolving to the cache directory
                // itself or to its parent.
                if (displayName.isEmpty() || displayName.equals(".") || displayName.equals("..")) {
                    displayName = null;
                }
            }
            if (displayName == null) {
                // Without a usable name, the file is named from the current time, for example
                // "picker_" followed by the milliseconds.
                displayName = "picker_" + System.currentTimeMillis();
            }
            // Names without an extension get one derived from the MIME type.
            if (a0.LJJLIIIJLLLLLLLZ('.', displayName, "").length() <= 0) {
                displayName = displayName + getExtensionForMimeType(contentResolver.getType(uri));
            }
            File file = new LocalFile(ViewUtils5.getCacheDir(context), displayName);
            InputStream openInputStream = ContentResolverHelper.openInputStream(contentResolver, uri);
            // A null stream returns before anything is written to the target file.
            if (openInputStream == null) {
                return null;
            }
            try {
                // The output is closed before the input. Each is closed with the pending throwable
                // on failure, and that throwable is then rethrown.
                FileOutput fileOutputStream = new FileOutput(file);
                try {
                    StreamUtils2.copy(openInputStream, fileOutputStream);
                } catch (Throwable th3) {
                    CloseableUtils.closeResource(fileOutputStream, th3);
                    throw th3;
                }
                CloseableUtils.closeResource(fileOutputStream, null);
            } catch (Throwable th5) {
                CloseableUtils.closeResource(openInputStream, th5);
                throw th5;
            }
            CloseableUtils.closeResource(openInputStream, null);
            return file.getAbsolutePath();
        } catch (Exception e) { return null; }
    }

    @Override
    public final void sendMessages(String str, List list, String str2, ImageMessageSender sender) {
        long currentTimeMillis = System.currentTimeMillis();
        // The list must be an ArrayList; any other List implementation throws ClassCastException
        // here.
        Iterator it = ((ArrayList) list).iterator();
        while (it.hasNext()) {
            BaseImage baseImage = (BaseImage) it.next();
            String str3 = "";
            String messageId = str != null ? str : str3;
            // indexOf returns the first equal element, so equal images in the list all report the
            // same index.
            int imageIndex = ((ArrayList) list).indexOf(baseImage);
            String imageInfo = imageInfoJson(baseImage);
            // Failures while logging the event are ignored.
            try {
                JSONObject params = new JSONObject();
                params.put("image_index", imageIndex);
                params.put("message_id", messageId);
                params.put("image_info", imageInfo);
                TikbotMobReporter.eventSender.send("tikbot_image_upload", params);
            } catch (Throwable th) {
            }
        }
        // With the gate off, nothing is uploaded. The sender is notified, and each image is
        // reported with code -10001, "network not available", and the time elapsed since the
        // start.
        if (!FeatureGate69.isEnabled()) {
            sender.sendAndNotify();
            Iterator it2 = ((ArrayList) list).iterator();
            while (it2.hasNext()) {
                BaseImage baseImage2 = (BaseImage) it2.next();
                String str4 = str != null ? str : "";
                TikbotMobReporter.reportImageUploadResult(str4, null, ((ArrayList) list).indexOf(baseImage2), -10001L, "network not available", (System.currentTimeMillis() - currentTimeMillis), imageInfoJson(baseImage2), str2);
            }
            return;
        }
        boolean z = false;
        Long l = null;
        // The start time, sender, this instance, both ids and the list are captured so the
        // callback can carry on once a config arrives.
        TakoImageUploadAuthConfigCache.fetchValidUploadAuthConfig(TakoImageUploadAuthConfigCache.INSTANCE, z, l, new UploadAuthConfigCallback(currentTimeMillis, sender, this, str, str2, list), 3);
    }

    /**
     * Builds a JSON string under the keys width, height, size and compressed_size. If anything
     * throws, the string of the object as it stood at that point is returned.
     */
    public static String imageInfoJson(BaseImage baseImage) {
        h json = new h();
        try {
            n gson = new n();
            gson.LJJIFFI(baseImage.getWidth(), "width");
            gson.LJJIFFI(baseImage.getHeight(), "height");
            // Sizes are reported in megabytes.
            Long originalFileSize = baseImage.getOriginalFileSize();
            // For example, 3145728 bytes gives 3.0. A missing size gives 0.0.
            gson.LJJIFFI(((originalFileSize != null ? originalFileSize : 0.0d) / ((double) 1048576)), "size");
            Long compressedFileSize = baseImage.getCompressedFileSize();
            gson.LJJIFFI(((compressedFileSize != null ? compressedFileSize : 0.0d) / ((double) 1048576)), "compressed_size");
            json.LJJ(gson);
        } catch (Throwable th) {
        }
        return json.toString();
    }

    @Override
    public final void close() {
        if (!this.closed) {
            this.uploader.close();
            this.closed = true;
        }
    }
}
