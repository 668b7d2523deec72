package com.ss.android.ugc.aweme.aigc.asynctask;

/** Where an AI generation task was started from. */
public enum Source {
    AI_THEATER,
    AI_THEATER_CAMEO_RECORD,
    EDITOR_PRO,
    EDITOR_PRO_AIGC_T2I,
    EDITOR_PRO_AIGC_T2V,
    EDIT_AI_LIVE_PHOTO,
    EDIT_AI_PLAYGROUND,
    EFFECT_AIGC,
    SHOOTING_I2V,
    TEMPLATE,
    TEXT_TO_IMAGE
}
