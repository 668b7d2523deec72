/*
 * Shrinks an AI chat photo whose longer edge is over the configured upload limit, writing a JPEG
 * in the user's AI chat directory and pointing the media model at it. resolveMediaPath picks the
 * source: the model's path (resolved first if it is a URI), then files dir plus relative path plus
 * file name, then the bare relative path.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.io.File;

import kotlin.Pair;

public final class MediaResizeHelper {
    public static final int ZERO = 0;

    public MediaResizeHelper() {
    }

    public static String resolveMediaPath(MediaModel mediaModel) {
        String filePath;
        // A URI string is turned into a file path before the existence check.
        if (UriUtils6.isUriString(mediaModel.getFilePath())) {
            filePath = UriResolver.resolve(ServiceLocator30.appContext, UriProtector.parse(mediaModel.getFilePath()));
        } else {
            filePath = mediaModel.getFilePath();
        }
        if (FileChecker.isExistingLocalPath(filePath)) {
            return filePath;
        }
        filePath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ViewUtils5.getFilesDir().getPath())
                .append(File.separator).append(mediaModel.relativePath).append(mediaModel.fileName));
        if (FileChecker.isExistingLocalPath(filePath)) {
            return filePath;
        }
        // When neither candidate exists the relative path comes back as is, and it may not name an
        // existing file.
        return mediaModel.relativePath;
    }

    public static void resize(MediaModel mediaModel) {
        // The limit is inclusive: with 1080, a 1080x720 image returns at once while a 1200x800 one
        // is resized.
        if (Math.max(mediaModel.width, mediaModel.height) <= AiChatConfig.getConfig().uploadPhotoMaxEdge) {
            return;
        }

        ImSdk.INSTANCE.getClass();
        ImSdk.init();
        MediaUploadContext uploadContext = MediaUploadContext.INSTANCE;

        String userId = String.valueOf(CurrentUserHelperKt.getCurrentUserIdLong());
        String path = ServiceLocator30.getServices().getFileServices().getPathService()
                .resolvePath(PathType3.AI_CHAT, userId, true).getPath();

        String mediaPath = resolveMediaPath(mediaModel);
        // The name is a hash of the source path, so the same source always maps to the same output
        // file; an empty path falls back to the current time in milliseconds.
        String fileName = mediaPath.length() > 0 ? FileNameUtils.hash(mediaPath) : String.valueOf(System.currentTimeMillis());

        String outputPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(path).append(fileName).append(".jpg"));
        // The returned pair holds the output width and height, which are written into the model
        // below.
        Pair<Integer, Integer> dims = ImageTemplateSender.resize(ServiceLocator30.appContext, mediaPath, outputPath, AiChatConfig.getConfig().uploadPhotoMaxEdge,
                new TemplateLimits(AiChatConfig.getConfig().uploadPhotoMaxEdge));
        int w = dims.getFirst();
        int h = dims.getSecond();
        // From here the model describes the resized copy; its byte size is read from the written
        // file.
        mediaModel.setFilePath(outputPath);
        mediaModel.width = w;
        mediaModel.height = h;
        mediaModel.fileSize = FileUtils5.getSize(outputPath);
        AiChatLogger2.log("AiChatMediaModelHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Resize from ").append(mediaPath).append(" to ")
                .append(outputPath).append(", new resolution: ").append(mediaModel.width).append(" x ").append(mediaModel.height)
                .append(", file size: ").append(mediaModel.fileSize)));
    }
}
