/*
 * Builds a file path under an "AIGC" subfolder of the configured root directory, creating that
 * folder first.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureUploadHandler;

import java.io.File;

/**
 * AIGC 相关文件路径管理工具。
 */
public final class AigcPathHelper {

    /**
     * 获取 AIGC 文件存储路径，并确保 AIGC 目录存在。
     */
    public static String getAigcFilePath(String filePath) {
        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append(AIGCPictureUploadHandler.pathConfig.getValue().rootDir);
        String separator = File.separator;
        String aigcPath = StringBuilderUtils.build(builder.append(separator).append("AIGC"));

        // Makes sure the AIGC directory exists before the path is returned; for root /data and
        // filePath a.png the result is /data/AIGC/a.png.
        ToolUtils47.ensureFile(aigcPath, false);

        StringBuilder sb = StringBuilderUtils.newBuilder().append(aigcPath).append(separator).append(filePath);
        String fullPath = StringBuilderUtils.build(sb);
        return fullPath;
    }
}
