/*
 * Callable that deletes the media files held by its ToastHost: each fileMap path that passes the
 * check against ".bmp", then every file in netFileList, returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.mvtheme.MvNetFileBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.text.u;

public final class MvMediaCleanupTask<V> implements Callable {
    public final ToastHost owner;

    public MvMediaCleanupTask(ToastHost toastHost) {
        this.owner = toastHost;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("MvMediaProcessImpl@1cbd.quit$1");
        // fileMap must be a LinkedHashMap with String values or the casts throw; entries are
        // visited in insertion order.
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.owner.fileMap).entrySet()) {
            String path = (String) entry.getValue();
            String suffix = ".bmp";
            if (u.LJIILLIIL(path, suffix, false)) {
                MediaFileUtils.deleteFile((String) entry.getValue());
            }
        }
        // Net files are deleted with no suffix check.
        for (MvNetFileBean bean : (ArrayList<MvNetFileBean>) (ArrayList) this.owner.netFileList) {
            MediaFileUtils.deleteFile(bean.getFilePath());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MvMediaProcessImpl@1cbd.quit$1");
        return unit;
    }
}
