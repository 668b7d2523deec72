/*
 * Registers the dependencies of a main effect and its profile navigation features with a new
 * EffectDependencyLoader, and records the id/path pairs it adds. loadDependencies first maps each
 * available effect's id to its unzip path, then adds the main effect under id 66668, each
 * feature's own effect under 66666, and each feature's keys under 66667 through addKeyDependency.
 * Every loadDependencies call replaces dependencyLoader, while recordedPairs keeps growing across
 * calls.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.navi.core.EffectDependencyLoader;
import com.ss.android.ugc.gamora.recorder.navi.model.ProfileNaviFeatureInfo;
import com.ss.android.ugc.gamora.recorder.navi.model.ProfileNaviFeatureInfoValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EffectDependencyCollector {
    public final EffectApi2 effectApi;
    public final Gson gson;
    public EffectDependencyLoader dependencyLoader;
    public final CameraController5 cameraController;
    public final HostActivity hostActivity;
    public Disposable8 scheduler;
    public Function0<Unit> onComplete;
    public ProfileNaviInfo listener;
    /**
     * Collects the 66668 and 66666 pairs in the order they are added; key dependencies are not
     * recorded here.
     */
    public final List<Pair<Integer, String>> recordedPairs = new ArrayList();
    public boolean loaded;

    public EffectDependencyCollector(HostActivity hostActivity, CameraController5 cameraController5, EffectApi2 effectApi) {
        this.hostActivity = hostActivity;
        this.cameraController = cameraController5;
        this.effectApi = effectApi;
        this.gson = new Gson();
    }

    public final void loadDependencies(Effect effect, List<ProfileNaviFeatureInfo> list, List<Effect> list2) {
        List<Effect> list3 = list2;
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeHint(list3, 10));
        for (Effect effect2 : list3) {
            arrayList.add(new Pair(effect2.getEffect_id(), effect2.getUnzipPath()));
        }
        // Lookup from effect id to unzip path, used below to find each feature's own effect files;
        // features whose effect is missing from list2 find nothing.
        Map map = MapUtilsKt.toMap((List) arrayList);
        EffectDependencyLoader effectDependencyLoader = new EffectDependencyLoader(this.hostActivity, this.cameraController);
        // Stored before any add, because addKeyDependency reads the field and must see this call's
        // loader, not one from an earlier call.
        this.dependencyLoader = effectDependencyLoader;
        // With no main effect nothing is added under 66668, and feature effects are added with
        // addDependencyWithId on their own instead of against the main effect's path.
        if (effect != null) {
            effectDependencyLoader.addDependencyWithId(66668, 1L, 0L, effect.getUnzipPath());
            this.recordedPairs.add(new Pair(66668, effect.getUnzipPath()));
        }
        for (ProfileNaviFeatureInfo profileNaviFeatureInfo : list) {
            String str = (String) map.get(profileNaviFeatureInfo.getEffectId());
            // A feature with no matching effect adds no 66666 dependency but still has its keys
            // registered below.
            if (str != null) {
                if (effect != null) {
                    EffectDependencyLoader effectDependencyLoader2 = this.dependencyLoader;
                    if (effectDependencyLoader2 != null) {
                        effectDependencyLoader2.addDependency(66666, 1L, str, effect.getUnzipPath());
                    }
                } else {
                    EffectDependencyLoader effectDependencyLoader3 = this.dependencyLoader;
                    if (effectDependencyLoader3 != null) {
                        effectDependencyLoader3.addDependencyWithId(66666, 1L, 0L, str);
                    }
                }
                // Recorded once per matched feature, whichever of the two branches added it.
                this.recordedPairs.add(new Pair(66666, str));
            }
            // Keys fall back to the main effect's path when the feature has no own effect
            String unzipPath;
            // Example: with no matching effect and a main effect at path P the keys go against P;
            // with neither, the path passed on is null.
            if (str != null) {
                unzipPath = str;
            } else if (effect != null) {
                unzipPath = effect.getUnzipPath();
            } else {
                unzipPath = null;
            }
            ProfileNaviFeatureInfoValue colorPicker = profileNaviFeatureInfo.getColorPicker();
            // Color picker, flip and inspiration keys all carry value 1L; only slider keys use
            // their own value.
            addKeyDependency(1L, colorPicker != null ? colorPicker.getKey() : null, unzipPath);
            ProfileNaviFeatureInfoValue flip = profileNaviFeatureInfo.getFlip();
            addKeyDependency(1L, flip != null ? flip.getKey() : null, unzipPath);
            addKeyDependency(1L, profileNaviFeatureInfo.getInspirationKey(), unzipPath);
            List<ProfileNaviFeatureInfoValue> sliders = profileNaviFeatureInfo.getSliders();
            if (sliders != null) {
                for (ProfileNaviFeatureInfoValue profileNaviFeatureInfoValue : sliders) {
                    addKeyDependency(profileNaviFeatureInfoValue.getValue(), profileNaviFeatureInfoValue.getKey(), unzipPath);
                }
            }
        }
    }

    public final void addKeyDependency(Long l, String str, String str2) {
        // A null key, a null value or no loader makes this a no-op, so feature options that are
        // absent are skipped silently; a null path is passed through.
        if (!(str == null || l == null || this.dependencyLoader == null)) {
            EffectDependencyLoader effectDependencyLoader = this.dependencyLoader;
            if (effectDependencyLoader != null) {
                effectDependencyLoader.addDependency(66667, l, str, str2);
            }
        }
    }
}
