/*
 * Picks the live-goal effects out of the first fetched group and publishes them to the data
 * channel and to the goal-effect helper. It then starts downloads for the ones not yet downloaded.
 * Selection reads each effect's extra JSON, and any parse error aborts the whole callback by
 * rethrowing. The channel is held weakly, so publishing is skipped once it has been collected.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.effect.api.LiveGoalEffectChannel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Filters the LiveGoal effects, posts them to LiveGoalEffectChannel, then downloads those not yet downloaded.
 */
public final class LiveGoalEffectCallback implements DataCallback<LiveEffect> {

    public final WeakReference<DataChannel> channelRef;

    public LiveGoalEffectCallback(DataChannel channel) {
        this.channelRef = new WeakReference<>(channel);
    }

    @Override
    public final void onSuccess(List<EffectGroup<LiveEffect>> groups) {
        try {
            // Only the group at index 0 is read; effects in any later group are ignored.
            EffectGroup<LiveEffect> firstGroup = ListProtector.get(groups, 0);
            List<LiveEffect> effectMap = firstGroup.effects;

            List<LiveEffect> list = new ArrayList<LiveEffect>();
            Iterator iterator = effectMap.iterator();

            while (iterator.hasNext()) {
                LiveEffect liveEffect2 = (LiveEffect) iterator.next();
                String str = liveEffect2.getExtra();
                // Example: an extra of {"livegoal":true} is kept, while {}, an empty string or a
                // null extra is skipped. Malformed JSON makes the JSONObject constructor throw.
                if (str != null && str.length() > 0) {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.length() > 0 && jSONObject.optBoolean("livegoal")) {
                        list.add(liveEffect2);
                    }
                }
            }

            DataChannel channel = this.channelRef.get();
            if (channel != null) {
                channel.putValue(LiveGoalEffectChannel.class, list);
            }

            ServiceLocator.getService(IEffectService.class).getLiveGoalEffectHelper();
            // The helper receives the full selection, downloaded or not, before any download
            // starts.
            LiveGoalEffectHelper.updateGoalEffects(list);

            Iterator iterator14 = list.iterator();

            while (iterator14.hasNext()) {
                LiveEffect liveEffect5 = (LiveEffect) iterator14.next();
                // Only effects not yet downloaded are fetched, and all of them share the helper's
                // download listener.
                if (!liveEffect5.isDownloaded()) {
                    EffectDataFetcher.downloadEffect(liveEffect5, LiveGoalEffectHelper.downloadListener);
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as a JSON parse error leave onSuccess unwrapped. Since
            // parsing comes first, nothing is published or downloaded when it fails.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final void onFail() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
