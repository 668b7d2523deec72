/*
 * Turns a call-to-action key from an ad anchor into display text taken from string resources. Keys
 * come in two families, add_anchor_cta_* and cta_extension_*, and each known key resolves to its
 * own resource through ResourceUtils5. Any key that is null or not listed gets the same text as
 * cta_extension_getquote, so the caller always receives a resource string and never null from this
 * mapping.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorCtaTextMapper {

    public static String getCtaText(String ctaKey) {
        // A switch on a String calls hashCode on its value, so without this guard a null key would
        // throw NullPointerException; instead, null drops through to the fallback.
        if (ctaKey != null) {
            // Keys must match exactly and case matters: "add_anchor_cta_shop" and
            // "add_anchor_cta_shop_now" are separate cases, and "ADD_ANCHOR_CTA_SHOP" matches
            // neither and gets the fallback text.
            switch (ctaKey) {
                case "add_anchor_cta_install_now":
                    return ResourceUtils5.getStringRes(R.string.ceb);
                case "add_anchor_cta_contact_us":
                    return ResourceUtils5.getStringRes(R.string.ce4);
                case "add_anchor_cta_apply_now":
                    return ResourceUtils5.getStringRes(R.string.cdz);
                case "add_anchor_cta_shop":
                    return ResourceUtils5.getStringRes(R.string.cel);
                case "add_anchor_cta_play_game":
                    return ResourceUtils5.getStringRes(R.string.cei);
                case "add_anchor_cta_buy_here":
                    return ResourceUtils5.getStringRes(R.string.ce1);
                case "add_anchor_cta_buy_now":
                    return ResourceUtils5.getStringRes(R.string.ce2);
                case "add_anchor_cta_order_here":
                    return ResourceUtils5.getStringRes(R.string.cef);
                case "add_anchor_cta_visit_store":
                    return ResourceUtils5.getStringRes(R.string.ceq);
                case "add_anchor_cta_listen_now":
                    return ResourceUtils5.getStringRes(R.string.cee);
                case "add_anchor_cta_get_it_now":
                    return ResourceUtils5.getStringRes(R.string.ce7);
                case "add_anchor_cta_learn_more":
                    return ResourceUtils5.getStringRes(R.string.ced);
                case "add_anchor_cta_shop_now":
                    return ResourceUtils5.getStringRes(R.string.cem);
                case "add_anchor_cta_read_more":
                    return ResourceUtils5.getStringRes(R.string.cek);
                case "add_anchor_cta_get_showtimes":
                    return ResourceUtils5.getStringRes(R.string.ce_);
                case "add_anchor_cta_experience_now":
                    return ResourceUtils5.getStringRes(R.string.ce6);
                case "add_anchor_cta_get_tickets_now":
                    return ResourceUtils5.getStringRes(R.string.cea);
                case "add_anchor_cta_buy_today":
                    return ResourceUtils5.getStringRes(R.string.ce3);
                case "add_anchor_cta_order_now":
                    return ResourceUtils5.getStringRes(R.string.ceg);
                // Keys of the cta_extension_ family read from a different group of resources than
                // the add_anchor_cta_ keys of similar wording.
                case "cta_extension_applynow":
                    return ResourceUtils5.getStringRes(R.string.g33);
                case "add_anchor_cta_watch_now":
                    return ResourceUtils5.getStringRes(R.string.cer);
                case "add_anchor_cta_order_yours_today":
                    return ResourceUtils5.getStringRes(R.string.ceh);
                case "add_anchor_cta_sign_up":
                    return ResourceUtils5.getStringRes(R.string.cen);
                case "add_anchor_cta_interested":
                    return ResourceUtils5.getStringRes(R.string.cec);
                case "add_anchor_cta_view_now":
                    return ResourceUtils5.getStringRes(R.string.cep);
                case "cta_extension_specialoffer":
                    return ResourceUtils5.getStringRes(R.string.g37);
                case "add_anchor_cta_subscribe":
                    return ResourceUtils5.getStringRes(R.string.ceo);
                case "cta_extension_subscribe":
                    return ResourceUtils5.getStringRes(R.string.g38);
                // This resource is also the fallback at the end of the method, so an unknown key
                // shows the same text as this one.
                case "cta_extension_getquote":
                    return ResourceUtils5.getStringRes(R.string.g34);
                case "add_anchor_cta_pre_order_now":
                    return ResourceUtils5.getStringRes(R.string.cej);
                case "add_anchor_cta_book_now":
                    return ResourceUtils5.getStringRes(R.string.ce0);
                case "add_anchor_cta_get_offer":
                    return ResourceUtils5.getStringRes(R.string.ce8);
                // This key differs from cta_extension_getquote and reads its own resource, so the
                // two quote keys can show different text.
                case "add_anchor_cta_get_quote":
                    return ResourceUtils5.getStringRes(R.string.ce9);
                case "add_anchor_cta_download_now":
                    return ResourceUtils5.getStringRes(R.string.ce5);
                case "cta_extension_learnmore":
                    return ResourceUtils5.getStringRes(R.string.g35);
                case "cta_extension_signup":
                    return ResourceUtils5.getStringRes(R.string.g36);
            }
        }
        // Reached for null, for an empty string and for any key not listed above.
        return ResourceUtils5.getStringRes(R.string.g34);
    }
}
