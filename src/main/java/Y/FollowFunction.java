/*
 * Adapts three operations to ResultMapper4. Cases 1 and 2 both pass the input to a Kotlin
 * Function1 held as target and return its result. Case 0 reads a FollowPair and reports its
 * following flag through PlayTogetherWidget, returning Unit.
 */
package Y;

import X.PlayTogetherWidget;
import X.ResultMapper4;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Groups several mapping functions; {@code caseIndex} selects which one {@link #apply} runs on {@code target}.
 */
public class FollowFunction implements ResultMapper4 {
    public final int caseIndex;
    public FollowFunction(Object target, int constant) {
        this.caseIndex = constant;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (caseIndex) {
            case 2:
                return invokeAction2(this, object);
            case 1:
                return invokeAction(this, object);
            case 0:
                return reportFollowState(this, object);
            default:
                return null;
        }
    }

    public Object target;
    public static Object invokeAction(final FollowFunction function, final Object o) {
        return ((Function1) function.target).invoke(o);
    }
    
    /**
     * Following is reported as 1 and not following as 0, both under the key "is_following".
     */
    public static Object reportFollowState(final FollowFunction function, final Object input) {
        final FollowPair followPair = (FollowPair) input;
        if (followPair.isFollowing()) {
            ((PlayTogetherWidget) function.target).getClass();
            PlayTogetherWidget.reportAudienceInfo(1, "is_following");
        }
        else {
            ((PlayTogetherWidget) function.target).getClass();
            PlayTogetherWidget.reportAudienceInfo(0, "is_following");
        }
        return Unit.INSTANCE;
    }
    
    public static Object invokeAction2(final FollowFunction function, final Object o) {
        return ((Function1) function.target).invoke(o);
    }
}
