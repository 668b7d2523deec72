/*
 * Turns a loaded emote bitmap, or an Enigma service error, into the next value of a reactive
 * chain, with apply() choosing the handler by the caseIndex fixed at construction. Cases 0 and 1
 * take a Bitmap and wrap it in a BitmapDrawable built with the stored Resources. They assign it to
 * the stored EmoteModel and return that same model. Case 2 takes a Throwable and either passes it
 * on unchanged or builds a new chain from the stored Observable4. What primary and secondary hold
 * depends on the case, so each instance must be built with objects that match its index.
 */
package Y;

import X.EnigmaRetryCallable;
import X.EnigmaServiceRetryPredicate;
import X.ImageUrlHelper;
import X.MappingFunction;
import X.Observable4;
import X.ResultMapper4;
import X.StringBuilderUtils;
import X.WearEnigmaFailedException;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.impl.revenue.enigma.EnigmaService;
import com.bytedance.android.livesdk.livesetting.privilege.LiveEnigmaToggleTimeoutSetting;
import com.bytedance.common.utility.Logger;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.concurrent.TimeUnit;

public class EmoteEnigmaCallbacks implements ResultMapper4 {
    // Selects which handler apply() dispatches to.
    public final int caseIndex;
    /**
     * An EmoteModel for cases 0 and 1, and the EnigmaService for case 2.
     */
    public Object primary;
    /**
     * Resources for cases 0 and 1, and the Observable4 source that case 2 chains from.
     */
    public Object secondary;

    /**
     * Stores the emote as primary and resources as secondary; the second EmoteModel argument is
     * not kept.
     */
    public EmoteEnigmaCallbacks(EmoteModel emote, EmoteModel unused, Resources resources, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = emote;
        this.secondary = resources;
    }

    public EmoteEnigmaCallbacks(Object primary, Object secondary, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Mutates the given emote in place and returns it, so downstream steps get the same model
     * object with emoteResource set.
     */
    public static final Object attachBitmapToEmote(EmoteEnigmaCallbacks callbacks, Object result) {
        Bitmap bitmap = (Bitmap) result;
        EmoteModel emote = (EmoteModel) callbacks.primary;
        Resources resources = (Resources) callbacks.secondary;
        emote.emoteResource = new BitmapDrawable(resources, bitmap);

        // The logged flag is always true here, because emoteResource was just assigned a new
        // drawable.
        Logger.i("sticker_lyp", StringBuilderUtils.buildMessage(
            StringBuilderUtils.newBuilder()
                .append("has bitmap = ")
                .append(emote.emoteResource != null)
                .append(" --- ")
                .append(emote.emoteId)
                .append(" = ")
                .append(ListProtector.get(ImageUrlHelper.getUrls(emote.image), 0))
        ));
        return emote;
    }

    /**
     * Same as case 0 without the log line.
     */
    public static final Object attachBitmapOnly(EmoteEnigmaCallbacks callbacks, Object result) {
        Bitmap bitmap = (Bitmap) result;
        EmoteModel emote = (EmoteModel) callbacks.primary;
        Resources resources = (Resources) callbacks.secondary;
        emote.emoteResource = new BitmapDrawable(resources, bitmap);
        return emote;
    }

    /**
     * Receives the upstream error rather than a value.
     */
    public static final Object retryOnEnigmaError(EmoteEnigmaCallbacks callbacks, Object error) {
        Throwable throwable = (Throwable) error;
        // A WearEnigmaFailedException skips the rebuild below and is re-emitted as is.
        if (!(throwable instanceof WearEnigmaFailedException)) {
            EnigmaService service = (EnigmaService) callbacks.primary;
            Observable4 source = (Observable4) callbacks.secondary;
            EnigmaServiceRetryPredicate predicate = new EnigmaServiceRetryPredicate((EnigmaService) callbacks.primary);
            // Throws NullPointerException here if primary is null, before any chain is built.
            service.getClass();
            // The setting is cast to long before dividing, so the result truncates: a value of 10
            // gives a 3-second timeout, and any value below 3 gives 0.
            return source.flatMapWith(new EnigmaRetryCallable<>(predicate))
                .mapResult(new MappingFunction(throwable, 0))
                .timeout((long) LiveEnigmaToggleTimeoutSetting.INSTANCE.getValue() / 3, TimeUnit.SECONDS)
                .mapResult(new MappingFunction(throwable, 1))
                .handleError(new MappingFunction(throwable, 2), false);
        }
        return Observable4.errorOf(throwable);
    }

    @Override
    public final Object apply(Object result) {
        // Any index other than 0, 1 or 2 maps the result to null.
        switch (this.caseIndex) {
            case 0:
                return attachBitmapToEmote(this, result);
            case 1:
                return attachBitmapOnly(this, result);
            case 2:
                return retryOnEnigmaError(this, result);
            default:
                return null;
        }
    }
}
