/*
 * Holds per-screen state for AI playground chips: the lifecycle scope passed in, an effect
 * platform built once in the constructor, an initially empty cache of chip lists keyed by string,
 * and a fixed list of generation-type keys. Static helpers map a generation type to its short key
 * and report how long a request took to the playground mob service, skipping the report whenever
 * no service is available.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.aigc.aiplayground.IAIPlaygroundMobService;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AIPlaygroundHelper {

    public final LifecycleCoroutineScope scope;

    public final EffectPlatform2 effectPlatform;

    /**
     * Chip model lists keyed by string; starts empty at construction.
     */
    public final HashMap<String, ArrayList<AIPlaygroundChipsModel>> cacheMap;

    /**
     * Holds "i2v" and "t2v", the same keys typeKey returns for image-to-video and text-to-video;
     * "transition" is not among them.
     */
    public final List<String> typeKeys;

    public AIPlaygroundHelper(LifecycleCoroutineScope scope) {
        this.scope = scope;
        this.typeKeys = ListUtils16.asList("i2v", "t2v");
        
        // One platform is created per helper from the shared service locator instance.
        this.effectPlatform = EventFactory4.create(ServiceLocator30.instance, null);
        
        this.cacheMap = new HashMap<>();
    }

    
    /**
     * Maps a generation type to its short key, e.g. IMAGE_TO_VIDEO gives "i2v"; any other constant
     * gives the empty string, and a null type throws from the switch.
     */
    public static String typeKey(AIGenerationType type) {
        switch (type) {
            case TEXT_TO_VIDEO:
                return "t2v";
            case AI_TRANSITION:
                return "transition";
            case IMAGE_TO_VIDEO:
                return "i2v";
        }

        return "";
    }

    /**
     * Elapsed time is now minus enterTime in milliseconds, narrowed to int, e.g. entered 1500 ms
     * ago gives 1500; the service is looked up twice, nothing is sent if either lookup is null,
     * and the first instance turns the boolean into the reason string.
     */
    public static void reportSuccess(long enterTime, boolean isResponseSuccess, String requestId) {
        long currentTime = System.currentTimeMillis();
        
        final String RESULT_SUCCESS = "success";

        IAIPlaygroundMobService service = PlaygroundMobServiceLoader.getService();
        if (service == null) {
            return;
        }

        IAIPlaygroundMobService service2 = PlaygroundMobServiceLoader.getService();
        if (service2 == null) {
            return;
        }
        
        service2.reportError((int) (currentTime - enterTime), RESULT_SUCCESS, requestId, service.toReasonString(isResponseSuccess));
    }

    /**
     * isEmpty picks the result label, true giving "success" and false giving "fail"; the service
     * turns isExace into a reason string, and nothing is reported when no service is found.
     */
    public static void reportResult(long enterTime, boolean isEmpty, boolean isExace, String reason) {

        long currentTime = System.currentTimeMillis();
        
        final String RESULT_SUCCESS = "success";
        
        final String RESULT_FAIL = "fail";

        IAIPlaygroundMobService service = PlaygroundMobServiceLoader.getService();
        if (service == null) {
            return;
        }


        service.reportFailure((int) (currentTime - enterTime), isEmpty ? RESULT_SUCCESS : RESULT_FAIL,
                reason, service.toReasonString(isExace));
    }
}
