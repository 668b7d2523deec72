/*
 * Helpers for AI agent ads. Three of them consult the CreativeRegistry, found through
 * ServiceLocator18 by creative id, to decide whether an ad is an AI agent; each answers null or
 * false when the registry or its entry is missing. hasBlockingFragment scans a FragmentManager for
 * a detail page, dialog or comment page that is showing. getActionText picks the label for an ad's
 * action button.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.detail.platform.IDetailPageAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class AiAgentUtils {
    public static AdMiddlePageInfo getAgentInfo(String str) {
        // The registry is looked up again on the next line; a missing registry gives null instead
        // of a null dereference.
        if (ServiceLocator18.get(CreativeRegistry.class) == null) {
            return null;
        }
        return ServiceLocator18.get(CreativeRegistry.class).getMiddlePageInfo(str);
    }

    /**
     * Returns false for a null manager or an empty fragment list.
     */
    public static boolean hasBlockingFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        if (ListUtils3.isEmpty(fragments)) {
            return false;
        }
        for (Fragment fragment : fragments) {
            // Null fragments and PanelContract2 fragments are skipped and never count as blocking.
            if (fragment != null && !(fragment instanceof PanelContract2)) {
                IDetailPageAbility resolve = DetailAbilityResolver.resolve(fragment);
                if (resolve != null && resolve.isDetailPageShowing()) {
                    return true;
                }
                // A DialogFragment that has a dialog ends the scan with that dialog's isShowing
                // value, so a hidden dialog returns false without checking later fragments. A
                // CommentPageContainer also ends the scan with its own isShowing value.
                if (fragment instanceof DialogFragment) {
                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                    if (dialog != null) {
                        return dialog.isShowing();
                    }
                } else if (fragment instanceof CommentPageContainer) {
                    return ((CommentPageContainer) fragment).isShowing();
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when registry info exists and is not flagged as an agent. A missing
     * registry or missing info gives false, so false here does not mean the ad is an agent.
     */
    public static boolean isNotAiAgent(String str) {
        if (ServiceLocator18.get(CreativeRegistry.class) == null) {
            return false;
        }
        AdMiddlePageInfo middlePageInfo = ServiceLocator18.get(CreativeRegistry.class).getMiddlePageInfo(str);
        if (middlePageInfo == null) {
            return false;
        }
        return !middlePageInfo.isAiAgent;
    }

    public static boolean isAiAgentAd(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        // The ad must be ad traffic with a raw ad and a creative id before the registry is
        // consulted; after that, AdUtils must also report support.
        if (!AwemeExtKt.isAdTraffic(aweme) || aweme.getAwemeRawAd() == null
                || aweme.getAwemeRawAd().getCreativeIdStr() == null) {
            return false;
        }
        if (!AdUtils.isAiAgentSupported(aweme)) {
            return false;
        }
        AdMiddlePageInfo agentInfo = getAgentInfo(aweme.getAwemeRawAd().getCreativeIdStr());
        if (agentInfo == null) {
            return false;
        }
        return agentInfo.isAiAgent;
    }

    // Uses the ad's own button text, falling back to a default label chosen by the ad type.
    public static String getActionText(Context context, Aweme aweme, boolean z) {
        String buttonText;
        // Returns an empty string for a null context, a non-ad item, a missing raw ad or an empty
        // ad type.
        if (context == null) {
            return "";
        }
        if (aweme == null || !AwemeExtKt.isAdTraffic(aweme)) {
            return "";
        }
        AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
        if (awemeRawAd == null) {
            return "";
        }
        String str = aweme.getAwemeRawAd().getType();
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // A photo carousel takes the first product's button text with no default, so an empty text
        // is returned as it is.
        if (AdUtils.isPhotoCarousel(aweme)) {
            buttonText = ListProtector.get(awemeRawAd.getPhotoCarouselInfo().getProductList(), 0).getButtonText();
        } else {
            buttonText = awemeRawAd.getButtonText();
            switch (str) {
                case "app":
                    if (TextUtils.isEmpty(buttonText)) {
                        return context.getString(R.string.c6_);
                    }
                    return buttonText;
                case "coupon":
                    if (TextUtils.isEmpty(buttonText)) {
                        return context.getString(R.string.c4u);
                    }
                    return buttonText;
                case "phone":
                    if (TextUtils.isEmpty(buttonText)) {
                        return context.getString(R.string.c5f);
                    }
                    return buttonText;
                case "web":
                    if (TextUtils.isEmpty(buttonText)) {
                        return context.getString(R.string.c6_);
                    }
                    return buttonText;
                case "counsel":
                    if (TextUtils.isEmpty(buttonText)) {
                        return context.getString(R.string.c6_);
                    }
                    return buttonText;
                case "paid_content":
                    if (TextUtils.isEmpty(buttonText)) {
                        return context.getString(R.string.c6_);
                    }
                    return buttonText;
                case "form":
                    // For form ads, a true z forces the c6_ label even when the ad has its own
                    // text.
                    if (z) {
                        return context.getString(R.string.c6_);
                    } else if (TextUtils.isEmpty(buttonText)) {
                        return context.getString(R.string.c51);
                    } else {
                        return buttonText;
                    }
                case "redpacket":
                    if (TextUtils.isEmpty(buttonText)) {
                        return context.getString(R.string.c5j);
                    }
                    return buttonText;
                case "message":
                    if (TextUtils.isEmpty(buttonText)) {
                        return context.getString(R.string.a8v);
                    }
                    return buttonText;
                // Types not listed fall through to the c6_ label when the text is empty. For
                // example, type "coupon" with empty text returns the c4u string, while an unlisted
                // type with "Shop" returns "Shop".
                default:
                    break;
            }
            if (TextUtils.isEmpty(buttonText)) {
                return context.getString(R.string.c6_);
            }
        }
        return buttonText;
    }
}
