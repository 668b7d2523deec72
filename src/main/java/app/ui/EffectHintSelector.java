/*
 * Contract for showing effect hints from a list, with a visual hint, a child fragment manager, a
 * nullable selected tab and a callback that takes a hint.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.effectcreator.models.EffectHint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EffectHintSelector {
    void showHint(List<EffectHint> list, EffectHint visualHint, FragmentManager childFragmentManager, Integer selectedTab, Function1<? super EffectHint, Unit> onStartShoot);
}
