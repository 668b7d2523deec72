/*
 * Contract for battle effect rendering: attach effect items into a ViewGroup at a time in
 * milliseconds, bind BattleEffectInfos, and release.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleEffectInfos;

import java.util.List;

public interface BattleEffectRenderer {
    void attach(ViewGroup viewGroup, List<EffectItem> list, long currentTimeMillis);

    void bindEffectInfos(BattleEffectInfos battleEffectInfos);

    void release();
}
