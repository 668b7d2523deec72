/*
 * Defines a fixed set of named card slots as static constants, plus a name-to-slot map built from
 * them when the class is first initialized. Each slot pairs an upper-case string name with an
 * optional UiInfo. Ten slots carry a UiInfo for the bottom interactive zone and the rest carry
 * null. Four constants are set in their own declarations and the rest in the static block. That
 * block ends by collecting slots into slotsByName, so the map is filled as soon as the class has
 * loaded.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * This is a plain class rather than an enum, with a public constructor, so other code can create
 * more slots. A slot created elsewhere has no entry in slotsByName, because that map is filled
 * only from the pairs listed in the static block.
 */
public final class CardSlot {
    public static final CardSlot bottomFollowGuide;
    public static final CardSlot bubble;
    public static final CardSlot cleanScreen;
    public static final CardSlot clearScreen;
    public static final CardSlot coHost;
    public static final CardSlot commentPin;
    public static final CardSlot commentStatus;
    public static final CardSlot commentTray;
    public static final CardSlot drawGuessCountingDownRoundStart;
    public static final CardSlot drawGuessFreeStyleStart;
    public static final CardSlot drawGuessStatus;
    public static final CardSlot ecommerceGuidanceSlot;
    public static final CardSlot ecommerceGuidanceTooltip;
    public static final CardSlot exploreDrawer;
    /**
     * This is the string passed to the constructor, for example "PIN_CARD" for pinCard. Many map
     * entries use it as their key.
     */
    public final String slotName;
    /**
     * Java runs static field initializers and static blocks in textual order, so this declaration
     * is assigned before the static block reads feedBackAnim.slotName. Moving such an initializer
     * below the static block would make that block read a null field.
     */
    public static final CardSlot feedBackAnim = new CardSlot("FEED_BACK_ANIM", null);
    public static final CardSlot fullButtonFollowGuide = new CardSlot("FULL_BUTTON_FOLLOW_GUIDE", null);
    public static final CardSlot gameGuestMic;
    public static final CardSlot giftPollState;
    public static final CardSlot keyBoardStatus;
    public static final CardSlot liveBottomSheet;
    public static final CardSlot liveDialog;
    public static final CardSlot liveFullScreenSurvey;
    public static final CardSlot liveNonInputBottomSheet;
    /**
     * This is null for most slots, so code reading it must check before use. Every non-null UiInfo
     * in this class is built with INTERACTIVE_ZONE_BOTTOM.
     */
    public final UiInfo uiInfo;
    public static final CardSlot lockScreen = new CardSlot("LOCK_SCREEN", null);
    /**
     * This is the only slot set in its declaration that carries a UiInfo. It names
     * ZoneType.INTERACTIVE_ZONE_BOTTOM directly because the static block's local variable is not
     * in scope here.
     */
    public static final CardSlot marketingCapsule = new CardSlot("MARKETING_CAPSULE", new UiInfo(ZoneType.INTERACTIVE_ZONE_BOTTOM));
    public static final CardSlot multiFloating;
    public static final CardSlot multiFloatingFix;
    public static final CardSlot multiGrid;
    public static final CardSlot multiGridFix;
    public static final CardSlot multiGuest;
    public static final CardSlot multiGuestLayout;
    public static final CardSlot nonStandardPushCard;
    public static final CardSlot normalPollState;
    public static final CardSlot pinCard;
    public static final CardSlot portraitCardA;
    public static final CardSlot portraitCardB;
    public static final CardSlot programLiveMenu;
    public static final CardSlot programmedLiveTab;
    public static final CardSlot pushCard;
    public static final CardSlot publicScreenNewMessage;
    public static final CardSlot realtimeLiveCenterPunish;
    public static final CardSlot scrollState;
    // Slots looked up by their name
    public static final Map<String, CardSlot> slotsByName;
    public static final CardSlot subOnlyAccess;
    public static final CardSlot takeStage;
    public static final CardSlot tips;
    public static final CardSlot topLiveSkylight;
    public static final CardSlot warningInfo;
    public static final CardSlot windowFocus;

