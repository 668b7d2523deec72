/*
 * Reads a list of strings from the plugin_order_history array of a JSON file at
 * MiniAppRouter.pluginOrderHistoryPath, as a coroutine body that runs straight through. invoke
 * makes a fresh instance through create and runs its invokeSuspend with Unit as input. Strings are
 * copied in array order into a new list. A missing or zero-length file, or any exception while
 * reading or parsing, yields _0o4L.INSTANCE. Each of the two return paths ends the trace section
 * with the same label before returning.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

import X._02mF;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import X._0o4L;

@_0myo(c = "com.ss.android.ugc.aweme.minis.performance.nativegame.MinisNativeGameDownloadManager$getPluginCurrentOrder$2", f = "MinisNativeGameDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class PluginCurrentOrderLoader extends _0mlP implements Function2<_02mF, _03KS<? super List<String>>, Object> {
    public PluginCurrentOrderLoader(_03KS<? super PluginCurrentOrderLoader> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PluginCurrentOrderLoader((_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(_02mF coroutineScope, _03KS<? super List<String>> continuation) {
        return ((PluginCurrentOrderLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        TraceSection.begin("MinisNativeGameDownloadManager@99.getPluginCurrentOrder$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        File file = new LocalFile(MiniAppRouter.pluginOrderHistoryPath);
        // Both checks are needed: an empty file is treated like a missing one and never reaches
        // the JSON parser.
        if (file.exists() && file.length() != 0) {
            try {
                JSONArray jsonArray = JSONObjectProtectorUtils.getJSONArray(new JSONObject(FileContentUtils.readText(file)), "plugin_order_history");
                ArrayList arrayList = new ArrayList();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // Element i of the array becomes element i of the list, so
                    // {"plugin_order_history":["x","y"]} gives x, y.
                    arrayList.add(JSONArrayProtectorUtils.getString(jsonArray, i));
                }
                result = arrayList;
            } catch (Exception e) {
                // Any exception from reading, parsing or element access is logged and swallowed,
                // so the caller gets _0o4L.INSTANCE rather than an exception.
                CommonUtils.logException(e);
                result = _0o4L.INSTANCE;
            }
            TraceSection.end("MinisNativeGameDownloadManager@99.getPluginCurrentOrder$2");
            return result;
        }
        result = _0o4L.INSTANCE;
        TraceSection.end("MinisNativeGameDownloadManager@99.getPluginCurrentOrder$2");
        return result;
    }
}
