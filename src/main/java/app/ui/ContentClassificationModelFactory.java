/*
 * Builds the content-classification mask card for a video from its VideoMaskInfo, and uses an
 * empty info when the video or its info is missing. The card gets at most one action button: a
 * login link when the user is logged out, or else an edit-age link when the birthday module has
 * button text. A policy link is added when the policy module has button text, and a collapse
 * button when the provider reports the mask as collapsible. The title and body fall back to fixed
 * strings when they are empty, and colors come from theme attributes resolved against the
 * provider's context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.MaskExtraModule;
import com.ss.android.ugc.aweme.feed.model.VideoMaskInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class ContentClassificationModelFactory implements ComponentDataProvider {

    public final LoginService2 holder;
    public final Aweme aweme;

    public ContentClassificationModelFactory(LoginService2 provider) {
        // The video reference is stored at construction, and create reads this stored reference
        // rather than provider.aweme.
        aweme = provider.aweme;
        holder = provider;
    }

    @Override
    public final MaskCard create() {
        LoginService2 provider = holder;
        Aweme aweme = this.aweme;
        VideoMaskInfo info; 
        if (aweme == null || (info = aweme.getContentClassificationMaskInfo()) == null) {
            // After this fallback, info is never null, so the later calls on it need no null
            // check.
            info = new VideoMaskInfo(false, 0, null, null, null, "", "", "", null);
        }

        String policyLinkText; 
        MaskExtraModule policyModule = info.getPolicyModule();
        if (policyModule != null) {
            policyLinkText = policyModule.getBtnText();
        } else {
            policyLinkText = null;
        }

        // The value starts as 1 when the text is null or empty and is then flipped by the XOR
        // below. The final value is therefore 1 only for non-empty text: for example, "Learn more"
        // gives 0 and then 1, while "" gives 1 and then 0.
        int hasPolicyLinkText; 
        if (!(policyLinkText == null || policyLinkText.length() == 0)) {
            hasPolicyLinkText = 0;
        } else {
            hasPolicyLinkText = 1;
        }
        hasPolicyLinkText ^= 1;
        boolean isCollapsible = provider.isCollapsible();
        // Login state is read from the account service on every create call. A logged-out user
        // gets the login link and never the edit-age link, even when birthday text exists.
        boolean shouldLogin = !ServiceManager.get().getService(IAccountUserService.class).isLogin();
        String editAgeText; 
        MaskExtraModule birthdayEditModule = info.getBirthdayEditModule();
        if (birthdayEditModule != null) {
            editAgeText = birthdayEditModule.getBtnText();
        } else {
            editAgeText = null;
        }

        int hasBirthdayLinkText; 
        if (!(editAgeText == null || editAgeText.length() == 0)) {
            hasBirthdayLinkText = 0;
        } else {
            hasBirthdayLinkText = 1;
        }
        // As with the policy flag, this ends as 1 only when the birthday module has non-empty
        // button text.
        hasBirthdayLinkText ^= 1;
        ArrayList<ActionButton3> actionList = new ArrayList<>();
        if (shouldLogin) {
            Context context = provider.context;
            String linkText = context.getString(R.string.rao);
            ButtonStyle15 linkStyle = ButtonStyle15.CONST_SECONDARY;
            LoginClickHandler loginClick = new LoginClickHandler(provider);
            ActionButton3 loginLink = new ActionButton3(linkText, "content_classification_login", linkStyle, loginClick, null, null, null, false);
            actionList.add(loginLink);
        } else if (hasBirthdayLinkText != 0) {
            MaskExtraModule editModule = info.getBirthdayEditModule();
            // The button text is read again from the module, and a null result becomes an empty
            // label.
            String text;
            if (editModule != null && (text = editModule.getBtnText()) != null) {
                editAgeText = text;
            } else {
                editAgeText = "";
            }

            ButtonStyle15 linkStyle = ButtonStyle15.CONST_SECONDARY;
            EditAgeClickHandler editAgeClick = new EditAgeClickHandler(provider);
            actionList.add(new ActionButton3(editAgeText, "content_classification_edit_age", linkStyle, editAgeClick, null, null, null, false));
        }

        // The icon source is passed as the enum's ordinal, not as the enum value itself.
        int type = IconSource2.TUX.ordinal();
        Integer color = ThemeAttrResolver2.resolveAttr(R.attr.e9, provider.context);
        TUCIconModel iconModel = new TUCIconModel(color, type, R.raw.icon_large_protection, 4);
        String title = info.getTitle();
        if (title == null) {
            title = "";
        }
        // A null server title and an empty server title both end up as the fixed R.string.em7
        // text.
        if (title.length() == 0) {
            Context context = provider.context;
            title = context.getString(R.string.em7);
        }
        TUCTextWithInlineLinkModel titleModel = new TUCTextWithInlineLinkModel(title, 2);
        String content = info.getContent();
        if (content == null) {
            content = "";
        }
        if (content.length() == 0) {
            Context context = provider.context;
            content = context.getString(R.string.em8);
        }
        TUCTextWithInlineLinkModel contentModel = new TUCTextWithInlineLinkModel(content, 2);
        // The card background is a solid color taken from theme attribute bl.
        int cardBgType = ColorType.COLOR.ordinal();
        Integer cardBgColor = ThemeAttrResolver2.resolveAttr(R.attr.bl, provider.context);
        CardBackground cardBg = new CardBackground(cardBgType, 0, cardBgColor, 2);
        ActionButton3 policyLinkAction = null;
        // The policy link uses the PRIMARY style, while the login and edit-age links use
        // CONST_SECONDARY. It goes into the model's separate link slot, not into actionList.
        if (hasPolicyLinkText != 0) {
            MaskExtraModule linkPolicyModule = info.getPolicyModule();
            String text;
            if (linkPolicyModule == null || (text = linkPolicyModule.getBtnText()) == null) {
                text = "";
            }
            PolicyLinkClickHandler policyClick = new PolicyLinkClickHandler(provider);
            ButtonStyle15 policyStyle = ButtonStyle15.PRIMARY;
            policyLinkAction = new ActionButton3(text, "content_classification_policy_link", policyStyle, policyClick, null, null, null, false);
        }
        CollapseButtonModel collapseBtn = null;
        // When the mask is not collapsible, collapseBtn stays null and the model gets no collapse
        // control.
        if (isCollapsible) {
            int collapseIconType = IconSource2.TUX.ordinal();
            Integer collapseIconColor = ThemeAttrResolver2.resolveAttr(R.attr.e8, provider.context);
            TUCIconModel collapseIcon = new TUCIconModel(collapseIconColor, collapseIconType, R.raw.icon_chevron_up_double_fill, 4);
            Context context = provider.context;
            String collapseText = context.getString(R.string.em6);
            collapseBtn = new CollapseButtonModel(collapseIcon, collapseText);
        }

        // actionList is empty when the user is logged in and the birthday module has no button
        // text.
        MaskPageModel model = new MaskPageModel(iconModel, titleModel, contentModel, policyLinkAction, cardBg, actionList, collapseBtn);
        return model;
    }
}
