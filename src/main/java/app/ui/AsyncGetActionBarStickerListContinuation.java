/*
 * Coroutine body that loads the action-bar sticker list. It reads the action-bar config JSON from
 * the resource manager and turns each object in "action_bar_button_conf" into an Emoji. It then
 * stores the list in ActionBarStickerResHelper.cachedList, sets isInitialized, and hands the list
 * to the callback. If there is no manager or the config is empty, the callback receives null and
 * the cache is not touched. create copies the callback into a new instance and invoke runs the
 * body at once; the body never suspends.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.emoji.model.Emoji;
import com.ss.android.ugc.aweme.im.service.IActionBarResourceManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sticker.resources.ActionBarStickerResHelper$asyncGetActionBarStickerList$1", f = "ActionBarStickerResHelper.kt", l = {}, m = "invokeSuspend")
public final class AsyncGetActionBarStickerListContinuation extends SuspendLambda implements Function2 {
    // Optional receiver of the result: the parsed list, an empty list, or null when there was no
    // usable config.
    public final Function1<List<? extends Emoji>, Unit> $callback;

    public AsyncGetActionBarStickerListContinuation(Function1<? super List<? extends Emoji>, Unit> function1, Continuation<? super AsyncGetActionBarStickerListContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = (Function1<List<? extends Emoji>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AsyncGetActionBarStickerListContinuation(this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((AsyncGetActionBarStickerListContinuation) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ActionBarStickerResHelper@3b92.asyncGetActionBarStickerList$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ActionBarStickerResHelper actionBarStickerResHelper = ActionBarStickerResHelper.INSTANCE;
        Function1 function1 = this.$callback;
        actionBarStickerResHelper.getClass();
        IActionBarResourceManager.Companion.getClass();
        IActionBarResourceManager manager = ActionBarResourceHolder.getManager();
        if (manager != null) {
            String config = manager.getActionBarConfig();
            int i = 0;
            // Only this first read decides whether there is any config. A null or zero-length
            // string goes straight to the null callback.
            if (config != null && config.length() != 0) {
                // The config is read again from a freshly fetched manager before parsing.
                IActionBarResourceManager manager2 = ActionBarResourceHolder.getManager();
                String json;
                List stickerList;
                // If the second fetch finds no manager or a null config, EmptyList is cached, so
                // the callback gets an empty list rather than null.
                if (manager2 != null && (json = manager2.getActionBarConfig()) != null) {
                    ArrayList<Emoji> arrayList = new ArrayList<>();
                    stickerList = arrayList;
                    // A JSONException stops parsing; the emojis already added stay in the list,
                    // which is still cached and delivered.
                    try {
                        JSONArray jSONArray = JSONObjectProtectorUtils.getJSONArray(new JSONObject(json), "action_bar_button_conf");
                        int length = jSONArray.length();
                        for (; i < length; i++) {
                            JSONObject jSONObject = JSONArrayProtectorUtils.getJSONObject(jSONArray, i);
                            if (jSONObject != null) {
                                long optLong = jSONObject.optLong("id");
                                // optLong returns 0 when "id" is absent or not a number, so such
                                // entries, and explicit {"id":0}, are skipped.
                                if (optLong != 0L) {
                                    Emoji parseEmoji = ActionBarStickerResHelper.parseEmoji(jSONObject, optLong);
                                    // Entries that parseEmoji rejects are left out rather than
                                    // stored as nulls.
                                    if (parseEmoji != null) {
                                        arrayList.add(parseEmoji);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        StringBuilder buildString = StringBuilderUtils.newBuilder();
                        buildString.append("convert to sticker list failed ");
                        buildString.append(e);
                        StringBuilderUtils.buildString(buildString);
                    }
                } else {
                    stickerList = EmptyList.INSTANCE;
                }
                // The cache and the flag are set before the callback runs, so the callback already
                // sees the helper as initialized.
                ActionBarStickerResHelper.cachedList = stickerList;
                ActionBarStickerResHelper.isInitialized = true;
                if (function1 != null) {
                    function1.invoke(stickerList);
                }
                Unit unit = Unit.INSTANCE;
                TraceSection.end("ActionBarStickerResHelper@3b92.asyncGetActionBarStickerList$1");
                return unit;
            }
        }
        // Reached when the manager is missing or the first config read was empty; cachedList and
        // isInitialized keep their earlier values.
        if (function1 != null) {
            function1.invoke(null);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ActionBarStickerResHelper@3b92.asyncGetActionBarStickerList$1");
        return unit;
    }
}
