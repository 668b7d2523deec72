/*
 * Lazily turns a message's business native card template into a parsed common card, memoizing
 * results in the message's local cache. The lookup tries the parsed card first, then a cached
 * template. Only for message type 2001 does it parse the template from the message itself. Empty
 * JSON or a parse error yields null, and no card is stored in that case.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.im.message.template.card.BusinessNativeCardTemplate;
import com.ss.android.ugc.aweme.theater.social.card.IcAigcCommonMessageCard;

public final class AigcCardResolver {
    public final ChatMessage4 message;

    public AigcCardResolver(ChatMessage4 message) {
        this.message = message;
    }

    // Local cache slot 4354 holds the parsed card, 4353 its template.
    public final IcAigcCommonMessageCard getCommonCard() {
        Object cached = message.getLocalCache(4354);
        // A value of another type in the slot is treated as a cache miss rather than an error.
        IcAigcCommonMessageCard existing = cached instanceof IcAigcCommonMessageCard
                ? (IcAigcCommonMessageCard) cached : null;
        if (existing != null) {
            return existing;
        }

        String json = null;
        Object infoCache = this.message.getLocalCache(4353);
        if (infoCache instanceof BusinessNativeCardTemplate) {
            BusinessNativeCardTemplate tmpl = ((BusinessNativeCardTemplate)infoCache) != null ? ((BusinessNativeCardTemplate)infoCache) : null;
            if (tmpl != null) {
                json = tmpl.businessNativeInfo;
            }
        }

        // Reached when no template is cached or the cached one has no JSON. Messages of any type
        // other than 2001 stop here with null.
        if (json == null) {
            if (this.message.getMsgType() != 2001) {
                return null;
            }
            BusinessNativeCardTemplate tmpl = (BusinessNativeCardTemplate) TemplateParser.getTemplate(this.message);
            json = tmpl != null ? tmpl.businessNativeInfo : null;
            // Stores whatever the parser returned, even null. A null entry fails the instanceof
            // check above, so the next call parses again.
            this.message.putLocalCache(4353, tmpl);
            if (json == null) {
                return null;
            }
        }

        // An empty string is rejected before Gson sees it, so it never reaches the parser.
        if (json.length() == 0) {
            return null;
        }

        // Any exception from Gson is swallowed and null is returned. Only a successful parse is
        // written to slot 4354, and later calls return that object directly.
        try {
            Gson gson = new Gson();
            IcAigcCommonMessageCard card = (IcAigcCommonMessageCard) gson.fromJson(
                    json, IcAigcCommonMessageCard.class);
            this.message.putLocalCache(4354, card);
            return card;
        } catch (Exception e) {
            return null;
        }
    }
}
