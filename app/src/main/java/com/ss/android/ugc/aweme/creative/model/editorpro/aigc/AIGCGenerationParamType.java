package com.ss.android.ugc.aweme.creative.model.editorpro.aigc;

/**
 * What an AI generation makes: a video or an image from text.
 */
public enum AIGCGenerationParamType {
    T2V_TYPE, T2I_TYPE
}
