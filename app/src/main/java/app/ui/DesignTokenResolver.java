/*
 * Translates a design-token name into an attribute id from the generated R.attr class. The single
 * static lookup keeps no state, so the answer depends only on the string passed in and the same
 * name gives the same id on every call. A known name returns its boxed attribute id. Any other
 * non-null string returns null, and the caller decides on a fallback. The id is an attribute
 * reference, not a color or dimension, so it still has to be resolved against a theme before it
 * can be applied to a view.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Declared final and holding only static members, so there is nothing to subclass and no
 * per-instance state; lookups go through the class itself, and results never depend on which
 * object or thread asks.
 */
public final class DesignTokenResolver {
    public static final int NONE = 0;

    /**
     * Maps a design token name to its resource id, or null if the name is unknown.
     */
    public static Integer resolveAttr(String tokenId) {
        // A switch on a String compares the argument by hashCode and then equals, so matching is
        // exact and case-sensitive: "uitextprimary", or "UITextPrimary" with a trailing space,
        // falls through to default and returns null. A null tokenId throws NullPointerException
        // here before any case is tried, so a caller holding a nullable name must check it first.
        // Each case returns at once with no fall-through, and the compiler rejects a duplicated
        // label, so a name maps to exactly one id and the order of the cases does not change any
        // result.
        switch (tokenId) {
            // The return type is Integer, so each int field is boxed on return. A caller that
            // assigns the result straight to an int unboxes it, and that throws
            // NullPointerException for any name that reached default. Worked example:
            // resolveAttr("UITextPrimary") yields R.attr.a10, while resolveAttr("UITextPrimaryX")
            // matches no label and yields null.
            case "UITextPrimary": return R.attr.a10;
            // The opacity variants such as UIImageOverlayBlackA50 are separate cases further down
            // with their own ids. Nothing here derives a variant from this base name or parses the
            // A-number, so each variant must be listed explicitly.
            case "UIImageOverlayBlack": return R.attr.yj;
            // The EC color families do not share one member set. Cyan, Bronze, Gold and Orange
            // each have Main, Text, Tag, TextOnTag, Banner and Border. Azure has all of these but
            // Border. Neutral has only Main, Text, Tag and TextOnTag. ECPrimary has no Main or
            // Text but adds ImageOverlay. A missing combination such as "ECAzureBorder" therefore
            // returns null.
            case "ECCyanMain": return R.attr.fs;
            case "ECCyanText": return R.attr.fu;
            // Feature illustration names come in Image and Plain pairs for each surface: Base,
            // Elevated, SkeletonOnBase and SkeletonOnElevated. Each pair also exists in a
            // Transparent form. Both halves of a pair are separate cases scattered through the
            // switch, so a caller choosing between them must pass the full name, not a prefix.
            case "FeatureIllustrationTransparentBaseImage": return R.attr.hz;
            // Text1On and Text2On names exist for each of the eight shape roles in this table:
            // Warning, Info, Neutral, Success, Danger, Primary, Secondary and SecondaryMuted. They
            // are scattered rather than grouped, so search for the full name before adding one, or
            // the compiler will report a duplicate label.
            case "UIShapeText2OnWarning": return R.attr.a0a;
            case "UIImageOverlayWhite": return R.attr.ys;
            case "FeatureIllustrationTransparentBasePlain": return R.attr.i0;
            case "UITextPlaceholder": return R.attr.a0z;
            case "ECThemeKlarna": return R.attr.gt;
            case "BrandTikTokNeutralForeground": return R.attr.d9;
            case "ShadowFloating": return R.attr.o7;
            case "InboxFilterHighlight": return R.attr.ip;
            case "ECThemePayPal": return R.attr.gu;
            case "UITextSuccessDisplay": return R.attr.a15;
            case "ECThemePlusMain": return R.attr.gx;
            case "ECThemePlusText": return R.attr.gy;
            case "BrandTikTokBackground": return R.attr.cy;
            case "UIShapeText1OnWarning": return R.attr.a03;
            case "UIShapeText2OnInfo": return R.attr.a05;
            // The white and black EC text tokens each run 1 through 3. Any other index, such as
            // "ECWhiteText4", reaches default and returns null.
            case "ECWhiteText1": return R.attr.hc;
            case "ECWhiteText2": return R.attr.hd;
            case "ECWhiteText3": return R.attr.he;
            // Numbered names are matched as whole strings, not as a base plus an index. This
            // family has 1 through 3, so a loop building "LIVESMBMockupBackground" + i gets null
            // at i = 4. The LIVESMBMockupShape and LIVESMBServiceBackground families also stop at
            // 3, while LIVESMBServiceShape runs to 5.
            case "LIVESMBMockupBackground1": return R.attr.m6;
            case "LIVESMBMockupBackground2": return R.attr.m7;
            case "LIVESMBMockupBackground3": return R.attr.m8;
            case "LIVEFoundationalProfileText1": return R.attr.k7;
            // League shape counts differ. A and D stop at 5 while B and C go to 6, so
            // resolveAttr("LIVERevenueRankingLeagueAShape6") returns null even though the B and C
            // names ending in 6 resolve. The unsuffixed LIVERevenueRankingLeagueAShape and the
            // league Text names are separate entries elsewhere in the switch.
            case "LIVERevenueRankingLeagueAShape1": return R.attr.kp;
            case "LIVERevenueRankingLeagueAShape2": return R.attr.kq;
            case "LIVERevenueRankingLeagueAShape3": return R.attr.kr;
            case "LIVERevenueRankingLeagueAShape4": return R.attr.ks;
            case "LIVERevenueRankingLeagueAShape5": return R.attr.kt;
            case "FeedComponentsTextBackdrop2": return R.attr.ib;
            case "FeedComponentsTextBackdrop3": return R.attr.ic;
            case "DataCategoriesTertiary": return R.attr.fa;
            case "BrandTikTokSubjectInSpotlight": return R.attr.dh;
            case "ECGoldTag": return R.attr.fz;
            case "PrivacyMeditationTextPrimary": return R.attr.np;
            case "BrandTikTokSplash": return R.attr.df;
            case "SocialSnail1": return R.attr.sq;
            case "SocialStoryGradientPurple1": return R.attr.sv;
            case "SocialStoryGradientPurple2": return R.attr.sw;
            case "SocialStoryGradientPurple3": return R.attr.sx;
            case "BrandTikTokThrive": return R.attr.di;
            case "LocalServiceRankingText1OnGold1": return R.attr.n6;
            case "SearchTakoChatBubble": return R.attr.ny;
            case "ECCyanBanner": return R.attr.fq;
            case "ECCyanBorder": return R.attr.fr;
            // Warning shapes come as an unsuffixed UIShapeWarning plus 2 through 4. There is no
            // UIShapeWarning1, so a name built from index 1 returns null. Info, Danger, Neutral
            // and Success follow the same pattern of a base name plus 2 to 4, while Primary,
            // Secondary and SecondaryMuted run 2 through 5.
            case "UIShapeWarning2": return R.attr.a0g;
            case "UIShapeWarning3": return R.attr.a0h;
            case "UIShapeWarning4": return R.attr.a0i;
            case "LIVESubscriptionPrivilegeText1": return R.attr.ml;
            case "LIVESubscriptionPrivilegeText2": return R.attr.mm;
            case "LIVEECommerceBillboardOverlay": return R.attr.k0;
            case "UIText1Display": return R.attr.a0s;
            case "ECThemeVenmo": return R.attr.hb;
            case "IllustrationColorStroke": return R.attr.ik;
            case "IllustrationColorSymbol": return R.attr.il;
            case "SearchResultsSectionBackground": return R.attr.nw;
            case "ShadowNotice": return R.attr.o8;
            case "LocalServicePOI": return R.attr.n1;
            // Worked example: resolveAttr("UIShapeInfo3") matches here and returns R.attr.z8. The
            // unsuffixed "UIShapeInfo" returns R.attr.z6 from its own case further down, and
            // "UIShapeInfo1" matches nothing and returns null.
            case "UIShapeInfo2": return R.attr.z7;
            case "UIShapeInfo3": return R.attr.z8;
            case "UIShapeInfo4": return R.attr.z9;
            case "SocialRelationInvite": return R.attr.sm;
            case "FeatureIllustrationTransparentSkeletonOnElevatedImage": return R.attr.i5;
            case "ECBronzeMain": return R.attr.fm;
            case "ECBronzeText": return R.attr.fo;
            case "FeatureIllustrationTransparentSkeletonOnElevatedPlain": return R.attr.i6;
            case "LIVERevenueRankingLeagueAShape": return R.attr.ko;
            case "BrandTikTokPhotos1": return R.attr.d_;
            case "BrandTikTokPhotos2": return R.attr.da;
            case "LIVERevenueRankingLeagueBShape": return R.attr.kv;
            case "ShadowSubtle": return R.attr.oa;
            case "LIVERevenueRankingLeagueCShape": return R.attr.l3;
            case "UIShapeText2OnNeutral": return R.attr.a06;
            case "LIVERevenueRankingLeagueDShape": return R.attr.la;
            case "PrivacyWellbeingHubPage2": return R.attr.nq;
            case "InboxFilterTextOnHighlight": return R.attr.iq;
            case "ECPrimaryTextOnTag": return R.attr.gf;
            case "ECNeutralTextOnTag": return R.attr.g5;
            case "EffectPlatformCapabilityRender": return R.attr.hj;
            case "LIVEMultiGuestSocialShape1": return R.attr.k8;
            case "LIVEMultiGuestSocialShape2": return R.attr.k9;
            case "LIVEMultiGuestSocialShape3": return R.attr.k_;
            case "IllustrationColorSecondary": return R.attr.ij;
            case "SocialShareGroupShareIcon": return R.attr.sp;
            case "EffectPlatformCapabilityScreen": return R.attr.hk;
            case "SocialRelationQrCode": return R.attr.sn;
            case "MiscOnlineShape4": return R.attr.n8;
            case "SocialAvatarBrand1": return R.attr.ry;
            case "UIShapePrimary": return R.attr.zd;
            case "UIShapeText1OnNeutral": return R.attr.zy;
            case "SocialStoryShapePurple": return R.attr.sz;
            case "ECThemePlusBanner": return R.attr.gv;
            case "BrandTikTokGO": return R.attr.d4;
            case "FeatureIllustrationGesture1": return R.attr.hr;
            case "FeatureIllustrationGesture2": return R.attr.hs;
            // The page and sheet surface names UIPageGrouped, UIPageFlat, UISheetFlat and
            // UISheetGrouped each run 1 through 3. UISheetBackdrop has only 1 and 2, so
            // "UISheetBackdrop3" falls to default.
            case "UIPageGrouped1": return R.attr.yz;
            case "UIPageGrouped2": return R.attr.z0;
            case "UIPageGrouped3": return R.attr.z1;
            // Only BrandAiGradientText1 has an alpha variant, BrandAiGradientText1A50. It is
            // listed as its own case further down and is not derived from this entry, so
            // "BrandAiGradientText2A50" returns null.
            case "BrandAiGradientText1": return R.attr.cq;
            case "BrandAiGradientText2": return R.attr.cs;
            case "ECAzureTextOnTag": return R.attr.ff;
            case "CreationFlashLightCold": return R.attr.ev;
            case "CreationFlashLightWarm": return R.attr.ew;
            case "BrandTikTokNeutralBackground": return R.attr.d8;
            // The HSL adjustment names are keyed by a color word, not a number. There are eight of
            // them: Fuchsia, Red, Blue, Cyan, Green, Indigo, Orange and Yellow. With no index form
            // to iterate, a caller must supply each exact name, and any other color word returns
            // null.
            case "CreationAdjustHSLFuchsia": return R.attr.ee;
            case "SearchTakoChatBubble2": return R.attr.nz;
            case "LIVERevenueMusicShape1": return R.attr.kh;
            case "UIPageFlat1": return R.attr.yw;
            case "UIPageFlat2": return R.attr.yx;
            case "UIPageFlat3": return R.attr.yy;
            case "UIShapeText1OnSecondaryMuted": return R.attr.a01;
            case "LIVERevenueRankingLeagueBShape1": return R.attr.kw;
            case "LIVERevenueRankingLeagueBShape2": return R.attr.kx;
            case "LIVERevenueRankingLeagueBShape3": return R.attr.ky;
            case "LIVERevenueRankingLeagueBShape4": return R.attr.kz;
            case "LIVERevenueRankingLeagueBShape5": return R.attr.l0;
            case "LIVERevenueRankingLeagueBShape6": return R.attr.l1;
            case "BrandAiChatText": return R.attr.ca;
            case "BrandTako1": return R.attr.cw;
            case "BrandTako2": return R.attr.cx;
            case "SearchSensitiveOverlay": return R.attr.nx;
            case "PhotoTextTextModeBackground1": return R.attr.nh;
            case "PhotoTextTextModeBackground2": return R.attr.ni;
            case "LocalServiceRankingGold1": return R.attr.n5;
            case "FeedComponentsTextBackdrop": return R.attr.ia;
            case "ECThemePlusImageOverlay": return R.attr.gw;
            case "LIVERevenueRankingLeagueAText": return R.attr.ku;
            case "LIVERevenueRankingLeagueBText": return R.attr.l2;
            case "LIVERevenueRankingLeagueCText": return R.attr.l_;
            case "LIVERevenueRankingLeagueDText": return R.attr.lg;
            case "ECThemeTopPicksText": return R.attr.h5;
            case "UITextDanger": return R.attr.a0v;
            case "ECBronzeTextOnTag": return R.attr.fp;
            case "UIShapeNeutral2": return R.attr.za;
            case "UIShapeNeutral3": return R.attr.zb;
            case "UIShapeNeutral4": return R.attr.zc;
            case "BrandTikTokSpotlight": return R.attr.dg;
            // Store tiers have steps 1 and 2 for both Silver and Gold, listed as separate pairs. A
            // third step such as "ECThemeStoreTierGold3" is not a label and returns null.
            case "ECThemeStoreTierSilver1": return R.attr.h1;
            case "ECThemeStoreTierSilver2": return R.attr.h2;
            case "UIShapeText2OnSuccess": return R.attr.a0_;
            case "LIVEFoundationShape1": return R.attr.k4;
            case "LIVEFoundationShape2": return R.attr.k5;
            case "LIVEFoundationShape3": return R.attr.k6;
            case "IllustrationColorTertiary": return R.attr.im;
            case "MiscToastBackground": return R.attr.na;
            case "ECCyanTag": return R.attr.ft;
            case "BrandAiGradientText1A50": return R.attr.cr;
            case "LocalServicePromoText1OnShape1": return R.attr.n4;
            case "IllustrationGrayFill": return R.attr.in;
            case "UITextWarning": return R.attr.a16;
            // Names of the form ...2Or3 and ...4Or5 are single literal tokens, and the caller must
            // pass the whole string. For example, "UIShapeTextOnSecondary4Or5" resolves, but
            // "UIShapeTextOnSecondary4" returns null rather than being routed to the 4Or5 entry.
            case "UIShapeTextOnSecondary2Or3": return R.attr.a0b;
            case "UIShapeTextOnSecondary4Or5": return R.attr.a0c;
            case "UIShapeText1OnSuccess": return R.attr.a02;
            case "SocialStoryGradientGreen1": return R.attr.ss;
            case "SocialStoryGradientGreen2": return R.attr.st;
            case "SocialStoryGradientGreen3": return R.attr.su;
            case "UIShapeDanger": return R.attr.z2;
            case "UIShapeSecondaryMuted2": return R.attr.zo;
            case "UIShapeSecondaryMuted3": return R.attr.zp;
            case "UIShapeSecondaryMuted4": return R.attr.zq;
            case "UIShapeSecondaryMuted5": return R.attr.zr;
            case "ECAzureBanner": return R.attr.fb;
            case "ECOrangeTag": return R.attr.g9;
            // The VIP main and banner gradients each have steps 1 through 3 under different name
            // stems. Mixing the stems, as in "ECThemeVIPGradient1", matches nothing.
            case "ECThemeVIPMainGradient1": return R.attr.h9;
            case "ECThemeVIPMainGradient2": return R.attr.h_;
            case "ECThemeVIPMainGradient3": return R.attr.ha;
            // The ranking shapes come as an unsuffixed LIVERevenueRankingShape plus Silver and
            // Golden steps 1 through 3. The color word sits before the index, so
            // "LIVERevenueRankingShape1" returns null.
            case "LIVERevenueRankingShapeSilver1": return R.attr.lm;
            case "LIVERevenueRankingShapeSilver2": return R.attr.ln;
            case "LIVERevenueRankingShapeSilver3": return R.attr.lo;
            case "SocialTextStreak": return R.attr.te;
            case "UISheetBackdrop1": return R.attr.a0j;
            case "UISheetBackdrop2": return R.attr.a0k;
            case "SocialStoryPlusBackground": return R.attr.sy;
            case "ShadowBlocking": return R.attr.o5;
            case "ECThemeStoreTierGold1": return R.attr.gz;
            case "ECThemeStoreTierGold2": return R.attr.h0;
            case "LIVEECommerceAuctionTagShape": return R.attr.jz;
            case "CreationFilterLabel": return R.attr.es;
            case "LIVERevenueRankingText": return R.attr.lp;
            case "ShadowContrast": return R.attr.o6;
            case "FeedAnchorBg": return R.attr.i9;
            case "EffectPlatformCapabilityFace": return R.attr.hh;
            case "IllustrationGrayStroke": return R.attr.io;
            case "UIShapeText2OnDanger": return R.attr.a04;
            case "SocialStoryCreate": return R.attr.sr;
            case "UIShapeSecondaryMuted": return R.attr.zn;
            case "PGCCreatorAssistant1": return R.attr.ng;
            case "CreationPillOverlay": return R.attr.ey;
            case "CreationAdjustHSLRed": return R.attr.ei;
            case "BrandTikTokBackgroundElement": return R.attr.cz;
            case "LIVERevenueEnigmaText1": return R.attr.kg;
            case "LIVERevenueRankingLeagueCShape1": return R.attr.l4;
            case "LIVERevenueRankingLeagueCShape2": return R.attr.l5;
            case "LIVERevenueRankingLeagueCShape3": return R.attr.l6;
            case "LIVERevenueRankingLeagueCShape4": return R.attr.l7;
            case "LIVERevenueRankingLeagueCShape5": return R.attr.l8;
            case "LIVERevenueRankingLeagueCShape6": return R.attr.l9;
            case "LIVERevenueRankingFriendsShape1": return R.attr.kl;
            case "LIVERevenueRankingFriendsShape2": return R.attr.km;
            case "LIVERevenueRankingFriendsShape3": return R.attr.kn;
            case "SocialChatGradientBlue1": return R.attr.sg;
            case "SocialChatGradientBlue2": return R.attr.sh;
            case "SocialChatGradientBlue3": return R.attr.si;
            case "IllustrationColorPrimary": return R.attr.ii;
            case "FeedComponentsText2OnBackdrop": return R.attr.i_;
            case "ECCyanTextOnTag": return R.attr.fv;
            case "LIVERevenueSuperfanText1": return R.attr.lz;
            case "LIVERevenueSuperfanText2": return R.attr.m0;
            case "LIVERevenueRechargeShape1": return R.attr.lq;
            case "LIVERevenueRechargeShape2": return R.attr.lr;
            case "ECThemeAiGradientSecondarySubtle": return R.attr.gm;
            case "BrandAi1": return R.attr.c_;
            case "UIShapeTextOnSecondaryMuted2Or3": return R.attr.a0d;
            case "UIShapeTextOnSecondaryMuted4Or5": return R.attr.a0e;
            case "UIShapeText1OnSecondary": return R.attr.a00;
            case "FeatureIllustrationElevatedImage": return R.attr.hp;
            case "BrandTikTokBlack": return R.attr.d0;
            case "BrandTikTokBlaze": return R.attr.d1;
            case "BrandTikTokEmber": return R.attr.d3;
            case "BrandTikTokGlint": return R.attr.d5;
            case "MiscVerifiedBadge1": return R.attr.nd;
            case "MiscVerifiedBadge2": return R.attr.ne;
            case "FeatureIllustrationElevatedPlain": return R.attr.hq;
            case "BrandTikTokPlus1": return R.attr.db;
            case "BrandTikTokPlus2": return R.attr.dc;
            case "BrandTikTokWhite": return R.attr.dj;
            case "ECThemeVIPBannerGradient1": return R.attr.h6;
            case "ECThemeVIPBannerGradient2": return R.attr.h7;
            case "ECThemeVIPBannerGradient3": return R.attr.h8;
            case "UIShapeSuccess2": return R.attr.zt;
            case "UIShapeSuccess3": return R.attr.zu;
            case "UIShapeSuccess4": return R.attr.zv;
            case "CreationAdjustBackground": return R.attr.eb;
            case "ECBlackImageMask": return R.attr.fg;
            case "ECGoldBanner": return R.attr.fw;
            case "SocialRelationContact": return R.attr.sk;
            case "ECGoldBorder": return R.attr.fx;
            case "ECAzureTag": return R.attr.fd;
            case "CreationGlanceWatermark": return R.attr.ex;
            case "MiscRatingStarSelectedFill": return R.attr.n_;
            case "UIShapeText2OnSecondary": return R.attr.a08;
            case "UIShapeSecondary2": return R.attr.zj;
            case "UIShapeSecondary3": return R.attr.zk;
            case "UIShapeSecondary4": return R.attr.zl;
            case "UIShapeSecondary5": return R.attr.zm;
            case "UIShapeWarning": return R.attr.a0f;
            case "ECBronzeBanner": return R.attr.fk;
            case "ECBronzeBorder": return R.attr.fl;
            // UIText1 through UIText3 are plain numbered text tokens, and only UIText1 has a
            // Display counterpart, so resolveAttr("UIText2Display") returns null. Among the named
            // text roles, Primary, Secondary, Success, Info, Danger and Warning each have a
            // ...Display name, while UITextPlaceholder has none.
            case "UIText1": return R.attr.a0r;
            case "UIText2": return R.attr.a0t;
            case "UIText3": return R.attr.a0u;
            case "LIVESMBMockupShape1": return R.attr.m9;
            case "LIVESMBMockupShape2": return R.attr.m_;
            case "LIVESMBMockupShape3": return R.attr.ma;
            case "LIVERevenueTeamShape1": return R.attr.m1;
            case "LIVERevenueTeamShape2": return R.attr.m2;
            case "LIVERevenueTeamShape3": return R.attr.m3;
            case "UIShapeText2OnSecondaryMuted": return R.attr.a09;
            case "UISheetFlat1": return R.attr.a0l;
            case "UISheetFlat2": return R.attr.a0m;
            case "UISheetFlat3": return R.attr.a0n;
            case "BrandTikTokDawn": return R.attr.d2;
            case "BrandTikTokGlow": return R.attr.d6;
            case "BrandTikTokMuse": return R.attr.d7;
            case "FeatureIllustrationBaseImage": return R.attr.hn;
            case "FeatureIllustrationBasePlain": return R.attr.ho;
            case "ECNeutralMain": return R.attr.g2;
            case "ECNeutralText": return R.attr.g4;
            case "ECBlackText1": return R.attr.fh;
            case "ECBlackText2": return R.attr.fi;
            case "ECBlackText3": return R.attr.fj;
            case "ECThemeAiChatBubbleSent": return R.attr.gh;
            case "UIShapeDanger2": return R.attr.z3;
            case "UIShapeDanger3": return R.attr.z4;
            case "UIShapeDanger4": return R.attr.z5;
            // The text-shadow tokens are five fixed alpha steps: A30, A40, A50, A66 and A83. The
            // A-number is part of the name, not a parsed opacity, so an unlisted step such as
            // "FeedTopTabTextShadowA60" returns null instead of rounding to a neighbor.
            case "FeedTopTabTextShadowA30": return R.attr.id;
            case "FeedTopTabTextShadowA40": return R.attr.ie;
            case "FeedTopTabTextShadowA50": return 2131099918;
            case "FeedTopTabTextShadowA66": return R.attr.ig;
            case "FeedTopTabTextShadowA83": return R.attr.ih;
            case "ECGoldMain": return R.attr.fy;
            case "ECGoldText": return R.attr.g0;
            case "UISheetGrouped1": return R.attr.a0o;
            case "UISheetGrouped2": return R.attr.a0p;
            case "UISheetGrouped3": return R.attr.a0q;
            case "FeatureIllustrationText1": return R.attr.hx;
            case "FeatureIllustrationText2": return R.attr.hy;
            case "LIVERevenueSuperfanShape1": return R.attr.lw;
            case "LIVERevenueSuperfanShape2": return R.attr.lx;
            case "LIVERevenueSuperfanShape3": return R.attr.ly;
            case "CreationAdjustHSLBlue": return R.attr.ec;
            case "CreationAdjustHSLCyan": return R.attr.ed;
            case "UITextPrimaryDisplay": return R.attr.a11;
            case "CreationFirstCommentGradientRed1": return R.attr.et;
            case "CreationFirstCommentGradientRed2": return R.attr.eu;
            case "LIVESubscriptionPrivilegeShape1": return R.attr.mj;
            case "LIVESubscriptionPrivilegeShape2": return R.attr.mk;
            case "UITextSuccess": return R.attr.a14;
            // The opacity steps differ by color. White has A20, A40 and A75. Black has A15, A25,
            // A50 and A80. DarkGray has A30, A40, A60 and A85, and unlike White and Black it has
            // no unsuffixed name, so "UIImageOverlayDarkGray" returns null.
            case "UIImageOverlayWhiteA20": return R.attr.yt;
            case "UIImageOverlayWhiteA40": return R.attr.yu;
            case "UIImageOverlayWhiteA75": return R.attr.yv;
            case "BrandTokopedia1": return R.attr.dk;
            case "LIVERevenueStickerText1": return R.attr.lv;
            case "CreationStickerBackground": return R.attr.ez;
            case "MiscOnlineText": return R.attr.n9;
            case "UITextInfo": return R.attr.a0x;
            case "EffectPlatformCapabilityTracker": return R.attr.hl;
            case "LIVESMBServiceBackground1": return R.attr.mb;
            case "LIVESMBServiceBackground2": return R.attr.mc;
            case "LIVESMBServiceBackground3": return R.attr.md;
            case "FeatureIllustrationTransparentElevatedImage": return R.attr.i1;
            case "ECAzureMain": return R.attr.fc;
            case "ECAzureText": return R.attr.fe;
            case "FeatureIllustrationTransparentElevatedPlain": return R.attr.i2;
            case "UIShapeText2OnPrimary": return R.attr.a07;
            case "BrandLemon8": return R.attr.cu;
            // The cast gradient runs 1 through 5. The story gradients (Purple and Green) and the
            // chat Blue gradient each stop at 3, so a loop that builds these names needs its own
            // bound for each family.
            case "CreationCastGradient1": return R.attr.el;
            case "CreationCastGradient2": return R.attr.em;
            case "CreationCastGradient3": return R.attr.en;
            case "CreationCastGradient4": return R.attr.eo;
            case "CreationCastGradient5": return R.attr.ep;
            case "UIShapeInfo": return R.attr.z6;
            case "ShadowAttached": return R.attr.o4;
            case "LIVERevenueStagePrimary1": return R.attr.ls;
            case "LIVERevenueStagePrimary2": return R.attr.lt;
            case "LIVERevenueStagePrimary3": return R.attr.lu;
            case "LIVERevenueRankingLeagueDShape1": return R.attr.lb;
            case "LIVERevenueRankingLeagueDShape2": return R.attr.lc;
            case "LIVERevenueRankingLeagueDShape3": return R.attr.ld;
            case "LIVERevenueRankingLeagueDShape4": return R.attr.le;
            case "LIVERevenueRankingLeagueDShape5": return R.attr.lf;
            case "ECNeutralTag": return R.attr.g3;
            case "SocialRelationFacebook": return R.attr.sl;
            case "ECThemeAiGradientPrimarySubtle": return R.attr.gk;
            case "ECPrimaryTag": return R.attr.ge;
            case "UIShapeNeutral": return R.attr.z_;
            case "DataCategoriesSecondary": return R.attr.f_;
            case "UIShapeText1OnPrimary": return R.attr.zz;
            case "UIShapePrimary2": return R.attr.ze;
            case "UIShapePrimary3": return R.attr.zf;
            case "UIShapePrimary4": return R.attr.zg;
            case "UIShapePrimary5": return R.attr.zh;
            case "ECPrimaryImageOverlay": return R.attr.gd;
            case "LIVERevenueTeamTextPrimary1": return R.attr.m4;
            case "LIVERevenueTeamTextPrimary2": return R.attr.m5;
            case "ECBronzeTag": return R.attr.fn;
            case "MiscTooltipBackground": return R.attr.nb;
            case "SocialRelationShare": return R.attr.so;
            case "ECOrangeMain": return R.attr.g8;
            case "ECOrangeText": return R.attr.g_;
            case "CreationAdjustHSLGreen": return R.attr.ef;
            case "CreationAdjustHSLIndigo": return R.attr.eg;
            case "ECOrangeTextOnTag": return R.attr.ga;
            case "LIVERevenueRankingLv1Background": return R.attr.lh;
            case "EffectPlatformCapabilityAudio": return R.attr.hg;
            case "ECGoldTextOnTag": return R.attr.g1;
            case "ECPrimaryBanner": return R.attr.gb;
            case "ECThemeTopPicksBanner": return R.attr.h4;
            case "EffectPlatformCapabilityOther": return R.attr.hi;
            case "MiscOnlineShape": return R.attr.n7;
            case "ECPrimaryBorder": return R.attr.gc;
            case "BrandAiIcon1": return R.attr.ct;
            case "LIVESMBServiceShape1": return R.attr.me;
            case "LIVESMBServiceShape2": return R.attr.mf;
            case "LIVESMBServiceShape3": return R.attr.mg;
            case "LIVESMBServiceShape4": return R.attr.mh;
            case "LIVESMBServiceShape5": return R.attr.mi;
            case "BrandTikTokShimmer": return R.attr.de;
            case "BrandTikTokRazzmatazz": return R.attr.dd;
            // The three-character suffix is matched literally, from 011–013 up to 061–063.
            // "SocialAvatarProfile11", without the leading zero, or "SocialAvatarProfile014",
            // outside the 1 to 3 range of the last digit, both return null. A caller composing
            // these names must produce exactly that zero-padded form.
            case "SocialAvatarProfile011": return R.attr.rz;
            case "SocialAvatarProfile012": return R.attr.s0;
            case "SocialAvatarProfile013": return R.attr.s1;
            case "SocialAvatarProfile021": return R.attr.s2;
            case "SocialAvatarProfile022": return R.attr.s3;
            case "SocialAvatarProfile023": return R.attr.s4;
            case "SocialAvatarProfile031": return R.attr.s5;
            case "SocialAvatarProfile032": return R.attr.s6;
            case "SocialAvatarProfile033": return R.attr.s7;
            case "SocialAvatarProfile041": return R.attr.s8;
            case "SocialAvatarProfile042": return R.attr.s9;
            case "SocialAvatarProfile043": return R.attr.s_;
            case "SocialAvatarProfile051": return R.attr.sa;
            case "SocialAvatarProfile052": return R.attr.sb;
            case "SocialAvatarProfile053": return R.attr.sc;
            case "SocialAvatarProfile061": return R.attr.sd;
            case "SocialAvatarProfile062": return R.attr.se;
            case "SocialAvatarProfile063": return R.attr.sf;
            case "UITextSecondary": return R.attr.a12;
            case "UITextInfoDisplay": return R.attr.a0y;
            case "BrandOscarGold": return R.attr.cv;
            case "CreationAdjustHSLOrange": return R.attr.eh;
            case "LIVERevenueRankingDailyText1": return R.attr.ki;
            case "LIVERevenueRankingDailyText2": return R.attr.kj;
            case "LIVERevenueRankingDailyText3": return R.attr.kk;
            case "LIVERevenueBeansShape": return R.attr.ka;
            case "FeatureIllustrationTransparentText1": return R.attr.i7;
            case "FeatureIllustrationTransparentText2": return R.attr.i8;
            // SocialStreak uses the same three-character suffix form as SocialAvatarProfile but
            // has only groups 01 to 05. So "SocialStreak061" returns null although
            // "SocialAvatarProfile061" resolves.
            case "SocialStreak011": return R.attr.t0;
            case "SocialStreak012": return R.attr.t1;
            case "SocialStreak013": return R.attr.t2;
            case "SocialStreak021": return R.attr.t3;
            case "SocialStreak022": return R.attr.t4;
            case "SocialStreak023": return R.attr.t5;
            case "SocialStreak031": return R.attr.t6;
            case "SocialStreak032": return R.attr.t7;
            case "SocialStreak033": return R.attr.t8;
            case "SocialStreak041": return R.attr.t9;
            case "SocialStreak042": return R.attr.t_;
            case "SocialStreak043": return R.attr.ta;
            case "SocialStreak051": return R.attr.tb;
            case "SocialStreak052": return R.attr.tc;
            case "SocialStreak053": return R.attr.td;
            case "UITextDangerDisplay": return R.attr.a0w;
            case "FeatureIllustrationTransparentSkeletonOnBaseImage": return R.attr.i3;
            case "FeatureIllustrationTransparentSkeletonOnBasePlain": return R.attr.i4;
            case "UITextWarningDisplay": return R.attr.a17;
            case "LIVERevenueEnigmaShape1": return R.attr.kb;
            case "LIVERevenueEnigmaShape2": return R.attr.kc;
            case "LIVERevenueEnigmaShape3": return R.attr.kd;
            case "LIVERevenueEnigmaShape4": return R.attr.ke;
            case "LIVERevenueEnigmaShape5": return R.attr.kf;
            case "LocalServicePOIBackground": return R.attr.n2;
            case "FeatureIllustrationSkeletonOnElevatedImage": return R.attr.hv;
            case "FeatureIllustrationSkeletonOnElevatedPlain": return R.attr.hw;
            case "UIShapeText1OnInfo": return R.attr.zx;
            case "UIShapeSuccess": return R.attr.zs;
            case "UIShapeSecondary": return R.attr.zi;
            // BrandAiGradient runs 1 through 7, but alpha variants exist only for 1A70, 3A50,
            // 3A70, 4A20, 4A50, 5A20, 6A10 and 6A50, listed later. "BrandAiGradient2A50" or
            // "BrandAiGradient7A50" returns null rather than falling back to the opaque entry.
            case "BrandAiGradient1": return R.attr.cb;
            case "BrandAiGradient2": return R.attr.cd;
            case "BrandAiGradient3": return R.attr.ce;
            case "BrandAiGradient4": return R.attr.ch;
            case "BrandAiGradient5": return R.attr.ck;
            case "BrandAiGradient6": return R.attr.cm;
            case "BrandAiGradient7": return R.attr.cp;
            case "SocialRelationConnectNow": return R.attr.sj;
            case "CustomerServiceReport": return R.attr.f1;
            case "SearchTaskCoin1": return R.attr.o0;
            case "SearchTaskCoin2": return R.attr.o1;
            case "CreationStickerLabel": return R.attr.f0;
            case "CreationAdjustHSLYellow": return R.attr.ej;
            case "UIShapeText1OnDanger": return R.attr.zw;
            case "UITextSecondaryDisplay": return R.attr.a13;
            case "ECOrangeBanner": return R.attr.g6;
            // The assist indices run 1 through 7. The data-category roles Primary, Secondary and
            // Tertiary are separate unnumbered names, so "DataCategoriesAssist0" and
            // "DataCategoriesAssist8" both return null.
            case "DataCategoriesAssist1": return R.attr.f2;
            case "DataCategoriesAssist2": return R.attr.f3;
            case "DataCategoriesAssist3": return R.attr.f4;
            case "DataCategoriesAssist4": return R.attr.f5;
            case "DataCategoriesAssist5": return R.attr.f6;
            case "DataCategoriesAssist6": return R.attr.f7;
            case "DataCategoriesAssist7": return R.attr.f8;
            case "ECOrangeBorder": return R.attr.g7;
            case "CommentMusicEgg": return R.attr.dn;
            case "CreationAdjustLabel": return R.attr.ek;
            case "ProfileIconBackgroundDarkGray": return R.attr.nr;
            case "UIImageOverlayBlackA15": return R.attr.yk;
            case "UIImageOverlayBlackA25": return R.attr.yl;
            case "UIImageOverlayBlackA50": return R.attr.ym;
            case "UIImageOverlayBlackA80": return R.attr.yn;
            case "ECThemeTokoPrimary": return R.attr.h3;
            case "LIVEBrand1": return R.attr.jx;
            case "LIVEBrand2": return R.attr.jy;
            case "EffectPlatformCapability3D": return R.attr.hf;
            // ECThemeAiGradientPrimary has steps 1 and 2, but ECThemeAiGradientSecondary has only
            // 1, so "ECThemeAiGradientSecondary2" returns null. The ...Subtle names for both are
            // separate entries elsewhere.
            case "ECThemeAiGradientPrimary1": return R.attr.gi;
            case "ECThemeAiGradientPrimary2": return R.attr.gj;
            case "CreationFilterBackground": return R.attr.er;
            case "CreationCommentChristmasText": return R.attr.eq;
            // Each best-seller rank from 1 to 3 has a base name and a ...Text name. The two halves
            // are split across separate places in the switch, and a rank 4 name in either form
            // returns null.
            case "ECThemeBestSellerTop1Text": return R.attr.go;
            case "LocalServicePromoShape1": return R.attr.n3;
            case "ECThemeBestSellerTop2Text": return R.attr.gq;
            case "ECThemeBestSellerTop3Text": return R.attr.gs;
            case "ECThemeAffirm": return R.attr.gg;
            case "LIVERevenueRankingShapeGolden1": return R.attr.lj;
            case "LIVERevenueRankingShapeGolden2": return R.attr.lk;
            case "LIVERevenueRankingShapeGolden3": return R.attr.ll;
            case "UIImageOverlayDarkGrayA30": return R.attr.yo;
            case "UIImageOverlayDarkGrayA40": return R.attr.yp;
            case "UIImageOverlayDarkGrayA60": return R.attr.yq;
            case "UIImageOverlayDarkGrayA85": return R.attr.yr;
            case "LIVERevenueRankingShape": return R.attr.li;
            case "ECThemeAiGradientSecondary1": return R.attr.gl;
            case "LIVEFoundationBackground1": return R.attr.k1;
            case "LIVEFoundationBackground2": return R.attr.k2;
            case "LIVEFoundationBackground3": return R.attr.k3;
            case "DataCategoriesPrimary": return R.attr.f9;
            case "ECThemeBestSellerTop1": return R.attr.gn;
            case "ECThemeBestSellerTop2": return R.attr.gp;
            case "ECThemeBestSellerTop3": return R.attr.gr;
            case "BrandAiGradient1A70": return R.attr.cc;
            case "BrandAiGradient3A50": return R.attr.cf;
            case "BrandAiGradient3A70": return R.attr.cg;
            case "BrandAiGradient4A20": return R.attr.ci;
            case "BrandAiGradient4A50": return R.attr.cj;
            case "BrandAiGradient5A20": return R.attr.cl;
            case "BrandAiGradient6A10": return R.attr.cn;
            case "BrandAiGradient6A50": return R.attr.co;
            case "FeatureIllustrationSkeletonOnBaseImage": return R.attr.ht;
            case "FeatureIllustrationSkeletonOnBasePlain": return R.attr.hu;
            case "MiscTooltipText1": return R.attr.nc;
            // Reached by every non-null string without a matching label, including the empty
            // string and names that differ only in letter case. The result is null rather than a
            // fallback id, so an unknown token never resolves to some unrelated attribute. Callers
            // must handle null before unboxing it or passing it on to theme resolution.
            default: return null;
        }
    }
}
