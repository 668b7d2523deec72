/*
 * Handles a batch of new apply ids for one chat list page by computing a chat hint for each id and
 * notifying listeners. For each id it builds a ConversationKey and renders either a bracketed
 * mention-count label, colored and styled when the theme supplies a color, or an empty string. It
 * stores the result in the per-page hint map kept in the updater's hintCache. After the loop,
 * every listener from getListeners receives the page context, the list of touched keys, the
 * current hint state and the log tag. invoke creates a fresh copy through create and runs its body
 * at once with Unit.
 */
package app.ui;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater" +
        ".chathint.ChatListChatHintUpdater$getApplyInfoObserver$1$1", f = "ChatListChatHintUpdater.kt", l = {},
        m = "invokeSuspend")
public final class ChatListApplyInfoSuspend extends SuspendLambdaBase implements Function2 {
    // Ids of the newly arrived applies; may be null, which is handled below.
    public final List<Long> applyIds;
    // Page whose hint map is updated; also the key into hintCache.
    public final ChatPageContext pageContext;
    public final ChatListHintUpdater updater;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("ChatListChatHintUpdater@4eb2.getApplyInfoObserver$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        String logTag = this.updater.logTag;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("newApplyComes size=");
        List<Long> list = this.applyIds;
        // When applyIds is null, size is logged as size=null instead of a count.
        StringBuilderUtils.build(builder.append(
                list != null ? BoxingUtils.boxInt(list.size()) : null).append(", page=").append(this.pageContext));
        ChatListRevampLog.log(logTag);
        ConcurrentHashMap cache = (ConcurrentHashMap) this.updater.hintCache.getValue();
        ChatPageContext context = this.pageContext;
        // Gets or creates this page's hint map. Because putIfAbsent keeps whichever map was stored
        // first, concurrent runs for the same page end up sharing one map and do not replace each
        // other's.
        Object existing = cache.get(context);
        if (existing == null) {
            existing = new LinkedHashMap();
            Object prev = cache.putIfAbsent(context, existing);
            if (prev != null) {
                existing = prev;
            }
        }
        // The shared map is a plain LinkedHashMap, so every write below locks on it.
        Map hints = (Map) existing;
        ArrayList keys = new ArrayList();
        List<Long> ids = this.applyIds;
        // With a null id list no hints are built, yet listeners are still notified, with an empty
        // key list.
        if (ids != null) {
            ChatListHintUpdater hintUpdater = this.updater;
            for (Number number : ids) {
                long longValue = number.longValue();
                // Each id becomes a TIKTOK_SOCIAL_IM conversation key built from its decimal
                // string; for example, id 42 gives the key string 42.
                ConversationKey key = new ConversationKey(ImBizType.TIKTOK_SOCIAL_IM, String.valueOf(longValue));
                SessionPreviewConverter.INSTANCE.getClass();
                int count;
                ScenePageHost host;
                ContextThemeWrapper themed;
                CharSequence hint;
                // A label is built only when the id is cached by getService1, its mention count is
                // above zero, and a top holder with a themed context exists. The && chain stops at
                // the first failed check, so later lookups are skipped, and a count of 0 never
                // reaches the plural lookup.
                if (ServiceRegistry5.getService1().isCached(String.valueOf(longValue)) && (count =
                        ServiceRegistry5.getService0().getMentionCount(longValue)) > 0
                        && (host = ActivityStack2.getTopHolder()) != null && (themed = host.getThemedContext()) != null) {
                    // The label is the quantity string for count inside square brackets followed
                    // by a space, so count picks the plural form and also fills its number.
                    String s2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[')
                            .append(themed.getResources().getQuantityString(com.ss.android.ugc.tiktok.lite.R.plurals.f7, count, Integer.valueOf(count)))
                            .append("] "));
                    hint = s2;
                    // If the theme attribute resolves no color, the plain bracketed string is kept
                    // with no spans at all.
                    Integer color = ThemeAttrResolver2.resolveAttrColor(com.ss.android.ugc.tiktok.lite.R.attr.zd,
                            themed);
                    if (color != null) {
                        int colorValue = color;
                        SpannableString spannable = new SpannableString(hint);
                        ForegroundColorSpan span = new ForegroundColorSpan(colorValue);
                        // Both spans cover the whole label, from 0 to its length. A failing
                        // setSpan is swallowed, so that one style is simply left off.
                        int length = s2.length();
                        try {
                            spannable.setSpan(span, 0, length, 33);
                        } catch (Throwable e) {
                        }
                        FontAttrSpan fontSpan = new FontAttrSpan(51, false);
                        int length1 = s2.length();
                        try {
                            spannable.setSpan(fontSpan, 0, length1, 33);
                        } catch (Throwable e) {
                        }
                        hint = spannable;
                    }
                } else {
                    // Ids that fail any check store an empty string, which replaces any earlier
                    // hint under the same key.
                    hint = "";
                }
                // The lock is needed because the map may be shared with other runs for the same
                // page.
                synchronized (hints) {
                    hints.put(key, hint);
                }
                String s2 = hintUpdater.logTag;
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("newApplyComes shortId=")
                        .append(longValue).append(", chatHint=").append((Object) hint));
                ChatListRevampLog.log(s2);
                // keys follows input order and keeps duplicates, so a repeated id is dispatched
                // twice.
                keys.add(key);
            }
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // dispatch do not disturb this loop.
        CopyOnWriteArrayList<ContentDispatcher> listeners = this.updater.getListeners();
        ChatPageContext q1 = this.pageContext;
        ChatListHintUpdater hintUpdater = this.updater;
        for (ContentDispatcher r : listeners) {
            r.dispatch(q1, keys, hintUpdater.getHintState(), hintUpdater.logTag);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatListChatHintUpdater@4eb2.getApplyInfoObserver$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Builds a fresh instance through create, then runs its body immediately with Unit as the
        // resumed value.
        return ((ContinuationBase) (Object) create(first, (CoroutineContinuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    public ChatListApplyInfoSuspend(ChatListHintUpdater updater, List<Long> applyIds, ChatPageContext pageContext,
                                    CoroutineContinuation<? super ChatListApplyInfoSuspend> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.updater = updater;
        this.applyIds = applyIds;
        this.pageContext = pageContext;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        // Copies the updater, ids and page context into a new instance bound to the given
        // continuation; the value argument is ignored.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ChatListApplyInfoSuspend(this.updater, this.applyIds,
                this.pageContext, (CoroutineContinuation) continuation);
    }
}
