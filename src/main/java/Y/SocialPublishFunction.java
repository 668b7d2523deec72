/*
 * Provides two mapping steps for reactive chains. Case 1 passes a List to the status helper of an
 * InboxSocPubStatusViewModelImpl target and returns what loadStatus yields. Case 0 passes a
 * StickerItemList to EffectProfileListRepository.withDraftCards. Neither keeps state of its own;
 * any effect comes from the target object.
 */
package Y;

import X.EffectProfileListRepository;
import X.ResultMapper4;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.socialpublish.viewmodel.InboxSocPubStatusViewModelImpl;
import com.ss.android.ugc.profile.business.effect.StickerItemList;

import java.util.List;

/**
 * Groups several mapping functions; {@code caseIndex} selects which one {@link #apply} runs on {@code target}.
 */
public class SocialPublishFunction implements ResultMapper4 {
    public final int caseIndex;
    public SocialPublishFunction(Object target, int constant) {
        this.caseIndex = constant;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (caseIndex) {
            case 1:
                return refreshStatus(this, object);
            case 0:
                return fetchDraftCards(this, object);
            default:
                return null;
        }
    }

    /**
     * Set at construction and read on every apply; its type must match the case, or the cast
     * throws ClassCastException.
     */
    public Object target;
    public static Object refreshStatus(final SocialPublishFunction function, final Object input) {
        final List list = (List) input;
        return ((InboxSocPubStatusViewModelImpl) function.target).statusHelper.loadStatus(list);
    }
    
    public static Object fetchDraftCards(final SocialPublishFunction function, final Object input) {
        final StickerItemList list = (StickerItemList) input;
        return ((EffectProfileListRepository) function.target).withDraftCards(list);
    }
}
