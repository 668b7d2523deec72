/*
 * Loads face stretch data from a string. An empty string returns empty data at once; any other
 * string is parsed on the IO dispatcher.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.facestretch.LocalFaceStretchData;

import java.util.ArrayList;

public final class FaceStretchDataLoader {

    public static Object loadFaceStretchData(String str, SuspendContinuationImpl continuationImpl) {
        // The string must be non-null, since length() is called on it before anything else.
        if (str.length() == 0) {
            return new LocalFaceStretchData(new ArrayList());
        }
        return CoroutineLauncher6.withContext(continuationImpl, CoroutineDispatchers.IO, new FaceStretchParseTask(str, null));
    }
}
