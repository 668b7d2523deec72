/*
 * Two-argument callback that opens the post-topic fragment for a pending space tip. It takes an
 * AssemHost and a OneShot, and acts only when the OneShot and its SpaceTip value are both non-null
 * and the host resolves to a fragment with a child fragment manager. It then builds a
 * SubOnlySpacePostTopicFragment carrying the tip and an empty pageId, and shows it on that child
 * manager. Any missing link returns Unit and shows nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.SpaceTip;

public final class PgcSpaceTipHandler extends LambdaBase implements Function2 {
    public PgcSpaceTipHandler() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object assemHost, Object oneShot) {
        FragmentManager childFragmentManager;
        AssemHost hostAssem = (AssemHost) assemHost;
        OneShot it = (OneShot) oneShot;
        if (it != null) {
            SpaceTip tip = (SpaceTip) it.value;
            if (tip != null) {
                Fragment fragment = FragmentUtils2.getFragment(hostAssem);
                if (!(fragment == null || (childFragmentManager = fragment.getChildFragmentManager()) == null)) {
                    SubOnlySpacePostTopicFragment.Companion.getClass();
                    SubOnlySpacePostTopicFragment subOnlySpacePostTopicFragment = new SubOnlySpacePostTopicFragment();
                    subOnlySpacePostTopicFragment.pageId = "";
                    subOnlySpacePostTopicFragment.spaceTip = tip;
                    // The fixed tag lets the FragmentManager look the shown fragment up by that
                    // name later.
                    subOnlySpacePostTopicFragment.show(childFragmentManager, "SubOnlySpacePostTopicFragment");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
