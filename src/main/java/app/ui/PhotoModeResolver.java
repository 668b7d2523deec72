/*
 * Finds the photo index shown by a feed node by locating a photo mode ability through the view
 * holder of the node or of its parent. Returns -1 when nothing is found. A node contributes its
 * own holder only if it is a common cell, and the parent is consulted only if it is one too.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.IPhotoModeAbility;
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility;
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope;

public final class PhotoModeResolver {
    // Tries the scoped lookup on the node's cell, then on its parent's cell, then the plain lookup in the same order.
    public static int resolvePhotoModeId(AdInfo adInfo) {
        // A null node yields -1 without any lookup.
        if (adInfo == null) {
            return -1;
        }
        // These two classes form the key pair for the scoped lookup: the video cell scope and the
        // photo mode ability.
        KClassRef2 scopeClass = KClassFactory.createKClass(VideoCellScope.class);
        KClassRef2 abilityClass = KClassFactory.createKClass(IPhotoModeAbility.class);
        // Non-cell nodes skip both of their own lookups and rely on the parent alone.
        boolean isCell = adInfo instanceof CommonCellAbility;
        AbilityHolder holder = null;
        if (isCell) {
            CardViewHolder viewHolder = ((CommonCellAbility) adInfo).getViewHolder();
            AbilityHost host = viewHolder != null ? CategoryAbilityUtils.abilityHostOf(viewHolder) : null;
            if (host != null) {
                holder = (AbilityHolder) AbilityResolver.findAbility(host, scopeClass, abilityClass);
            }
        }
        // The parent's scoped lookup runs only when the node's own scoped lookup found nothing.
        if (holder == null) {
            AdInfo parent = adInfo.getParent();
            if (parent instanceof CommonCellAbility) {
                CardViewHolder viewHolder = ((CommonCellAbility) parent).getViewHolder();
                AbilityHost host = viewHolder != null ? CategoryAbilityUtils.abilityHostOf(viewHolder) : null;
                if (host != null) {
                    holder = (AbilityHolder) AbilityResolver.findAbility(host, scopeClass, abilityClass);
                }
            }
        }
        // If no scoped lookup succeeded, the unscoped ability lookup runs, again node first.
        if (holder == null && isCell) {
            CardViewHolder viewHolder = ((CommonCellAbility) adInfo).getViewHolder();
            AbilityHost host = viewHolder != null ? CategoryAbilityUtils.abilityHostOf(viewHolder) : null;
            if (host != null) {
                holder = AbilityResolver.getAbility(host, IPhotoModeAbility.class, null);
            }
        }
        if (holder == null) {
            AdInfo parent = adInfo.getParent();
            if (parent instanceof CommonCellAbility) {
                CardViewHolder viewHolder = ((CommonCellAbility) parent).getViewHolder();
                AbilityHost host = viewHolder != null ? CategoryAbilityUtils.abilityHostOf(viewHolder) : null;
                if (host != null) {
                    holder = AbilityResolver.getAbility(host, IPhotoModeAbility.class, null);
                }
            }
        }
        // Example: a cell whose own holder has no ability, but whose parent's scoped lookup finds
        // one with photo index 2, returns 2. With no host anywhere the result is -1.
        IPhotoModeAbility iPhotoModeAbility = (IPhotoModeAbility) holder;
        return iPhotoModeAbility != null ? iPhotoModeAbility.getPhotoIndex() : -1;
    }
}
