/*
 * Builds the static DRAW_AD_TEMPLATE event definition once, when the class initializes. It gathers
 * all 44 DrawAdParamKeys fields into a single parameter group and registers that group under the
 * names "draw_ad", "othershow" and "card". Reading DrawAdParamKeys here forces that class to
 * initialize first, so every key is set before it is copied into the array.
 */
package app.ui;

public final class DrawAdTemplate extends EventBase2 {
    public static final EventDefinition2 DRAW_AD_TEMPLATE;

    static {
        // A throwaway instance, needed only because createParam is an instance method.
        DrawAdTemplate eb = new DrawAdTemplate();
        // One slot: the whole key list becomes a single entry rather than one entry per key.
        EventParam5[] entries = new EventParam5[1];
        // The size must match the assignments below. Writing index 44 would throw
        // ArrayIndexOutOfBoundsException, and assigning fewer keys would leave null slots.
        EventParam5[] arr = new EventParam5[44];
        arr[0] = DrawAdParamKeys.TEMPLATE_ID;
        arr[1] = DrawAdParamKeys.COMPONENT_TYPE;
        arr[2] = DrawAdParamKeys.LABEL_CONTENT;
        arr[3] = DrawAdParamKeys.ROOM_ID;
        arr[4] = DrawAdParamKeys.CHARGE_TYPE;
        arr[5] = DrawAdParamKeys.LAYOUT_ID;
        arr[6] = DrawAdParamKeys.COMPONENT_ID;
        arr[7] = DrawAdParamKeys.ADDITIONAL_INFO_CONTENT;
        arr[8] = DrawAdParamKeys.INNER_G_POS;
        arr[9] = DrawAdParamKeys.USE_IDLE_PRELOAD;
        arr[10] = DrawAdParamKeys.TITLE;
        arr[11] = DrawAdParamKeys.VARIATION;
        arr[12] = DrawAdParamKeys.REQ_ID;
        arr[13] = DrawAdParamKeys.IS_LYNX;
        arr[14] = DrawAdParamKeys.CREATIVE_TYPE;
        arr[15] = DrawAdParamKeys.NUMBER_OF_PRODUCT;
        arr[16] = DrawAdParamKeys.LANDING_PAGE_TYPE;
        arr[17] = DrawAdParamKeys.VALUE;
        arr[18] = DrawAdParamKeys.IDLE_PRELOAD_STATUS;
        arr[19] = DrawAdParamKeys.IS_INNER;
        arr[20] = DrawAdParamKeys.COMPONENT_TYPE_CAMEL;
        arr[21] = DrawAdParamKeys.COMPONENT_ID_SNAKE;
        arr[22] = DrawAdParamKeys.USER_SESSION;
        arr[23] = DrawAdParamKeys.SESSION_INFO;
        arr[24] = DrawAdParamKeys.ANCHOR_ID;
        arr[25] = DrawAdParamKeys.IS_APPEAR_EXECUTED;
        arr[26] = DrawAdParamKeys.IMAGE_URL;
        arr[27] = DrawAdParamKeys.DESCRIPTION_TYPE;
        arr[28] = DrawAdParamKeys.PARTIAL_FAIL_TYPE;
        arr[29] = DrawAdParamKeys.LEAD_CARD_TYPE;
        arr[30] = DrawAdParamKeys.DISCOUNT_FULL_LABEL;
        arr[31] = DrawAdParamKeys.DISCOUNT_TYPE;
        arr[32] = DrawAdParamKeys.CARD_TYPE;
        arr[33] = DrawAdParamKeys.SHOW_TYPE;
        arr[34] = DrawAdParamKeys.PACK_CONTENT_TYPE;
        arr[35] = DrawAdParamKeys.STAGE;
        arr[36] = DrawAdParamKeys.QUESTION_CONTENT;
        arr[37] = DrawAdParamKeys.SYSTEM_ORIGIN;
        arr[38] = DrawAdParamKeys.DISCOUNT_SOURCE;
        arr[39] = DrawAdParamKeys.SYSTEM_START_TIMESTAMP;
        arr[40] = DrawAdParamKeys.AMS_UNIQUE_ID;
        arr[41] = DrawAdParamKeys.IDFA;
        arr[42] = DrawAdParamKeys.VENDOR_ID;
        arr[43] = DrawAdParamKeys.LAYOUT_TYPE;
        entries[0] = eb.createParam(arr);
        // Runs last, after entries[0] is filled, so the definition receives the finished parameter
        // group.
        DRAW_AD_TEMPLATE = EventBase2.create("draw_ad", "othershow", "card", entries);
    }
}
