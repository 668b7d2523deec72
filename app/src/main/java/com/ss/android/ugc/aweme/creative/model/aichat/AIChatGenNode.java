package com.ss.android.ugc.aweme.creative.model.aichat;

/**
 * One generated node of an AI chat creation, handed from the generator to the pages that save or
 * preview it.
 */
public class AIChatGenNode {
}
