/*
 * One-argument function that fills a TakoCarriedUpData from query parameters of a Uri. It parses
 * web_doc_list and sug_list as JSON with Gson, and reads message_content, card_type and type as
 * text. With a null uri, every field taken from the uri ends up null. A JSON parse failure is
 * reported to ErrorReporter and leaves that field null instead of propagating. The repeat key is
 * written only when a prefix was given.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceLinkItemBridge;
import com.ss.android.ugc.aweme.tako.router.model.TakoCarriedUpData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CarryInUriSetter extends BaseLambda implements Function1 {
    public final String sendMsgContent;
    public final String sendInteractionType;
    public final Uri uri;
    public final String repeatKeyPrefix;

    public CarryInUriSetter(Uri uri, String sendMsgContent, String sendInteractionType, String repeatKeyPrefix) {
        super(1);
        this.sendMsgContent = sendMsgContent;
        this.sendInteractionType = sendInteractionType;
        this.uri = uri;
        this.repeatKeyPrefix = repeatKeyPrefix;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList;
        String webDocList;
        Integer num;
        String sugList;
        List list;
        TakoCarriedUpData takoCarriedUpData2 = (TakoCarriedUpData) obj;
        takoCarriedUpData2.setSendMsgContent(this.sendMsgContent);
        takoCarriedUpData2.setSendInteractionType(this.sendInteractionType);
        Uri uri = this.uri;
        if (uri != null) {
            webDocList = TakoParamsUtil.getQueryParam(uri, "web_doc_list");
        } else {
            webDocList = null;
        }
        try {
            GsonHelper gsonHelper = GsonHelper.INSTANCE;
            Type type = new ReferenceLinkListTypeToken().getType();
            gsonHelper.getClass();
            // The generic list type comes from ReferenceLinkListTypeToken, so Gson builds
            // ReferenceLinkItemBridge elements.
            List parsed = (List) GsonHelper.getGson().parseJson(webDocList, type);
            // A null or empty parse result sets the reference list to null, not to an empty list.
            if (parsed != null && !parsed.isEmpty()) {
                ArrayList items = new ArrayList(CollectionUtils2.sizeOrDefault(parsed, 10));
                Iterator it = parsed.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int position = index + 1;
                    // guards against index overflow
                    if (index < 0) {
                        ListUtils16.failIndexOverflow();
                        throw null;
                    }
                    // Positions are 1-based: the first doc gets 1 and the third gets 3.
                    items.add(new ReferenceItemBridge(position, 0, (ReferenceLinkItemBridge) next, null));
                    index = position;
                }
                arrayList = items;
            } else {
                arrayList = null;
            }
        } catch (Exception unused) {
            ErrorReporter.logError("tako web_doc_list parse error", MapUtilsKt.pairToMap(new Pair("web_doc_list", webDocList)));
            arrayList = null;
        }
        Uri uri2 = this.uri;
        String enterActionType = null;
        takoCarriedUpData2.setAnswerMsgContent(uri2 != null ? TakoParamsUtil.getQueryParam(uri2, "message_content") : null);
        // Non-empty references force card type 50 whatever card_type says; for example, one web
        // doc plus card_type=7 still yields 50. Otherwise card_type text goes through
        // parseIntOrNull.
        if (arrayList != null && !arrayList.isEmpty()) {
            num = 50;
        } else {
            Uri uri3 = this.uri;
            if (uri3 != null) {
                String cardTypeParam = TakoParamsUtil.getQueryParam(uri3, "card_type");
                if (cardTypeParam != null) {
                    num = NumberParsingJvm.parseIntOrNull(cardTypeParam);
                } else {
                    num = null;
                }
            } else {
                num = null;
            }
        }
        takoCarriedUpData2.setAnswerCardType(num);
        takoCarriedUpData2.setAnswerReferenceList(arrayList);
        Uri uri4 = this.uri;
        if (uri4 != null) {
            sugList = TakoParamsUtil.getQueryParam(uri4, "sug_list");
        } else {
            sugList = null;
        }
        try {
            GsonHelper gsonHelper2 = GsonHelper.INSTANCE;
            Type type2 = new SugListTypeToken().getType();
            gsonHelper2.getClass();
            list = (List) GsonHelper.getGson().parseJson(sugList, type2);
        } catch (Exception unused2) {
            ErrorReporter.logError("tako sug_list parse error", MapUtilsKt.pairToMap(new Pair("sug_list", sugList)));
            list = null;
        }
        takoCarriedUpData2.setSugList(list);
        String prefix = this.repeatKeyPrefix;
        // A prefix of "abc" gives repeat key "abc-1"; a null prefix leaves the target's repeat key
        // untouched.
        if (prefix != null) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(prefix);
            newBuilder.append("-1");
            takoCarriedUpData2.setRepeatKey(StringBuilderUtils.builderToString(newBuilder));
        }
        Uri uri5 = this.uri;
        if (uri5 != null) {
            // The enter action type comes from the type parameter and stays null without a uri.
            enterActionType = TakoParamsUtil.getQueryParam(uri5, "type");
        }
        takoCarriedUpData2.setEnterActionType(enterActionType);
        return Unit.INSTANCE;
    }
}
