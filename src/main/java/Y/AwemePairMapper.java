/*
 * Maps one input to one output inside a reactive chain, with the behaviour fixed by the integer
 * tag given at construction. Tags 0 to 2 read a DownloadResult9, copy its payload onto the
 * EffectTask4 held in target and pass the same result on. Tags 3 to 5 combine the input with the
 * Aweme held in target into a new item and turn it into an ApiCall2. The type of target therefore
 * depends on the tag, so a mismatched pair fails with ClassCastException. Any other tag yields
 * null.
 */
package Y;

import X.ResultMapper4;
import X.PairAwemeItem;
import X.StringAwemeItem;
import X.AigcWatermarkSubscriber;
import X.EffectTask4;
import X.DownloadResult9;
import X.ApiCall2;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;

public class AwemePairMapper implements ResultMapper4 {
    /**
     * Chooses the branch in apply; it is set once in the constructor.
     */
    public final int tag;
    /**
     * Context object whose type each tag expects: EffectTask4 for tags 0 to 2, Aweme for tags 3 to
     * 5.
     */
    public Object target;

    public static final Object storePayload(final AwemePairMapper mapper, final Object input) {
        final DownloadResult9 result = (DownloadResult9) input;
        ((EffectTask4) mapper.target).payload = result.payload;
        return result;
    }

    public static final Object createPairItemCall(final AwemePairMapper mapper, final Object input) {
        final Pair pair = (Pair) input;
        // Both halves of the pair must be Strings or these casts throw.
        final String first = (String) pair.getFirst();
        final String second = (String) pair.getSecond();
        final Aweme aweme = (Aweme) mapper.target;
        return ApiCall2.create(new PairAwemeItem<>(first, second, aweme));
    }

    public static final Object createWatermarkCall(final AwemePairMapper mapper, final Object input) {
        final String value = (String) input;
        final Aweme aweme = (Aweme) mapper.target;
        return ApiCall2.create(new AigcWatermarkSubscriber<>(aweme, value));
    }

    public static final Object copyPayload(final AwemePairMapper mapper, final Object input) {
        final DownloadResult9 result = (DownloadResult9) input;
        ((EffectTask4) mapper.target).payload = result.payload;
        return result;
    }

    public static final Object savePayload(final AwemePairMapper mapper, final Object input) {
        final DownloadResult9 result = (DownloadResult9) input;
        ((EffectTask4) mapper.target).payload = result.payload;
        return result;
    }

    public static final Object createStringItemCall(final AwemePairMapper mapper, final Object input) {
        final String value = (String) input;
        // Uses ApiCall2.wrap rather than the ApiCall2.create used by the other two item builders.
        return ApiCall2.wrap(new StringAwemeItem<>(value, (Aweme) mapper.target));
    }

    public AwemePairMapper(final Object target, final int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        // An unknown tag returns null instead of throwing, so a wrong tag shows up downstream as a
        // null value.
        switch (this.tag) {
            default: {
                return null;
            }
            case 0: {
                return storePayload(this, o);
            }
            case 1: {
                return copyPayload(this, o);
            }
            case 2: {
                return savePayload(this, o);
            }
            case 3: {
                return createPairItemCall(this, o);
            }
            case 4: {
                return createWatermarkCall(this, o);
            }
            case 5: {
                return createStringItemCall(this, o);
            }
        }
    }
}
