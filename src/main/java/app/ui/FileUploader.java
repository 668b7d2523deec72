/*
 * Receives a POSTed file and stores it as a .zip in a debug-package directory under the app's
 * files directory. upload takes one temporary file saved by the request layer and derives a target
 * name from the client's file name. copyFile copies the data and then deletes the temporary file,
 * and the callback is given the final path. debugPackagesPath finds the files directory, caching
 * it in FilesDirCache, and falls back to the application held by ActivityThread when the given
 * context fails. Errors become 400 or 500 text replies with CORS headers.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.u;

public final class FileUploader {
    
    // 处理文件上传请求，接收ZIP文件并保存到指定目录
    public static HttpResponse3 upload(Context context, HttpRequest3 request, BridgeCallback7 bridgeCallback) throws Throwable {
        // Any method other than POST is refused with 405 before any parameters are parsed.
        if (((HttpRequestImpl) request).method != HttpMethod7.POST) {
            return CorsResponses.corsResponse(HttpStatus2.METHOD_NOT_ALLOWED, "text/plain", "仅支持POST方法");
        }
        
        // Only IOException and BridgeException2 are turned into replies; other Throwables, such as
        // the one debugPackagesPath throws when no context is found, propagate out of upload.
        try {
            // The code treats each entry that fillParams adds as an upload field name mapped to
            // the path of a temporary copy of that file.
            HashMap<String, String> hashMap = new HashMap<>();
            ((HttpRequestImpl) request).fillParams(hashMap);
            
            // 检查是否有文件上传
            if (hashMap.isEmpty()) {
                return CorsResponses.corsResponse(HttpStatus2.BAD_REQUEST, "text/plain", "未找到上传的文件");
            }
            
            // 获取第一个上传的文件信息
            Map.Entry<String, String> fileEntry = (Map.Entry) ListUtils17.first(hashMap.entrySet());
            String fileKey = fileEntry.getKey();
            String tempPath = fileEntry.getValue();
            
            // 获取原始文件名
            String fileName = (String) ((HashMap) ((HttpRequestImpl) request).getFiles()).get(fileKey);
            // getFiles maps the same field name to the file name the client sent; if there is no
            // entry, the name falls back to unknown.zip.
            if (fileName == null) {
                fileName = "unknown.zip";
            }
            // 只保留文件名部分，防止路径穿越
            fileName = new File(fileName).getName();

            // 确保文件有.zip扩展名
            String targetName = fileName;
            // The name has already been cut to its last path element, so ../../x.zip arrives here
            // as x.zip.
            if (!u.LJIILLIIL(targetName, ".zip", true)) {
                // Appends rather than replacing any existing extension.
                targetName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(targetName).append(".zip"));
            }

            // The target is <debug dir>/<name>; debugPackagesPath can throw if no context yields a
            // files directory.
            LocalFile localFile = new LocalFile(debugPackagesPath(context), targetName);

            File file = localFile.getParentFile();
            // Creates the whole directory chain on the first upload.
            if (file != null) {
                file.mkdirs();
            }
            copyFile(new LocalFile(tempPath), localFile);

            // The callback gets the path only after the copy has finished and the temporary file
            // has been deleted.
            if (bridgeCallback != null) {
                bridgeCallback.onFileUploaded(localFile.getAbsolutePath());
            }

            return CorsResponses.corsResponse(HttpStatus2.OK, "text/plain", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("文件上传成功: ").append(localFile.getAbsolutePath())));
        } catch (IOException e) {
            // The exception message is also returned to the client in the body.
            ViewUtils5.logError(e);
            // 服务器5xx错误返回500，错误信息记录到日志
            return CorsResponses.corsResponse(HttpStatus2.INTERNAL_ERROR, "text/plain", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("服务器错误: ").append(e.getMessage())));
        } catch (BridgeException2 e2) {
            ViewUtils5.logError(e2);
            // 客户端4xx错误返回400
            return CorsResponses.corsResponse(HttpStatus2.BAD_REQUEST, "text/plain", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("请求错误: ").append(e2.getMessage())));
        }
    }
    
    // 复制文件到调试包目录，完成后删除源文件
    public static void copyFile(LocalFile source, LocalFile destination) throws IOException {
        // Each stream is closed in its own finally through CloseableUtils.close, which is given
        // the exception raised in the body, if any. The output is closed before the input.
        FileInputStream mInputStream = new CacheFileInputStream(source);
        Throwable inputError = null;
        try {
            FileOutputStream output = new FileOutput(destination);
            Throwable outputError = null;
            try {
                // Copies in 4096-byte chunks until read returns -1. Only the bytes actually read
                // are written, so a final short chunk of 1000 bytes writes exactly 1000.
                byte[] buffer = new byte[4096];
                int length;
                while ((length = mInputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, length);
                }
            } catch (Throwable th) {
                // Kept so that close can tell a copy failure apart from its own failure before the
                // error is rethrown.
                outputError = th;
                throw th;
            } finally {
                CloseableUtils.close(output, outputError);
            }
        } catch (Throwable th) {
            // Same pairing for the input stream, covering failures that come from opening or
            // closing the output.
            inputError = th;
            throw th;
        } finally {
            CloseableUtils.close(mInputStream, inputError);
        }
        // Reached only when the copy and both closes finish without throwing; after a failure the
        // temporary file stays in place.
        source.delete(); // 删除源文件
    }
    
    /**
     * Returns <filesDir>/MinisNativeRuntime/Library/Caches/minis_debug_pkgs.
     */
    public static String debugPackagesPath(Context context) throws Throwable {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        File filesDir = FilesDirCache.filesDir;
        // The cached directory is reused only when it is set and FilesDirCache.ready is true; this
        // method itself does not set ready.
        if (filesDir == null || !FilesDirCache.ready) {
            try {
                FilesDirCache.filesDir = context.getFilesDir();
            } catch (Throwable th) {
                // If getFilesDir throws, the application is read by reflection from
                // ActivityThread's static currentActivityThread and its mInitialApplication field.
                Context application = null;
                try {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Object currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
                    Field field = activityThreadClass.getDeclaredField("mInitialApplication");
                    field.setAccessible(true);
                    Object initialApplication = field.get(currentActivityThread);
                    if (initialApplication instanceof Application) {
                        Application app = (Application) initialApplication;
                        application = app.getApplicationContext();
                        System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Application context obtained through ActivityThread: ").append(application)));
                    } else {
                        System.out.println("Error: mInitialApplication is not an instance of Application");
                    }
                } catch (Exception e) {
                    System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error: ").append(e.getMessage())));
                }
                // When the fallback also fails, the original message, DebugContextInit.describe()
                // and a note are combined into a new Throwable for upload's caller.
                if (application == null) {
                    throw new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(th.getMessage()).append(":").append(DebugContextInit.describe()).append(" applicationContext is null")));
                }
                FilesDirCache.filesDir = application.getFilesDir();
                // Runs only on the fallback path, with the application context that was found
                // there.
                DebugContextInit.init(application);
            }
            filesDir = FilesDirCache.filesDir;
        }
        // If the files directory is null, the returned path begins with the text null, because
        // StringBuilder appends a null string that way.
        return StringBuilderUtils.build(sb.append(filesDir != null ? filesDir.getAbsolutePath() : null).append("/MinisNativeRuntime/Library/Caches/minis_debug_pkgs"));
    }
}
