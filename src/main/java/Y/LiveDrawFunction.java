/*
 * Gathers twelve unrelated mapping steps behind one ResultMapper4 object chosen by caseIndex. They
 * cover retry control for errors, conversion of list responses into ResultWrapper2 values tagged
 * "draw", drawing a view into a bitmap, and tab caching. They also build spannable intro and title
 * text from string resources and icons, and wrap a function result in Success4. Each helper casts
 * target to the type its case expects and reads nothing from the other cases. The only state kept
 * between calls is whatever the target carries, such as FinishCardMapper's retry counter.
 */
package Y;

import X.ApiCall2;
import X.BehaviorSubject2;
import X.DisplayUtils3;
import X.DualDeviceQRCodeHelper;
import X.FeedConfigProvider;
import X.FeedRequestParams2;
import X.FinishCardMapper;
import X.LiveColdBootOptions;
import X.Observable4;
import X.ResultMapper4;
import X.ResultWrapper2;
import X.RetryException;
import X.Success4;
import X.ValueBox;
import X.ValueHolder11;
import X.ViewUtils5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.game.broadcast.fragment.GameDualDeviceQRCodeFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Groups several mapping functions; {@code caseIndex} selects which one {@link #apply} runs on {@code target}.
 */
public class LiveDrawFunction implements ResultMapper4 {
    /**
     * Cases 0, 5, 10 and 11 build the same ResultWrapper2 shape; case 5 takes its trace id from a
     * ValueBox, the others from FeedRequestParams2.
     */
    public final int caseIndex;
    public LiveDrawFunction(Object target, int constant) {
        this.caseIndex = constant;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (caseIndex) {
            case 5:
                return toDrawResultWithTrace(this, object);
            case 11:
                return toDrawResultAlt2(this, object);
            case 10:
                return toDrawResultAlt(this, object);
            case 9:
                return buildTitle(this, object);
            case 8:
                return buildIntroTextFragment(this, object);
            case 7:
                return buildIntroText(this, object);
            case 6:
                return wrapSuccess(this, object);
            case 4:
                return cacheTabsOrEmpty(this, object);
            case 3:
                return bitmapOrFallback(this, object);
            case 2:
                return drawViewToBitmap(this, object);
            case 1:
                return retryOrFail(this, object);
            case 0:
                return toDrawResult(this, object);
            default:
                return null;
        }
    }

    public Object target;

    /**
     * Case 1: given an error, returns a timer observable so the chain retries after the delay, or
     * an error observable so it gives up.
     */
    public static Object retryOrFail(final LiveDrawFunction function, final Object input) {
        final Throwable error = (Throwable) input;
        if (error instanceof RetryException) {
            final FinishCardMapper mapper = (FinishCardMapper) function.target;
            // The post-increment compares the count before this attempt. With maxRetries 3,
            // pendingCount values 0, 1 and 2 retry and the fourth RetryException gives up. The
            // counter also rises on that failing attempt and is not reset here.
            if (mapper.pendingCount++ < ((Number) mapper.maxRetries.getValue()).intValue()) {
                return Observable4.timer(((Number) ((FinishCardMapper) function.target).retryDelayMs.getValue()).longValue(),
                        TimeUnit.MILLISECONDS);
            }
        }
        // Errors that are not RetryException pass through unchanged and leave the counter alone.
        return Observable4.error(error);
    }
    
    /**
     * Case 11: copies the response data into a fresh list and pairs it with response.extra. It
     * carries the status code, error message and log id, with source "draw" and the request's
     * trace id.
     */
    public static Object toDrawResultAlt2(final LiveDrawFunction function, final Object input) {
        final BaseListResponse response = (BaseListResponse) input;
        final ArrayList list = new ArrayList();
        final List data = response.data;
        // Null data gives an empty list, so the pair never holds a null list.
        if (data != null) {
            list.addAll(data);
        }
        return new ResultWrapper2(Pair.create(list, response.extra), response.statusCode, response.errorMessage, response.logId, "draw",
                ((FeedRequestParams2) function.target).traceId);
    }
    
    /**
     * Case 2: the canvas is backed by the input bitmap, so drawing cacheMode2 changes that bitmap
     * in place, and the same bitmap is emitted.
     */
    public static Object drawViewToBitmap(final LiveDrawFunction function, final Object input) {
        final Bitmap bitmap = (Bitmap) input;
        final Canvas canvas = new Canvas(bitmap);
        ((LivePlayFragment) function.target).cacheMode2.draw(canvas);
        return ApiCall2.just(bitmap);
    }
    
    /**
     * Case 4: returns the tabs when isCacheValid accepts them, otherwise a new empty list.
     */
    public static Object cacheTabsOrEmpty(final LiveDrawFunction function, final Object input) {
        final FeedConfigProvider provider = (FeedConfigProvider) function.target;
        final List tabs = (List) input;
        // Validity is checked first; when the cold-boot option is on, the tabs are cached even if
        // they are then rejected as invalid.
        final boolean itemsNotEmpty = provider.isCacheValid(tabs);
        if (LiveColdBootOptions.get().getEnableGetLiveTabTypeOpt()) {
            provider.cacheTabs(tabs);
        }
        return (!itemsNotEmpty) ? new ArrayList() : tabs;
    }
    
    /**
     * Case 5: the same conversion as toDrawResult, but the trace id is the String stored in a
     * ValueBox's element.
     */
    public static Object toDrawResultWithTrace(final LiveDrawFunction function, final Object input) {
        final BaseListResponse response = (BaseListResponse) input;
        final ArrayList list = new ArrayList();
        final List data = response.data;
        if (data != null) {
            list.addAll(data);
        }
        return new ResultWrapper2(Pair.create(list, response.extra), response.statusCode, response.errorMessage, response.logId, "draw",
                (String) ((ValueBox) function.target).element);
    }
    
    /**
     * Case 7: builds three lines, each from a format resource filled with one or two keyword
     * resources. The keywords are highlighted and icon tokens are replaced with images, and each
     * line ends in a newline. Returns null when the fragment has no Context, as when it is not
     * attached.
     */
    public static Object buildIntroText(final LiveDrawFunction function, final Object input) {
        final BehaviorSubject2<SpannableStringBuilder> spannableSubject = DualDeviceQRCodeHelper.spannableSubject;
        final Fragment fragment = (Fragment) function.target;
        final Context context = fragment.getContext();
        if (context == null) {
            return null;
        }
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final String string = fragment.getString(R.string.ou7);
        // Order matters: format first, then highlight the inserted keyword in the result, then
        // replace the "{icon}" token; the second line uses two tokens, "{icon1}" and "{icon2}".
        Object line = DualDeviceQRCodeHelper.highlightKeywords(ViewUtils5.format(fragment.getString(R.string.ou1),
                Arrays.copyOf(new Object[]{string}, 1)), string);
        DualDeviceQRCodeHelper.addIcon(context, (SpannableStringBuilder)line, "ttlive_icon_person_bold.png", "{icon}");
        spannableStringBuilder.append((CharSequence)line);
        spannableStringBuilder.append((CharSequence)"\n");
        final String string2 = fragment.getString(R.string.ou8);
        final String string3 = fragment.getString(R.string.ou9);
        line = DualDeviceQRCodeHelper.highlightKeywords(ViewUtils5.format(fragment.getString(R.string.ou2),
                Arrays.copyOf(new Object[]{string2, string3}, 2)), string2, string3);
        DualDeviceQRCodeHelper.addIcon(context, (SpannableStringBuilder)line, "ttlive_icon_lines_horizon.png", "{icon1}");
        DualDeviceQRCodeHelper.addIcon(context, (SpannableStringBuilder)line, "ttlive_icon_qr_code.png", "{icon2}");
        spannableStringBuilder.append((CharSequence)line);
        spannableStringBuilder.append((CharSequence)"\n");
        final String string4 = fragment.getString(R.string.ou_);
        line = DualDeviceQRCodeHelper.highlightKeywords(ViewUtils5.format(fragment.getString(R.string.ou3),
                Arrays.copyOf(new Object[]{string4}, 1)), string4);
        DualDeviceQRCodeHelper.addIcon(context, (SpannableStringBuilder)line, "ttlive_icon_scan.png", "{icon}");
        spannableStringBuilder.append((CharSequence)line);
        spannableStringBuilder.append((CharSequence)"\n");
        return spannableStringBuilder;
    }
    
    /**
     * Case 8: the same three lines, resources and icons as buildIntroText, but built with the
     * fragment's own helpers and with no Context check.
     */
    public static Object buildIntroTextFragment(final LiveDrawFunction function, final Object input) {
        final GameDualDeviceQRCodeFragment fragment = (GameDualDeviceQRCodeFragment) function.target;
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final String string = fragment.getString(R.string.ou7);
        Object line = GameDualDeviceQRCodeFragment.highlightKeywords(ViewUtils5.format(fragment.getString(R.string.ou1),
                Arrays.copyOf(new Object[]{string}, 1)), string);
        fragment.addIcon((SpannableStringBuilder)line, "ttlive_icon_person_bold.png", "{icon}");
        spannableStringBuilder.append((CharSequence)line);
        spannableStringBuilder.append((CharSequence)"\n");
        final String string2 = fragment.getString(R.string.ou8);
        final String string3 = fragment.getString(R.string.ou9);
        line = GameDualDeviceQRCodeFragment.highlightKeywords(ViewUtils5.format(fragment.getString(R.string.ou2),
                Arrays.copyOf(new Object[]{string2, string3}, 2)), string2, string3);
        fragment.addIcon((SpannableStringBuilder)line, "ttlive_icon_lines_horizon.png", "{icon1}");
        fragment.addIcon((SpannableStringBuilder)line, "ttlive_icon_qr_code.png", "{icon2}");
        spannableStringBuilder.append((CharSequence)line);
        spannableStringBuilder.append((CharSequence)"\n");
        final String string4 = fragment.getString(R.string.ou_);
        line = GameDualDeviceQRCodeFragment.highlightKeywords(ViewUtils5.format(fragment.getString(R.string.ou3),
                Arrays.copyOf(new Object[]{string4}, 1)), string4);
        fragment.addIcon((SpannableStringBuilder)line, "ttlive_icon_scan.png", "{icon}");
        spannableStringBuilder.append((CharSequence)line);
        spannableStringBuilder.append((CharSequence)"\n");
        return spannableStringBuilder;
    }
    
    /**
     * Case 0: the trace id comes from the FeedRequestParams2 target.
     */
    public static Object toDrawResult(final LiveDrawFunction function, final Object input) {
        final BaseListResponse response = (BaseListResponse) input;
        final ArrayList list = new ArrayList();
        final List data = response.data;
        if (data != null) {
            list.addAll(data);
        }
        return new ResultWrapper2(Pair.create(list, response.extra), response.statusCode, response.errorMessage, response.logId, "draw",
                ((FeedRequestParams2) function.target).traceId);
    }
    
    /**
     * Case 3: a holder whose value is a Bitmap is emitted as is. A null holder, a null value or a
     * non-Bitmap value falls back to the fragment's captureFallback.
     */
    public static Object bitmapOrFallback(final LiveDrawFunction function, final Object input) {
        final ValueHolder11 holder = (ValueHolder11) input;
        if (holder != null) {
            final Object value = holder.value;
            if (value != null && value instanceof Bitmap) {
                return ApiCall2.just(holder);
            }
        }
        return ((LivePlayFragment) function.target).captureFallback();
    }
    
    /**
     * Case 10: the same conversion as toDrawResult and toDrawResultAlt2.
     */
    public static Object toDrawResultAlt(final LiveDrawFunction function, final Object input) {
        final BaseListResponse response = (BaseListResponse) input;
        final ArrayList list = new ArrayList();
        final List data = response.data;
        if (data != null) {
            list.addAll(data);
        }
        return new ResultWrapper2(Pair.create(list, response.extra), response.statusCode, response.errorMessage, response.logId, "draw",
                ((FeedRequestParams2) function.target).traceId);
    }
    
    /**
     * Case 9: the input is never read. Every "%@" in the template becomes "%s" (case-sensitive)
     * before formatting, so a template "Tap %@" becomes "Tap %s" and is then filled with the
     * keyword string, which is highlighted.
     */
    public static Object buildTitle(final LiveDrawFunction function, final Object input) {
        final Fragment fragment = (GameDualDeviceQRCodeFragment) function.target;
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final String string = fragment.getString(R.string.ou6);
        spannableStringBuilder.append((CharSequence)GameDualDeviceQRCodeFragment.highlightKeywords(ViewUtils5.format(
                StringsKt.replace(DisplayUtils3.getStringResource(R.string.w3j), "%@", "%s", false),
                Arrays.copyOf(new Object[]{string}, 1)), string));
        return spannableStringBuilder;
    }
    
    /**
     * Case 6: calls the Function1 target on the input and wraps what it returns in Success4.
     */
    public static Object wrapSuccess(final LiveDrawFunction function, final Object input) {
        return new Success4(((Function1) function.target).invoke(input));
    }
}
