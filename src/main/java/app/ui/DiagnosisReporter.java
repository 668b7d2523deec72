/*
 * On scope entry, builds a scene record from the current page's host class, a fragment name and
 * the scene list, with the entered scene removed. It stores the extra data in
 * DiagnosisDropFrameMonitorTask.pendingExtras and posts the record as JSON to the monitor's
 * handler. On exit, it merges those stored extras with the current diagnosis extras into one JSON
 * object, resets the stored map and posts the object with the scene name.
 */
package app.ui;

import Y.ARunnableS3S1000000_4;
import Y.ARunnableS7S1100000_4;

import com.ss.android.ugc.aweme.diagnosis.DiagnosisDropFrameMonitorTask;
import com.ss.android.ugc.aweme.scene.SceneData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DiagnosisReporter implements ScopeListener {
    @Override
    public final void onEnter(String str) {
        ScenePageHost currentPage = PageStack.getCurrentPage();
        String str2 = "";
        Object host;
        // Uses an empty string when there is no current page or the page has no host.
        String name = (currentPage != null && (host = currentPage.host) != null) ? host.getClass().getName() : str2;
        String str3 = OptimizerHelper.replaceLeakWithNull;
        if (str3 == null) {
            str3 = str2;
        }
        List<String> sceneList = DiagnosisSceneProvider.getSceneList();
        // A null scene list is replaced with _0o4L.INSTANCE.
        List scenes = sceneList == null ? _0o4L.INSTANCE : sceneList;
        SceneData sceneData = new SceneData(name, str3, scenes);
        String activity = sceneData.getActivity();
        String fragment = sceneData.getFragment();
        // Copies into a new list so that removing the entered scene leaves the first SceneData's
        // list untouched. remove drops only the first match.
        ArrayList arrayList = new ArrayList(sceneData.getScene());
        // The scene being entered is left out of the reported scene list
        arrayList.remove(str);
        SceneData sceneData2 = new SceneData(activity, fragment, arrayList);
        Map<String, Object> extraData = DiagnosisSceneProvider.getExtraData();
        DiagnosisDropFrameMonitorTask.pendingExtras = extraData == null ? MapUtilsKt.emptyMap() : extraData;
        String json = GsonHelper.toJson(sceneData2);
        if (json != null) {
            str2 = json;
        }
        // If serialization returns null, an empty string is posted instead.
        CommonUtils.postRunnable(DiagnosisDropFrameMonitorTask.INSTANCE.getHandler(), new ARunnableS3S1000000_4(str2, 2));
    }

    @Override
    public final void onExit() {
        try {
            JSONObject jSONObject = new JSONObject();
            for (Map.Entry entry : DiagnosisDropFrameMonitorTask.pendingExtras.entrySet()) {
                jSONObject.put((String) entry.getKey(), entry.getValue());
            }
            // The reset comes right after copying, so a later exit with no new entry does not
            // repeat these extras. Diagnosis extras put afterwards overwrite equal keys.
            DiagnosisDropFrameMonitorTask.pendingExtras = MapUtilsKt.emptyMap();
            Map<String, Object> diagnosisExtra = DiagnosisSceneProvider.getDiagnosisExtra();
            if (diagnosisExtra != null) {
                for (Map.Entry<String, Object> entry2 : diagnosisExtra.entrySet()) {
                    jSONObject.put(entry2.getKey(), entry2.getValue());
                }
            }
            ViewUtilsHolder.post(jSONObject);
        } catch (Throwable th) {
            // Any failure, including a JSONException from put, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class ViewUtilsHolder {
        static void post(JSONObject jSONObject) {
            CommonUtils.postRunnable(DiagnosisDropFrameMonitorTask.INSTANCE.getHandler(), new ARunnableS7S1100000_4(jSONObject, DiagnosisSceneProvider.getSceneName(), 6));
        }
    }
}
