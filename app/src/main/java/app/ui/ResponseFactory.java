/*
 * Builds the callback payloads for file operations. failure wraps an error code and message with
 * status 1, and success wraps the entity and extra map with status 0.
 */
package app.ui;

import java.util.Map;

import kotlin.text.StringsKt;

public final class ResponseFactory {
    public static FileOpCallbackData failure(FileErrorCode storageErrorCode, String detail) {
        int code = storageErrorCode.getCode();
        String msg = storageErrorCode.getMsg();
        // A blank detail leaves the code's message as it is; otherwise the detail is appended
        // after one space, so "X" plus "y" gives "X y".
        if (!StringsKt.isBlank(detail)) {
            msg = msg + " " + detail;
        }
        return new FileOpCallbackData(1, new StorageResult(false, null, new ErrorInfo14(code, msg), null));
    }

    public static FileOpCallbackData success(FileEntity fileEntity, Map map) {
        return new FileOpCallbackData(0, new StorageResult(true, fileEntity, null, map));
    }
}