    static {
        // One zone value is shared by every UiInfo created in this block, but each slot still gets
        // its own UiInfo instance.
        ZoneType zoneType = ZoneType.INTERACTIVE_ZONE_BOTTOM;
        pinCard = new CardSlot("PIN_CARD", new UiInfo(zoneType));
        pushCard = new CardSlot("PUSH_CARD", new UiInfo(zoneType));
        nonStandardPushCard = new CardSlot("NON_STANDARD_PUSH_CARD", new UiInfo(zoneType));
        commentStatus = new CardSlot("COMMENT_STATUS", null);
        commentTray = new CardSlot("COMMENT_TRAY", null);
        commentPin = new CardSlot("COMMENT_PIN", null);
        warningInfo = new CardSlot("WARNING_INFO", new UiInfo(zoneType));
        keyBoardStatus = new CardSlot("KEY_BOARD_STATUS", new UiInfo(zoneType));
        programLiveMenu = new CardSlot("PROGRAM_LIVE_MENU", null);
        portraitCardA = new CardSlot("PORTRAIT_CARD_A", new UiInfo(zoneType));
        bottomFollowGuide = new CardSlot("BOTTOM_FOLLOW_GUIDE", new UiInfo(zoneType));
        bubble = new CardSlot("BUBBLE", null);
        publicScreenNewMessage = new CardSlot("PUBLIC_SCREEN_NEW_MESSAGE", new UiInfo(zoneType));
        portraitCardB = new CardSlot("PORTRAIT_CARD_B", new UiInfo(zoneType));
        ecommerceGuidanceSlot = new CardSlot("ECOMMERCE_GUIDANCE_SLOT", null);
        ecommerceGuidanceTooltip = new CardSlot("ECOMMERCE_GUIDANCE_TOOLTIP", null);
        clearScreen = new CardSlot("CLEAR_SCREEN", null);
        cleanScreen = new CardSlot("CLEAN_SCREEN", null);
        takeStage = new CardSlot("TAKE_STAGE", null);
        tips = new CardSlot("TIPS", null);
        windowFocus = new CardSlot("WINDOW_FOCUS", null);
        realtimeLiveCenterPunish = new CardSlot("REALTIME_LIVE_CENTER_PUNISH", null);
        scrollState = new CardSlot("SCROLL_STATE", null);
        // "PROGRAMMEDLIVE_TAB" and, below, "TOPLIVE_SKYLIGHT" join their first words without an
        // underscore. Their literal keys in slotsByName use the same spelling.
        programmedLiveTab = new CardSlot("PROGRAMMEDLIVE_TAB", null);
        topLiveSkylight = new CardSlot("TOPLIVE_SKYLIGHT", null);
        liveDialog = new CardSlot("LIVE_DIALOG", null);
        liveBottomSheet = new CardSlot("LIVE_BOTTOM_SHEET", null);
        liveNonInputBottomSheet = new CardSlot("LIVE_NON_INPUT_BOTTOM_SHEET", null);
        normalPollState = new CardSlot("NORMAL_POLL_STATE", null);
        giftPollState = new CardSlot("GIFT_POLL_STATE", null);
        liveFullScreenSurvey = new CardSlot("LIVE_FULL_SCREEN_SURVEY", null);
        subOnlyAccess = new CardSlot("SUB_ONLY_ACCESS", null);
        exploreDrawer = new CardSlot("EXPLORE_DRAWER", null);
        gameGuestMic = new CardSlot("GAME_GUEST_MIC", null);
        multiFloating = new CardSlot("MULTI_FLOATING", null);
        multiFloatingFix = new CardSlot("MULTI_FLOATING_FIX", null);
        multiGridFix = new CardSlot("MULTI_GRID_FIX", null);
        multiGrid = new CardSlot("MULTI_GRID", null);
        multiGuest = new CardSlot("MULTI_GUEST", null);
        multiGuestLayout = new CardSlot("MULTI_GUEST_LAYOUT", null);
        coHost = new CardSlot("CO_HOST", null);
        drawGuessStatus = new CardSlot("DRAW_GUESS_STATUS", null);
        drawGuessCountingDownRoundStart = new CardSlot("DRAW_GUESS_IS_COUNTING_DOWN_ROUND_START", null);
        drawGuessFreeStyleStart = new CardSlot("DRAW_GUESS_FREE_STYLE_START", null);
        // The map is built last, so every constant it reads has already been assigned. Some pairs
        // take the key from slotName, while others repeat the name as a string literal. A literal
        // key does not follow a change to the constructor argument, so renaming such a slot means
        // editing both strings, or lookups by the new name will not find it.
        slotsByName = MapUtils.mapOf(new Pair[]{
                new Pair<>(liveDialog.slotName, liveDialog),
                new Pair<>(liveBottomSheet.slotName, liveBottomSheet),
                new Pair<>(liveNonInputBottomSheet.slotName, liveNonInputBottomSheet),
                new Pair<>(normalPollState.slotName, normalPollState),
                new Pair<>(giftPollState.slotName, giftPollState),
                new Pair<>(lockScreen.slotName, lockScreen),
                new Pair<>(liveFullScreenSurvey.slotName, liveFullScreenSurvey),
                new Pair<>(subOnlyAccess.slotName, subOnlyAccess),
                new Pair<>(exploreDrawer.slotName, exploreDrawer),
                new Pair<>(gameGuestMic.slotName, gameGuestMic),
                new Pair<>(multiFloating.slotName, multiFloating),
                new Pair<>(multiFloatingFix.slotName, multiFloatingFix),
                new Pair<>(multiGridFix.slotName, multiGridFix),
                new Pair<>(multiGrid.slotName, multiGrid),
                new Pair<>(multiGuest.slotName, multiGuest),
                new Pair<>(coHost.slotName, coHost),
                new Pair<>(drawGuessStatus.slotName, drawGuessStatus),
                new Pair<>(drawGuessCountingDownRoundStart.slotName, drawGuessCountingDownRoundStart),
                new Pair<>(drawGuessFreeStyleStart.slotName, drawGuessFreeStyleStart),
                new Pair<>(pinCard.slotName, pinCard),
                new Pair<>(pushCard.slotName, pushCard),
                new Pair<>(nonStandardPushCard.slotName, nonStandardPushCard),
                new Pair<>(commentStatus.slotName, commentStatus),
                new Pair<>(commentTray.slotName, commentTray),
                new Pair<>(commentPin.slotName, commentPin),
                new Pair<>(warningInfo.slotName, warningInfo),
                new Pair<>(feedBackAnim.slotName, feedBackAnim),
                new Pair<>(keyBoardStatus.slotName, keyBoardStatus),
                new Pair<>(programLiveMenu.slotName, programLiveMenu),
                new Pair<>(portraitCardA.slotName, portraitCardA),
                new Pair<>("BOTTOM_FOLLOW_GUIDE", bottomFollowGuide),
                new Pair<>("BUBBLE", bubble),
                new Pair<>("PUBLIC_SCREEN_NEW_MESSAGE", publicScreenNewMessage),
                new Pair<>(portraitCardB.slotName, portraitCardB),
                new Pair<>("ECOMMERCE_GUIDANCE_SLOT", ecommerceGuidanceSlot),
                new Pair<>("ECOMMERCE_GUIDANCE_TOOLTIP", ecommerceGuidanceTooltip),
                new Pair<>("CLEAR_SCREEN", clearScreen),
                new Pair<>("CLEAN_SCREEN", cleanScreen),
                new Pair<>("TAKE_STAGE", takeStage),
                new Pair<>("MARKETING_CAPSULE", marketingCapsule),
                new Pair<>("TIPS", tips),
                new Pair<>("WINDOW_FOCUS", windowFocus),
                new Pair<>("FULL_BUTTON_FOLLOW_GUIDE", fullButtonFollowGuide),
                new Pair<>("REALTIME_LIVE_CENTER_PUNISH", realtimeLiveCenterPunish),
                new Pair<>("SCROLL_STATE", scrollState),
                new Pair<>("PROGRAMMEDLIVE_TAB", programmedLiveTab),
                new Pair<>("TOPLIVE_SKYLIGHT", topLiveSkylight)
        });
    }

    /**
     * Both arguments are stored as given, with no checks, so a null name or a null uiInfo is
     * accepted.
     */
    public CardSlot(String str, UiInfo uiInfo) {
        this.slotName = str;
        this.uiInfo = uiInfo;
    }
}
