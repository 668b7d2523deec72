/*
 * Wraps two four-argument callbacks in one class, chosen by kind. Kind 0 attaches a span for a
 * system-message key to a range of text, and kind 1 forwards an analytics event through a bridge
 * context. Each constructor stores the pair of objects its kind casts back to, but neither checks
 * the kind it is given, so a kind that does not match the constructor used fails with
 * ClassCastException on invoke. Both bodies return Unit.INSTANCE, while unknown kinds return null.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.SystemContent;
import com.ss.android.ugc.aweme.im.service.IMessageViewHelper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class MessageSpanFunction extends LambdaBase implements FourArgCallback {
    public Object eventRef;
    public Object eventSource;
    // Selects which body runs in invoke.
    public final int kind;

    public MessageSpanFunction(SpanContext owner, ChatMessage4 chatmessage4, int kind) {
        super(4);
        this.kind = kind;
        this.eventSource = owner;
        this.eventRef = chatmessage4;
    }

    public MessageSpanFunction(BridgeSdkContext eventSource, EventName3 eventRef, int kind) {
        super(4);
        this.kind = kind;
        this.eventSource = eventSource;
        this.eventRef = eventRef;
    }

    /**
     * The arguments arrive untyped: obj is the key, obj2 the text, and obj3 and obj4 the start and
     * end offsets, given as any Number.
     */
    public static Object applySpan(MessageSpanFunction this_, Object obj, Object obj2, Object obj3, Object obj4) {
        SystemContent.Key key = (SystemContent.Key) obj;
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) obj2;
        int i = ((Number) obj3).intValue();
        int i2 = ((Number) obj4).intValue();
        // The key is bound on the view helper when one is available; a null helper skips the
        // binding, but span creation still goes on.
        IMessageViewHelper helper = MessageViewHelperLocator.get();
        if (helper != null) {
            helper.bindSystemKey(key, ((SpanContext) this_.eventSource).authorUidToEntityId, (ChatMessage4) this_.eventRef);
        }
        SystemNoticeCustomUIData systemNoticeCustomUIData = ((SpanContext) this_.eventSource).badgeLruCache;
        ValueRef spanProvider;
        Function2 function2;
        Object span;
        // A custom span is used only when every link of this chain is non-null and the provider
        // returns a span; in all other cases, including a provider that returns null, the default
        // system-span path runs.
        if (systemNoticeCustomUIData != null && (spanProvider = systemNoticeCustomUIData.spanProvider) != null
                && (function2 = (Function2) spanProvider.value) != null
                && (span = function2.invoke((ChatMessage4) this_.eventRef, key)) != null) {
            try {
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the start of
                // the range joins the custom span. Any failure, such as an end offset below the
                // start (5 to 3), is caught and leaves the text unchanged.
                spannableStringBuilder.setSpan(span, i, i2, 17);
            } catch (Throwable th) {
                // A span that cannot be applied is skipped.
            }
        } else {
            // The helper is looked up again here, and when it is null no span is added at all.
            IMessageViewHelper helper1 = MessageViewHelperLocator.get();
            if (helper1 != null) {
                SpanContext spanContext = (SpanContext) this_.eventSource;
                int chatType = spanContext.chatType;
                IMUser user = spanContext.user;
                IMessageViewHelper helper2 = MessageViewHelperLocator.get();
                String label;
                // A missing helper or a null label both give an empty label.
                if (helper2 == null || (label = helper2.getSpanLabel((ChatMessage4) this_.eventRef)) == null) {
                    label = "";
                }
                SystemKeySpan systemKeySpan = helper1.createSystemSpan(chatType, user, label,
                        ((SpanContext) this_.eventSource).authorUidToEntityId, (ChatMessage4) this_.eventRef);
                if (systemKeySpan != null) {
                    // The key is stored on the span before it is attached, so the attached span
                    // records which key it belongs to.
                    systemKeySpan.key = key;
                    try {
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                        // edge stays outside the default span.
                        spannableStringBuilder.setSpan(systemKeySpan, i, i2, 33);
                    } catch (Throwable th) {
                        // A span that cannot be applied is skipped.
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 takes the event name from eventRef and sends the JSON of a DefaultPdpModuleEvent
     * built from obj and the two maps, with null and 24 as the last arguments; obj4 is not read.
     */
    public static Object sendAnalytics(MessageSpanFunction this_, Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        Map map = (Map) obj2;
        Map map2 = (Map) obj3;
        ((BridgeSdkContext) this_.eventSource).sendEvent(((EventName3) this_.eventRef).getName(), new DefaultPdpModuleEvent(str, map, map2, null, 24).toJson());
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                return applySpan(this, obj, obj2, obj3, obj4);
            case 1:
                return sendAnalytics(this, obj, obj2, obj3, obj4);
            // Kinds other than 0 and 1 return null rather than Unit.INSTANCE.
            default:
                return null;
        }
    }
}
